/*
 * Draws evenly spaced tick marks on an AppSeekBar and tints them, reading the thumb, tick drawable
 * and tick tint from the AppCompatSeekBar styleable. applyStyle installs the drawable and stores
 * tint settings, applyTint mutates and tints it from those settings, and drawTickMarks paints it
 * at every step of the bar's range. The hasTint flags record whether a tint was set, so an
 * untinted drawable is left unmutated.
 */
package unnamed;
import androidx.appcompat.R;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTickHelper extends MultiTypeHolder {
    public final AppSeekBar seekBar;
    public Drawable tickMarkDrawable;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarTickHelper(AppSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    public final void applyTint() {
        Drawable tickMarkDrawable = this.tickMarkDrawable;
        if (tickMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives this drawable its own state so tinting does not alter other drawables
            // sharing the same constant state.
            this.tickMarkDrawable = tickMarkDrawable.mutate();
            if (this.hasTintList) {
                this.tickMarkDrawable.setTintList(this.tickMarkTintList);
            }
            if (this.hasTintMode) {
                this.tickMarkDrawable.setTintMode(this.tickMarkTintMode);
            }
            // Re-syncs state after mutate so a stateful tint picks the colour for the bar's
            // current state.
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            AppSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // With max 0 or 1 nothing is drawn; max 4 draws five marks, at both ends and three
            // between.
            if (max > 1) {
                int halfHeight = 1;
                int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1; a 9 px wide mark gives
                // halfWidth 4 and bounds -4 to 4.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.tickMarkDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Step between marks is content width over max: 400 px with max 4 gives 100 px.
                float width = ((float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                // The origin moves to the left content edge at mid-height, and each mark is
                // centred on it by its bounds.
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                for (int i = 0; i <= max; i++) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(width, 0.0F);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void applyStyle(AttributeSet attributeSet, int defStyleAttr) {
        super.applyStyle(attributeSet, defStyleAttr);
        AppSeekBar seekBar = this.seekBar;
        AlertDialogBuilder attributes = AlertDialogBuilder.obtain(defStyleAttr, 0, seekBar.getContext(), attributeSet, R.styleable.AppCompatSeekBar);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        ViewStyleHelper.saveAttributeData(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, attributeSet, (TypedArray) attributes.typedArray, defStyleAttr);
        Drawable thumb = attributes.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable tickMark = attributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_tickMark);
        Drawable drawable = this.tickMarkDrawable;
        // Detaches the old drawable so it no longer invalidates the bar.
        if (drawable != null) {
            drawable.setCallback((Drawable.Callback) null);
        }
        this.tickMarkDrawable = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            Drawable drawable2 = this.tickMarkDrawable;
            if (drawable2.isStateful()) {
                drawable2.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();
        int tintModeIndex = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        // Tint attributes are read after the drawable is installed, so the final applyTint is what
        // applies the XML tint.
        if (typedArray.hasValue(tintModeIndex)) {
            this.tickMarkTintMode = PorterDuffHelper.parseTintMode(typedArray.getInt(tintModeIndex, -1), this.tickMarkTintMode);
            this.hasTintMode = true;
        }
        int tintIndex = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (typedArray.hasValue(tintIndex)) {
            this.tickMarkTintList = attributes.getColorStateList(tintIndex);
            this.hasTintList = true;
        }
        attributes.recycle();
        applyTint();
    }
}
