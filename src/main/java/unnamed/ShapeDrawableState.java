/*
 * Holds the shareable drawing state behind a MaterialShapeDrawable: fill, stroke and ripple
 * colors, tint mode, scale, alpha, shadow offset, insets and paint style. newDrawable builds a new
 * drawable from this state. The copy constructor takes every value from another state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ShapeAppearanceModel shapeModel;
    public PorterDuff.Mode tintMode;
    public Rect insets;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float shadowDx;
    public float shadowDy;
    public int insetLeft;
    public int insetTop;
    public Paint.Style paintStyle;
    public float strokeWidth;
    public ElevationOverlayHelper shapeAppearance;

    public ShapeDrawableState(ShapeAppearanceModel shapeModel) {
        // Defaults are no colors, SRC_IN tint, unit scale, full alpha 255, no shadow offset or
        // insets, and FILL_AND_STROKE paint. strokeWidth keeps the float default 0.
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeModel;
        this.shapeAppearance = null;
    }

    public ShapeDrawableState(ShapeDrawableState other) {
        // The same defaults are set first and then every field is overwritten from other, so the
        // result equals other field for field.
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = other.shapeModel;
        this.shapeAppearance = other.shapeAppearance;
        this.strokeWidth = other.strokeWidth;
        this.fillColor = other.fillColor;
        this.strokeColor = other.strokeColor;
        this.tintMode = other.tintMode;
        this.rippleColor = other.rippleColor;
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.insetTop = other.insetTop;
        this.scaleY = other.scaleY;
        this.shadowDx = other.shadowDx;
        this.shadowDy = other.shadowDy;
        this.insetLeft = other.insetLeft;
        this.paintStyle = other.paintStyle;
        // Only insets gets its own Rect, so the copy's insets can be changed without affecting
        // other. shapeModel and shapeAppearance refer to the same objects as in other.
        if (other.insets != null) {
            this.insets = new Rect(other.insets);
        }

    }

    @Override
    public final int getChangingConfigurations() {
        // Reports that no fields depend on configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call returns a new drawable built from this state, with its b and c flags set to
        // true.
        final MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
        drawable.b = true;
        drawable.c = true;
        return drawable;
    }
}
