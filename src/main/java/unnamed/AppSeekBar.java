/*
 * SeekBar that draws tick marks through a SeekBarTickHelper. The helper reads its style from the
 * layout attributes, and this view forwards drawable state changes, state jumps and drawing to the
 * helper's tick drawable, so the ticks follow the view's drawable state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class AppSeekBar extends SeekBar {

    public final SeekBarTickHelper helper;

    public AppSeekBar(Context context, AttributeSet attrs) {
        // The theme attribute serves as the default style, and the same attribute goes to the
        // helper, so both read one style.
        super(context, attrs, ThemeAttrs.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(getContext(), this);
        helper = new SeekBarTickHelper(this);
        helper.applyStyle(attrs, ThemeAttrs.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTickHelper helper = this.helper;
        View seekBar = helper.seekBar;
        Drawable tickMarkDrawable = helper.tickMarkDrawable;
        if (tickMarkDrawable != null && tickMarkDrawable.isStateful()) {
            // setState returns true only when the drawable's look changed, so a redraw is
            // requested only then.
            if (tickMarkDrawable.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(tickMarkDrawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMarkDrawable = helper.tickMarkDrawable;
        if (tickMarkDrawable != null) {
            // Skips any running state transition of the tick drawable.
            tickMarkDrawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.drawTickMarks(canvas);
    }
}
