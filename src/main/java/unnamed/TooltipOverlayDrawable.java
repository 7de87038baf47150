/*
 * Draws a pulsing circle centered in its bounds. Its radius grows from 0 to half the smaller side
 * while its alpha fades in and then out. The constructor reads color, alpha, repeat count and
 * duration from a theme style, then builds outer and inner animator sets with the same shape, the
 * inner one delayed by a quarter of the duration. Bounds changes retarget both radius animators,
 * and setVisible starts, restarts or stops both sets together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class TooltipOverlayDrawable extends Drawable {

    public final Paint outerPaint = new Paint(1);
    public final Paint innerPaint = new Paint(1);
    public final ObjectAnimator outerRadiusAnimator;
    public final ObjectAnimator innerRadiusAnimator;
    public final AnimatorSet outerSet;
    public final AnimatorSet innerSet;
    /**
     * Defaults apply unless the style sets these attributes.
     */
    public int repeatCount = 1;
    public long duration = 400;
    public float outerRadius;
    public boolean running;
    public int outerAlpha;

    public TooltipOverlayDrawable(Context context, int styleResId) {
        super();
        outerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setStyle(Paint.Style.FILL);
        TypedArray clickFeedbackAttributeSettingHandler = context.getTheme()
                .obtainStyledAttributes(styleResId, StyleableRes.TooltipOverlay);

        int count = clickFeedbackAttributeSettingHandler.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = clickFeedbackAttributeSettingHandler.getIndex(i);
            if (attr == StyleableRes.TooltipOverlay_android_color) {
                int eventHandler = clickFeedbackAttributeSettingHandler.getColor(attr, 0);
                outerPaint.setColor(eventHandler);
                innerPaint.setColor(eventHandler);
            } else if (attr == StyleableRes.TooltipOverlay_ttlm_repeatCount) {
                repeatCount = clickFeedbackAttributeSettingHandler.getInt(attr, repeatCount);
            } else if (attr == StyleableRes.TooltipOverlay_android_alpha) {
                // The alpha attribute is a 0 to 1 float scaled to 0 to 255 and truncated, so 0.5
                // gives 127. The default is the paint's current alpha turned back into a fraction.
                int alpha = (int) (255f * clickFeedbackAttributeSettingHandler
                        .getFloat(attr, ((float) innerPaint.getAlpha()) / 255f));
                innerPaint.setAlpha(alpha);
                outerPaint.setAlpha(alpha);
            } else if (attr == StyleableRes.TooltipOverlay_ttlm_duration) {
                duration = clickFeedbackAttributeSettingHandler.getInt(attr,
                        (int) (duration));
            }
        }

        clickFeedbackAttributeSettingHandler.recycle();
        int outer = outerPaint.getAlpha();
        int inner = innerPaint.getAlpha();
        // Fade-in runs from 0 to the style alpha, and fade-out runs from that alpha back to 0,
        // ending at 0.
        int[][] dependency = {{0, outer}, {outer, 0, 0}};
        Animator fadeIn = ObjectAnimator.ofInt(this, "outerAlpha", dependency[0]);
        // With the default 400 ms, fade-in lasts 120 ms, and fade-out starts at 220 ms and runs
        // about 180 ms, ending near the full duration.
        fadeIn.setDuration((long)(0.3 * (double)duration));
        Animator fadeOut = ObjectAnimator.ofInt(this, "outerAlpha", dependency[1]);
        fadeOut.setStartDelay((long)(0.55 * (double)duration));
        fadeOut.setDuration((long)(0.44999999999999996 * (double)duration));
        outerRadiusAnimator = ObjectAnimator.ofFloat(this, "outerRadius", new float[]{0.0F, 1.0F});
        outerRadiusAnimator.setDuration(duration);
        outerSet = new AnimatorSet();
        outerSet.playTogether(new Animator[]{fadeIn, outerRadiusAnimator, fadeOut});
        outerSet.setInterpolator(new AccelerateDecelerateInterpolator());
        outerSet.setDuration(duration);
        
        dependency = new int[][]{{0, inner}, {inner, 0, 0}};
        fadeIn = ObjectAnimator.ofInt(this, "innerAlpha", dependency[0]);
        fadeIn.setDuration((long)(0.3 * (double)duration));
        fadeOut = ObjectAnimator.ofInt(this, "innerAlpha", dependency[1]);
        fadeOut.setStartDelay((long)(0.55 * (double)duration));
        fadeOut.setDuration((long)(0.44999999999999996 * (double)duration));
        innerRadiusAnimator = ObjectAnimator.ofFloat(this, "innerRadius", new float[]{0.0F, 1.0F});
        innerRadiusAnimator.setDuration(duration);
        innerSet = new AnimatorSet();
        innerSet.playTogether(new Animator[]{fadeIn, innerRadiusAnimator, fadeOut});
        innerSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // At the default duration the inner pulse starts 100 ms after the outer one.
        innerSet.setStartDelay((long)(0.25 * (double)duration));
        innerSet.setDuration(duration);
        outerSet.addListener(new StepAnimatorListener(this, 0));
        innerSet.addListener(new StepAnimatorListener(this, 1));
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        // The center comes from integer halves of the bounds size, so 96 by 96 gives 48, 48.
        int width = rect.width() / 2;
        rect = getBounds();
        canvas.drawCircle((float) width, (float) (rect.height() / 2), outerRadius, outerPaint);
        canvas.drawCircle((float) width, (float) (rect.height() / 2), 0.0F, innerPaint);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Without explicit bounds the drawable is 96 square, giving a full radius of 48.
        return 96;
    }

    @Override
    public final int getIntrinsicHeight() {
        return 96;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Logger2.logDebug("onBoundsChange: " + rect);
        super.onBoundsChange(rect);
        float radius;
        // The division is done on ints before the float is stored, so bounds of 96 by 81 give a
        // radius of 40.
        outerRadius = Math.min(rect.width(), rect.height()) / 2;
        radius = outerRadius;
        // Both radius animators now run from 0 to this half-size.
        outerRadiusAnimator.setFloatValues(new float[]{0.0F, radius});
        radius = outerRadius;
        innerRadiusAnimator.setFloatValues(new float[]{0.0F, radius});
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        boolean changed;
        // The return value reports only whether visibility differs from the current state.
        if (isVisible() != visible) {
            changed = true;
        } else {
            changed = false;
        }

        if (visible) {
            // A running pulse is restarted only when restart is requested, so repeated visible
            // calls leave it running.
            if (restart || !running) {
                outerSet.cancel();
                innerSet.cancel();
                outerAlpha = 0;
                running = false;
                invalidateSelf();
                outerRadius = 0.0F;
                invalidateSelf();
                outerAlpha = 0;
                running = true;
                outerSet.start();
                // The inner delay is applied again on every start.
                innerSet.setStartDelay((long)(0.25 * (double)duration));
                innerSet.start();
            }
        } else {
            // Hiding cancels both sets and resets alpha, radius and the running flag.
            outerSet.cancel();
            innerSet.cancel();
            outerAlpha = 0;
            running = false;
            invalidateSelf();
            outerRadius = 0.0F;
            invalidateSelf();
        }

        return changed;
    }
}
