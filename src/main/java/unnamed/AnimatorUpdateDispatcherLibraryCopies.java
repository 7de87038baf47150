package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.linroid.filtermenu.library.FilterMenuLayout;

/**
 * The branches of AnimatorUpdateDispatcher that copy library internals and that no code here
 * calls, moved out unchanged. Out of the build: it names library members that don't exist.
 * The animated value must match each cast: Integer for 3, 6 and 7; Float for 1, 2 and the default.
 */
public final class AnimatorUpdateDispatcherLibraryCopies implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcherLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                float progress = (Float) animator.getAnimatedValue();
                SheetBackgroundDrawable background = ((BottomSheetBehavior) target).f;
                // Without a background drawable, the update is skipped.
                if (background != null) {
                    background.setProgress(progress);
                }
                return;
            }
            case 2: {
                // Maps a 0..1 fraction to alpha 0..255. For example, 0.5 gives 127, because the
                // cast truncates 127.5.
                int alpha = (int) ((Float) animator.getAnimatedValue() * 255.0F);
                FastScroller scroller = (FastScroller) target;
                scroller.trackDrawable.setAlpha(alpha);
                scroller.thumbDrawable.setAlpha(alpha);
                // Both drawables share one alpha, then the overlay is redrawn.
                scroller.overlayView.invalidate();
                return;
            }
            case 3:
                ((FilterMenuLayout) target).j.setColor(((Integer) animator.getAnimatedValue()).intValue());
                return;
            case 4:
                ((ItemState2) target).fraction = animator.getAnimatedFraction();
                return;
            case 6:
                ((SubtitleCollapsingToolbarLayout) target).setScrimAlpha((Integer) animator.getAnimatedValue());
                return;
            case 7:
                ((TabLayout) target).scrollTo((Integer) animator.getAnimatedValue(), 0);
                return;
            default:
                ((TextInputLayout) target).s0.f((Float) animator.getAnimatedValue());
                return;
        }
    }
}
