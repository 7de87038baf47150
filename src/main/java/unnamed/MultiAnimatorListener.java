/*
 * Routes each animation frame to one of seven update actions chosen by kind, casting target to the
 * type that action needs. Kinds 0 to 5 each have a branch; kind 6, set by the TargetHolder
 * constructor, and any other value take the default branch.
 */
package unnamed;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animation update listener that dispatches to one of several targets.
 *
 * <p>The {@code kind} field decides which concrete target type receives the update as the
 * animation progresses.
 */
public final class MultiAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    /**
     * Creates a listener for a specific animation target kind.
     *
     * @param kind integer identifying which target should be updated
     * @param target the object receiving the animation callbacks
     */
    public MultiAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6 has no case of its own and always reaches the default branch.
     */
    public MultiAnimatorListener(TargetHolder target, View view) {
        this.kind = 6;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                BoxedVertical self = (BoxedVertical) this.target;
                    self.E = (Float) animation.getAnimatedValue();

                    self.invalidate();
                    break;

            }
            case 1: {
                Transition2 transition = (Transition2) target;
                // Reads the fraction from the transition's own animator, not from the animation
                // passed in.
                transition.state.progress = transition.interpolator.getInterpolation(transition.animator.getAnimatedFraction());
                break;
            }
            // The alpha comes from MathUtils.lerp over ColorConstants.shadowAlpha, the animated
            // fraction and 0, and ColorUtils.withAlpha applies it to the fixed base colour.
            case 2: {
                ((ScrimLayout) target).setScrimColor(ColorUtils.withAlpha(
                        -1728053248,
                        MathUtils.lerp(ColorConstants.shadowAlpha, animation.getAnimatedFraction(), 0)
                ));
                break;
            }
           case 3: {
                ExpandedComponent component = (ExpandedComponent) this.target;
                float alpha = (Float) animation.getAnimatedValue();
                component.view.setAlpha(alpha);
                break;
            }
            case 4: {
                ViewAlphaHolder viewAlphaHolder = (ViewAlphaHolder) this.target;
                float alpha = (Float) animation.getAnimatedValue();
                // Scales by 255 and truncates, so 0.5 gives 127, while the unscaled float is kept
                // in viewAlphaHolder.alpha.
                viewAlphaHolder.view.setAlpha((int) (255f * alpha));
                viewAlphaHolder.alpha = alpha;
                break;
            }
            case 5: {
                AutoCursorView autoCursoeView = (AutoCursorView) this.target;
                // The animator must carry Integer values named x and y, because unboxing a missing
                // one throws; t is optional, and when it is absent trackerRadius keeps its value.
                int x = (Integer) animation.getAnimatedValue("x");
                int y = (Integer) animation.getAnimatedValue("y");
                if (animation.getAnimatedValue("t") != null) {
                    autoCursoeView.trackerRadius = (Integer) animation.getAnimatedValue("t");
                }
                autoCursoeView.trackerY = y;
                autoCursoeView.trackerX = x;
                // Schedules the redraw for the next animation frame instead of invalidating at
                // once.
                autoCursoeView.postInvalidateOnAnimation();
                break;
            }
            // Invalidates the parent of the view reached through TargetHolder and then
            // TransitionHolder.
            default: {
                ((View) ((TransitionHolder) ((TargetHolder) this.target).target).view.getParent()).invalidate();
                break;
            }
        }
    }
}
