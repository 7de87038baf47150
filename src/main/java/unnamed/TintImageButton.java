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

/**
 * An {@link ImageButton} which supports tinting its background and its image.
 */
public class TintImageButton extends ImageButton {

    /**
     * Set once {@link #setImageLevel(int)} has been called; the drawable's level is then left alone.
     */
    public boolean levelSet = false;

    /**
     * Helper for the background tint. It is still null while the super constructor runs.
     */
    public final BackgroundTintHelper backgroundTintHelper;

    /**
     * Helper for the image tint. It also keeps the drawable level that setImageDrawable restores.
     */
    public final AnimationStep imageTintHelper;

    public TintImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.imageButtonStyle);
    }

    /**
     * Both helpers are created only after super returns. Setters that the ImageView constructor
     * calls on this view therefore see null helpers, which is why every override checks for null.
     */
    public TintImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TintContextHelper.init(context);
        ThemeColors2.checkActionBarTheme(getContext(), this);

        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        imageTintHelper = new AnimationStep(this);
        imageTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Tint lists can pick a colour by view state, so both tints are reapplied after every state
     * change.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyBackgroundTint();
        }
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    /**
     * Returns the tint applied to the background drawable, or {@code null} if none.
     */
    public ColorStateList getSupportBackgroundTintList() {
        // Null only while the super constructor is still running.
        return backgroundTintHelper != null ? backgroundTintHelper.getTintList() : null;
    }

    /**
     * Returns the blending mode of the background tint, or {@code null} if none.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getTintMode() : null;
    }

    /**
     * Returns the tint applied to the image drawable, or {@code null} if none.
     */
    public ColorStateList getSupportImageTintList() {
        if (imageTintHelper != null) {
            ImageTintInfo imageTint = (ImageTintInfo) imageTintHelper.imageTint;
            if (imageTint != null) {
                return imageTint.tintList;
            }
        }
        return null;
    }

    /**
     * Returns the blending mode of the image tint, or {@code null} if none.
     */
    public PorterDuff.Mode getSupportImageTintMode() {
        if (imageTintHelper != null) {
            ImageTintInfo imageTint = (ImageTintInfo) imageTintHelper.imageTint;
            if (imageTint != null) {
                return imageTint.tintMode;
            }
        }
        return null;
    }


    @Override
    public final boolean hasOverlappingRendering() {
        // A ripple background turns off overlapping rendering, so alpha changes skip the offscreen
        // layer. Every other background keeps the platform answer.
        return (((ImageView) imageTintHelper.view).getBackground() instanceof RippleDrawable) ? false : super.hasOverlappingRendering();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyAfterBackgroundChange();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyResource(resId);
        }
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Captures the incoming drawable's own level before super replaces it with the view's
        // level. This is skipped once setImageLevel has been called.
        if (imageTintHelper != null && drawable != null && !levelSet) {
            imageTintHelper.level = drawable.getLevel();
        }

        super.setImageDrawable(drawable);

        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();

            // Only apply here if not set externally
            if (!levelSet && ((ImageView) imageTintHelper.view).getDrawable() != null) {
                ((ImageView) imageTintHelper.view).getDrawable().setLevel(imageTintHelper.level);
            }
        }
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        // Set after super, and never cleared again. From then on, setImageDrawable leaves the
        // level alone.
        levelSet = true;
    }

    @Override
    public void setImageResource(int resId) {
        // Does not call super. A resId of 0 clears the image. Any other id is loaded, passed
        // through DrawableFixer.fix if not null, set, and tinted.
        ImageView view = (ImageView) imageTintHelper.view;
        if (resId != 0) {
            Drawable drawable = CompatUtils.getDrawable(view.getContext(), resId);
            if (drawable != null) {
                DrawableFixer.fix(drawable);
            }
            view.setImageDrawable(drawable);
        } else {
            view.setImageDrawable(null);
        }
        imageTintHelper.applyImageTint();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    /**
     * Applies a tint to the background drawable.
     *
     * @param tint the tint to apply, may be {@code null}
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(tint);
        }
    }

    /**
     * Sets the blending mode used to apply the background tint.
     *
     * @param tintMode the blending mode, may be {@code null}
     */
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(tintMode);
        }
    }

    /**
     * Applies a tint to the image drawable.
     *
     * @param tint the tint to apply, may be {@code null}
     */
    public void setSupportImageTintList(ColorStateList tint) {
        // The tint info is created lazily. hasTintList becomes true even for a null list, so an
        // explicit null still counts as set.
        if (imageTintHelper != null) {
            // Only create the tint info if we're setting a tint
            if ((ImageTintInfo) imageTintHelper.imageTint == null) {
                imageTintHelper.imageTint = new ImageTintInfo();
            }
            final ImageTintInfo tintInfo = (ImageTintInfo) imageTintHelper.imageTint;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;

            imageTintHelper.applyImageTint();
        }
    }

    /**
     * Sets the blending mode used to apply the image tint.
     *
     * @param tintMode the blending mode, may be {@code null}
     */
    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        // As with the tint list, a null mode still marks hasTintMode as set.
        if (imageTintHelper != null) {
            // Only create the tint info if we're setting a tint mode
            if ((ImageTintInfo) imageTintHelper.imageTint == null) {
                imageTintHelper.imageTint = new ImageTintInfo();
            }
            final ImageTintInfo tintInfo = (ImageTintInfo) imageTintHelper.imageTint;
            tintInfo.tintMode = tintMode;
            tintInfo.hasTintMode = true;

            imageTintHelper.applyImageTint();
        }
    }
}
