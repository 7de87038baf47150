/*
 * Builds and updates a MaterialButton's background drawable from the fields below.
 * updateBackground creates a RippleDrawable whose content is an InsetDrawable around a two-layer
 * list, a fill-transparent stroke layer under the tinted background shape, and whose mask is an
 * opaque shape, then installs it on the button. getLayer walks back into that structure, so
 * updateStroke and updateShapeAppearance change the existing layers in place; before the first
 * build they leave the layers untouched. setInsets stores new insets, rebuilds while not
 * initialized and moves the padding by the inset change.
 */
package unnamed;
import com.google.android.material.shape.MaterialShapeDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;

import java.lang.ref.WeakReference;

public final class MaterialButtonHelper {
    /**
     * Read only in updateBackground, so a change takes effect on the next rebuild.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * When true the stroke layer's stroke uses the theme's colorSurface; when false it gets color
     * 0, which is fully transparent.
     */
    public boolean useSurfaceColor = false;
    public final MaterialButton button;
    /**
     * Ripple mask built in updateBackground; tinted -1, opaque white, so the ripple covers the
     * whole shape.
     */
    public MaterialShapeDrawable maskDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    public ShapeAppearanceOverlay shapeAppearanceOverlay;
    /**
     * Width shared by the background and stroke layers; updateStroke pushes changes to both.
     */
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public int elevation;
    public ActionDispatcher2 motionSpec;
    public boolean checkable;
    public boolean enableRipple = true;
    public boolean pending = false;
    /**
     * When true setInsets keeps the current background and only adjusts padding.
     */
    public boolean initialized = false;
    public int cornerRadius;
    /**
     * These four insets feed the InsetDrawable around the layers and are also added to the
     * button's padding.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final void updateStroke() {
        // Both lookups return null until updateBackground has built the ripple, and then this
        // method changes nothing.
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable maskLayer = getLayer(true);
        if (layer != null) {
            float stroke = this.strokeWidth;
            ColorStateList color = this.strokeColor;
            layer.drawableState.strokeWidth = stroke;
            layer.invalidateSelf();
            // Colors are compared by reference, so a state refresh runs only when a different
            // ColorStateList object is assigned, resolving the color for the current drawable
            // state.
            if (layer.drawableState.strokeColor != color) {
                layer.drawableState.strokeColor = color;
                layer.onStateChange(layer.getState());
            }
            if (maskLayer != null) {
                float maskStroke = this.strokeWidth;
                // Stays 0, transparent, unless useSurfaceColor is set; this mirrors the stroke
                // layer setup in updateBackground so both layers keep the same width.
                int maskColor = 0;
                if (this.useSurfaceColor) {
                    int colorSurface = AttrIds.colorSurface;
                    maskColor = ToastUtils.resolveColor(this.button.getContext(), CoroutineIntrinsicsKt.getAttrColor(this.button, colorSurface));
                }
                maskLayer.drawableState.strokeWidth = maskStroke;
                maskLayer.invalidateSelf();
                ColorStateList c = ColorStateList.valueOf(maskColor);
                if (maskLayer.drawableState.strokeColor != c) {
                    maskLayer.drawableState.strokeColor = c;
                    maskLayer.onStateChange(maskLayer.getState());
                }
            }
        }
    }

    // Layer 1 of the inset layer list is the background, layer 0 the surface-colored stroke layer.
    public final MaterialShapeDrawable getLayer(boolean mask) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // No ripple, or one with no layers, means updateBackground has not run yet.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // The casts rely on the exact nesting built by updateBackground: ripple layer 0, then
        // InsetDrawable, then LayerDrawable.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!mask ? 1 : 0);
    }

    public final void updateBackground() {
        // Background layer: shape model plus optional overlay and motion spec, tinted from
        // tintList and stroked with strokeWidth and strokeColor.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearanceOverlay shapeAppearanceOverlay = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay != null) {
            materialShapeDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
        }
        ActionDispatcher2 motion = this.motionSpec;
        if (motion != null) {
            materialShapeDrawable.motionSpec = motion;
        }
        Context context = this.button.getContext();
        materialShapeDrawable.initializeElevationOverlay(context);
        materialShapeDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            materialShapeDrawable.setTintMode(mode);
        }
        float backgroundStroke = this.strokeWidth;
        ColorStateList backgroundStrokeColor = this.strokeColor;
        materialShapeDrawable.drawableState.strokeWidth = backgroundStroke;
        // Redraws after the width change; onStateChange below re-resolves the new color against
        // the current state.
        materialShapeDrawable.invalidateSelf();
        if (materialShapeDrawable.drawableState.strokeColor != backgroundStrokeColor) {
            materialShapeDrawable.drawableState.strokeColor = backgroundStrokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // Stroke layer: same shape with fill tint 0, so only its stroke shows, in colorSurface or
        // transparent.
        MaterialShapeDrawable maskLayer = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearanceOverlay maskOverlay = this.shapeAppearanceOverlay;
        if (maskOverlay != null) {
            maskLayer.setShapeAppearanceOverlay(maskOverlay);
        }
        maskLayer.setTint(0);
        float stroke = this.strokeWidth;
        int color = 0;
        if (this.useSurfaceColor) {
            int colorSurface = AttrIds.colorSurface;
            color = ToastUtils.resolveColor(this.button.getContext(), CoroutineIntrinsicsKt.getAttrColor(this.button, colorSurface));
        }
        maskLayer.drawableState.strokeWidth = stroke;
        maskLayer.invalidateSelf();
        ColorStateList c = ColorStateList.valueOf(color);
        if (maskLayer.drawableState.strokeColor != c) {
            maskLayer.drawableState.strokeColor = c;
            maskLayer.onStateChange(maskLayer.getState());
        }
        MaterialShapeDrawable rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
        this.maskDrawable = rippleMask;
        ShapeAppearanceOverlay rippleMaskOverlay = this.shapeAppearanceOverlay;
        if (rippleMaskOverlay != null) {
            rippleMask.setShapeAppearanceOverlay(rippleMaskOverlay);
        }
        this.maskDrawable.setTint(-1);
        ColorStateList rippleColor = UiCompatUtils.validateColorStateList(this.rippleColor);
        // The stroke layer comes first in the array, so LayerDrawable draws it beneath the
        // background, and getLayer depends on these indices. The insets shrink the drawn layers,
        // while the ripple mask is passed without insets.
        this.rippleDrawable = new RippleDrawable(rippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{maskLayer, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
        FocusRingDrawable.bgdu(context, this.rippleDrawable, null);
        this.button.setInternalBackground(this.rippleDrawable);
        // Read back from the ripple so elevation and the button's current drawable state, such as
        // pressed or disabled, apply at once.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation(this.elevation);
            layer.setState(this.button.getDrawableState());
        }
        // The focus ring is looked up on the background now installed: the drawable itself, the
        // drawable inside a DrawableWrapper, or the first matching layer of a LayerDrawable.
        Drawable newBackground = this.button.getBackground();
        FocusRingDrawable focusRingDrawable = null;
        if (newBackground instanceof FocusRingDrawable) {
            focusRingDrawable = (FocusRingDrawable) newBackground;
        } else {
            Drawable wrappedFocusRing = null;
            if (newBackground instanceof DrawableWrapper) {
                DrawableWrapper drawableWrapper = (DrawableWrapper) newBackground;
                Drawable wrapped = drawableWrapper.getDrawable();
                if (wrapped instanceof FocusRingDrawable) {
                    wrappedFocusRing = (FocusRingDrawable) wrapped;
                }
                focusRingDrawable = (FocusRingDrawable) wrappedFocusRing;
            } else if (newBackground instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) newBackground;
                for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
                    Drawable backgroundLayer = layerDrawable.getDrawable(i);
                    if (backgroundLayer instanceof FocusRingDrawable) {
                        focusRingDrawable = (FocusRingDrawable) backgroundLayer;
                        break;
                    }
                }
            }
        }
        // The ring gets a WeakReference to the background layer, so it does not keep that layer
        // alive; if no ring is found, nothing is linked.
        if (focusRingDrawable != null) {
            focusRingDrawable.d = new WeakReference<>(layer);
        }
    }

    public final void setInsets(int left, int top, int right, int bottom) {
        // Padding is read before the insets change so the old insets can be subtracted.
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int oldPaddingLeft = this.insetLeft;
        int oldPaddingTop = this.insetTop;
        int oldPaddingRight = this.insetRight;
        int oldPaddingBottom = this.insetBottom;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        // While not initialized the whole background is rebuilt so the InsetDrawable picks up the
        // new insets.
        if (!this.initialized) {
            updateBackground();
        }
        MaterialButton materialButton = this.button;
        int paddingEndWithInset = paddingEnd + right;
        int paddingBottomWithInset = paddingBottom + bottom;
        // Each side becomes padding plus new inset minus old inset, so only the inset change is
        // added. Example: top padding 10 with old inset 4 and new inset 6 becomes 12.
        materialButton.setPaddingRelative((paddingStart + left) - oldPaddingLeft, (paddingTop + top) - oldPaddingTop, paddingEndWithInset - oldPaddingRight, paddingBottomWithInset - oldPaddingBottom);
    }

    public final void updateShapeAppearance() {
        // Both layers take the current model; the overlay is applied only when it is non-null.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setShapeAppearanceModel(this.shapeAppearanceModel);
            ShapeAppearanceOverlay shapeAppearanceOverlay = this.shapeAppearanceOverlay;
            if (shapeAppearanceOverlay != null) {
                layer.setShapeAppearanceOverlay(shapeAppearanceOverlay);
            }
        }
        MaterialShapeDrawable maskLayer = getLayer(true);
        if (maskLayer != null) {
            maskLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            ShapeAppearanceOverlay maskOverlay = this.shapeAppearanceOverlay;
            if (maskOverlay != null) {
                maskLayer.setShapeAppearanceOverlay(maskOverlay);
            }
        }
        RippleDrawable rippleDrawable = this.rippleDrawable;
        Drawable rippleMask;
        ShapeDrawable shapeDrawable;
        // The ripple mask is found through android.R.id.mask, the id RippleDrawable gives a mask
        // passed to its constructor.
        if (rippleDrawable != null && (rippleMask = rippleDrawable.findDrawableByLayerId(android.R.id.mask)) instanceof ShapeDrawable) {
            shapeDrawable = (ShapeDrawable) rippleMask;
        } else {
            shapeDrawable = null;
        }
        // A MaterialShapeDrawable mask takes the model directly plus the overlay; any other
        // ShapeDrawable gets the model's builder.
        if (shapeDrawable != null) {
            boolean isMaterialShape = shapeDrawable instanceof MaterialShapeDrawable;
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearanceModel;
            if (isMaterialShape) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeDrawable;
                materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
                ShapeAppearanceOverlay rippleMaskOverlay = this.shapeAppearanceOverlay;
                if (rippleMaskOverlay != null) {
                    materialShapeDrawable.setShapeAppearanceOverlay(rippleMaskOverlay);
                    return;
                }
            } else {
                shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel.toBuilder());
            }
        }
    }
}
