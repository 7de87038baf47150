package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.linroid.filtermenu.library.FilterMenuLayout;

import eu.galsano.ubktouch.ui.menu.PieMenuView;

/**
 * kind selects the target type and the property it drives. The animated value must match each
 * cast: Integer for 0, 3, 6 and 7; Float for 1, 2, 5 and the default.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        int index = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((View) target).setBackgroundColor((Integer) animator.getAnimatedValue());
                return;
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
            case 5: {
                PieMenuView menuView = (PieMenuView) target;
                MenuItem2[] items = menuView.items;
                int length = items.length;
                for (; index < length; index++) {
                    MenuItem2 item = items[index];
                    if (item != null) {
                        float fraction = (Float) animator.getAnimatedValue();
                        // Each end angle scales from 0 to startAngle + sweepAngle. Start 90, sweep
                        // 60 and fraction 0.5 give 75. Null slots are skipped.
                        item.animOffset = (item.startAngle + item.sweepAngle) * fraction;
                    }
                }
                // A single invalidate covers all items in the frame.
                menuView.postInvalidateOnAnimation();
                return;
            }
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
