/*
 * Animator listener that acts according to its type. Type 0 wraps a LegacyDrawTask and runs it
 * when the animation ends. Every other type wraps a pie menu view and closes and hides it on
 * cancel, or at the end of an opening animation that reached its full value. Start and repeat
 * events do nothing for any type.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final Object target;

    public final int type;

    public AnimatorCallback(int type, Object object) {
        this.type = type;
        target = object;
    }

    private void onPauseHook(Animator animator) {
    }

    private void onResumeHook(Animator animator) {
    }

    private void onStartHook(Animator animator) {
    }

    private void onRepeatHook(Animator animator) {
    }

    private void onEndHook(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (type) {
            case 0:
                break;
            default:
                // For any non-zero type the target must be a PieMenuView, or this cast throws
                // ClassCastException.
                final MenuViewBase menuView = (PieMenuView) target;
                menuView.menuState = PanelState.CLOSED;
                menuView.hideView();
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final PieMenuView pieMenuMenuView;
        switch (type) {
            case 0:
                final LegacyDrawTask task = (LegacyDrawTask) target;
                task.execute();
                break;
            default:
                pieMenuMenuView = (PieMenuView) target;
                final float floatValue = ((Float) pieMenuMenuView.openAnimator.getAnimatedValue())
                        .floatValue();
                // Closing depends on openAnimator's animated value being exactly 1.0 when the end
                // event fires. With any other final value the menu state is left unchanged.
                if (floatValue == 1.0f) {
                    pieMenuMenuView.menuState = PanelState.CLOSED;
                    pieMenuMenuView.hideView();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (type) {
            case 0:
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0:
            default:
                break;
        }
    }
}
