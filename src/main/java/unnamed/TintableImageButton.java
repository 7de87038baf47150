/*
 * Extends ImageButton so its background and image tints can be set and kept in step through
 * BackgroundHelper and ImageHelper. Each overridden setter that changes the background or image
 * notifies or re-tints through the matching helper, and drawableStateChanged reapplies both tints
 * on every state change. Image tint state lives in the helper's TintInfo, which the first tint
 * setter creates. A drawable's level is carried across image swaps until setImageLevel is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TintableImageButton extends ImageButton {
    public final BackgroundHelper backgroundHelper;
    public final ImageHelper imageHelper;
    /**
     * Becomes true on the first setImageLevel call and never resets; after that, setImageDrawable
     * stops copying levels between drawables.
     */
    public boolean levelSet = false;

    public TintableImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, Attrs.imageButtonStyle);
    }

    /**
     * The helpers are assigned only after super returns, so any override the ImageButton
     * constructor reaches sees them as null; that is why most overrides check for null.
     */
    public TintableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeAwareContextWrapper.checkResources(context);
        ThemeUtils.checkAppCompatTheme(this.getContext(), this);
        this.backgroundHelper = new BackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        this.imageHelper = new ImageHelper(this);
        this.imageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySupportBackgroundTint();
        }
        if (this.imageHelper != null) {
            this.imageHelper.applySupportImageTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    /**
     * Returns null when there is no helper or no image tint has been set yet.
     */
    public ColorStateList getSupportImageTintList() {
        TintInfo tintInfo;
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null && (tintInfo = (TintInfo)imageHelper.tintInfo) != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintInfo tintInfo;
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null && (tintInfo = (TintInfo)imageHelper.tintInfo) != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Reports no overlapping rendering when the background is a RippleDrawable, and otherwise
        // defers to ImageButton.
        return !(((ImageView)this.imageHelper.view).getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        // Lets the helper react to a background replaced by a drawable.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Passes resId so the helper can react to the new background resource.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm2) {
        // Bitmap and URI images are re-tinted right after super sets them.
        super.setImageBitmap(bm2);
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        ImageHelper imageHelper = this.imageHelper;
        // Records the incoming drawable's own level before super replaces the image, then after
        // re-tinting pushes it onto whatever drawable the view now holds. A drawable passed in at
        // level 3 is therefore shown at level 3.
        if (imageHelper != null && drawable != null && !this.levelSet) {
            imageHelper.level = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
            if (!this.levelSet) {
                ImageView imageView = (ImageView)imageHelper.view;
                if (imageView.getDrawable() != null) {
                    imageView.getDrawable().setLevel(imageHelper.level);
                }
            }
        }
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        this.levelSet = true;
    }

    @Override
    public void setImageResource(int resId) {
        ImageHelper imageHelper = this.imageHelper;
        ImageView view = (ImageView)imageHelper.view;
        // A zero id clears the image. Otherwise the drawable is loaded, passed to
        // PorterDuffHelper.applyTint when non-null, and then set, and the image tint is reapplied
        // last.
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            Drawable drawable = GraphicUtil.getDrawableById(view.getContext(), resId);
            if (drawable != null) {
                PorterDuffHelper.applyTint(drawable);
            }
            view.setImageDrawable(drawable);
        }
        imageHelper.applySupportImageTint();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    /**
     * Ignored when there is no background helper.
     */
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintList(tintList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            // TintInfo is created on demand. hasTintList records that a list was set on purpose,
            // even a null one, before the tint is reapplied.
            if ((TintInfo)imageHelper.tintInfo == null) {
                imageHelper.tintInfo = new TintInfo();
            }
            TintInfo tintInfo = (TintInfo)imageHelper.tintInfo;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
            imageHelper.applySupportImageTint();
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        ImageHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            // Uses the same on-demand TintInfo as the tint-list setter; hasTintMode marks the mode
            // as set on purpose.
            if ((TintInfo)imageHelper.tintInfo == null) {
                imageHelper.tintInfo = new TintInfo();
            }
            TintInfo tintInfo = (TintInfo)imageHelper.tintInfo;
            tintInfo.tintMode = mode;
            tintInfo.hasTintMode = true;
            imageHelper.applySupportImageTint();
        }
    }
}
