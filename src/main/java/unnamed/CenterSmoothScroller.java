/*
 * Smooth scroller for CenterSnapHelper. Once the target view is laid out, it asks the helper for
 * that view's snap distance and scrolls there on a decelerating curve, with the linear time capped
 * at 100 and a slow per-pixel speed.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CenterSmoothScroller extends BaseSmoothScroller {
    public final CenterSnapHelper host;
    
    public CenterSmoothScroller(CenterSnapHelper helper, Context context) {
        super(context);
        this.host=helper;
    }
    
    @Override public final void onTargetFound(View view, ScrollAction action) {
        CenterSnapHelper helper=host;
        int[] distances=helper.calculateDistanceToFinalSnap(helper.recyclerView.getLayoutManager(), view);
        int dx=distances[0];
        int dy=distances[1];
        // converts the scroll time into a deceleration time
        int time=(int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        // When the computed time is zero, for example for a distance of 0, the action is left
        // unchanged.
        if (time>0) {
            action.dx=dx;
            action.dy=dy;
            action.time=time;
            action.interpolator=this.decelerateInterpolator;
            action.changed=true;
        }
    }
    
    /**
     * The cap of 100 means the derived deceleration time in onTargetFound never exceeds ceil(100 /
     * 0.3356) = 298.
     */
    @Override public final int calculateTimeForScrolling(int dx) {
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }
    
    /**
     * At 480 dpi this gives 100 / 480, about 0.208 per pixel.
     */
    @Override public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
