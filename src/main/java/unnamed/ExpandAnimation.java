/*
 * Animates a view's height open or closed. With no ExpandableItem it grows the target from zero
 * towards startHeight and ends at WRAP_CONTENT. With an item it shrinks the target from
 * startHeight to zero, then hides it and clears the item's b flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandAnimation extends Animation {
    public final View target;
    public final int startHeight;
    public final ExpandableItem item;

    /**
     * Without an item the animation opens the target, growing it to fullHeight.
     */
    public ExpandAnimation(View target, int fullHeight) {
        this(null, target, fullHeight);
    }

    public ExpandAnimation(ExpandableItem item, View target, int startHeight) {
        super();
        this.item = item;
        this.target = target;
        this.startHeight = startHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if (item == null) {
            // On the last frame the height becomes WRAP_CONTENT so the view takes its natural
            // size. Earlier frames scale linearly: startHeight 200 at time 0.25 gives 50.
            target.getLayoutParams().height = interpolatedTime == 1.0F ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (this.startHeight * interpolatedTime);
            // requestLayout makes the changed height take effect on the next layout pass.
            target.requestLayout();
            return;
        }
        // On the last frame the view is set GONE instead of being given height zero. Earlier
        // frames shrink: 200 at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1.0F) {
            target.setVisibility(View.GONE);
            item.b = false;
        } else {
            target.getLayoutParams().height = this.startHeight - (int)((float)this.startHeight * interpolatedTime);
            target.requestLayout();
        }
    }
}
