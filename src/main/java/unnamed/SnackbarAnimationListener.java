/*
 * Animator listener that runs the fade steps of a SnackbarController's show and hide animations
 * and reports the outcome to it. phase picks the behaviour. On start, 1 fades the content views
 * in, 2 fades them out, and other values defer to the base class. On end, 0 and 2 call onHidden,
 * while 1 and any other value call onShown. The fades read timings and views from the host when
 * the animation starts, so the host must have them set by then.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final int phase;
    public final SnackbarController host;

    public SnackbarAnimationListener(SnackbarController subjet, int i) {
        super();
        this.phase = i;
        this.host = subjet;
    }

    /**
     * The middle argument is not kept; only i2 becomes the phase.
     */
    public SnackbarAnimationListener(SnackbarController subjet, int i, int i2) {
        super();
        this.phase = i2;
        this.host = subjet;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.phase) {
            case 0:
                this.host.onHidden();
                return;
            case 1:
                this.host.onShown();
                return;
            case 2:
                this.host.onHidden();
                return;
            default:
                this.host.onShown();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        SnackbarController subjet = this.host;
        switch (this.phase) {
            case 1:
                SnackbarContentLayout snackbarContentLayout = subjet.contentLayout;
                // The fade-in takes duration ms after a delay of totalDuration minus duration, so
                // both end together; for 250 and 180 it starts after 70 ms.
                int i = subjet.totalDuration;
                int i2 = subjet.duration;
                snackbarContentLayout.tfhs.setAlpha(0.0f);
                long j = i2;
                long j2 = i - i2;
                ViewPropertyAnimator duration = snackbarContentLayout.tfhs.animate().alpha(1.0f).setDuration(j);
                // mpow eases every fade in this phase.
                TimeInterpolator timeInterpolator = snackbarContentLayout.mpow;
                duration.setInterpolator(timeInterpolator).setStartDelay(j2).start();
                // 0 is View.VISIBLE; a hidden bgdu keeps its alpha and gets no animation.
                if (snackbarContentLayout.bgdu.getVisibility() == 0) {
                    snackbarContentLayout.bgdu.setAlpha(0.0f);
                    snackbarContentLayout.bgdu.animate().alpha(1.0f).setDuration(j).setInterpolator(timeInterpolator).setStartDelay(j2).start();
                    return;
                }
                return;
            case 2:
                SnackbarContentLayout snackbarContentLayout2 = subjet.contentLayout;
                int i3 = subjet.hideDuration;
                snackbarContentLayout2.tfhs.setAlpha(1.0f);
                // The fade-out starts at once and runs for hideDuration ms, with the same easing
                // as the fade-in.
                long j3 = i3;
                ViewPropertyAnimator duration2 = snackbarContentLayout2.tfhs.animate().alpha(0.0f).setDuration(j3);
                TimeInterpolator timeInterpolator2 = snackbarContentLayout2.mpow;
                duration2.setInterpolator(timeInterpolator2).setStartDelay(0L).start();
                if (snackbarContentLayout2.bgdu.getVisibility() == 0) {
                    snackbarContentLayout2.bgdu.setAlpha(1.0f);
                    snackbarContentLayout2.bgdu.animate().alpha(0.0f).setDuration(j3).setInterpolator(timeInterpolator2).setStartDelay(0L).start();
                    return;
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
