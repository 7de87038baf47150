package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import eu.galsano.ubktouch.ui.menu.PieMenuView;

/**
 * kind selects the target type and the property it drives. The animated value must match each
 * cast: Integer for 0; Float for 5. The library copies that no code here calls stand in
 * AnimatorUpdateDispatcherLibraryCopies.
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
        int index = 0;
        switch (kind) {
            case 0:
                ((View) target).setBackgroundColor((Integer) animator.getAnimatedValue());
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
        }
    }
}
