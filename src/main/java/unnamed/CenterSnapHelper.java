package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.bgdu;

/**
 * Snap helper which snaps the item closest to the center of the {@link RecyclerView}.
 */
public final class CenterSnapHelper extends SnapHelperBase {

    public RecyclerView recyclerView;
    public final SnapScrollListener scrollListener = new SnapScrollListener(this);

    public LayoutOrientationHelper verticalHelper;
    public LayoutOrientationHelper horizontalHelper;

    /**
     * The cached helper is rebuilt whenever a different layout manager is passed, so a stale
     * helper is never reused.
     */
    public final o50 getVerticalHelper(bgdu layoutManager)
    {
        o50 vHelper = verticalHelper;
        if (vHelper == null || vHelper.rqym != layoutManager)
        {
            verticalHelper = new LayoutOrientationHelper(layoutManager, 1);
        }

        return verticalHelper;
    }

    public final o50 getHorizontalHelper(bgdu layoutManager)
    {
        o50 hHelper = horizontalHelper;
        if (hHelper == null || hHelper.rqym != layoutManager)
        {
            horizontalHelper = new LayoutOrientationHelper(layoutManager, 0);
        }

        return horizontalHelper;
    }

    /**
     * @return The child whose center is closest to the center of the helper's space, or null if there are no children
     */
    public static View findCenterView(bgdu layoutManager,
                                                 o50 orientationHelper)
    {
        int childCount = layoutManager.z();
        if (childCount == 0)
        {
            return null;
        }

        View closestChild = null;
        final int center;
        int absClosest = Integer.MAX_VALUE;

        // Center is d() plus half of e(); with 0 and 1080 the center is 540.
        center = orientationHelper.d() + orientationHelper.e() / 2;
        // Find the child closest to the center
        for (int i = 0; i < childCount; ++i)
        {
            final View child = layoutManager.y(i);
            // Integer division rounds odd sizes down: start 100 and size 301 give a center of 250.
            int childCenter = orientationHelper.bgdu(child) +
                    (orientationHelper.nvkl(child) / 2);
            // The absolute value of the distance towards the center
            int absDistanceToCenter = Math.abs(childCenter - center);
            // Strict less-than keeps the earlier child on a tie, so the lower index wins.
            if (absDistanceToCenter < absClosest)
            {
                absClosest = absDistanceToCenter;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * @return The distance from the center of the view to the center of the container
     */
    public static int distanceToCenter(View targetView, o50
            orientationHelper)
    {
        // Positive when the child center lies past the container center: child center 600 and
        // container center 540 give 60.
        final int childCenter =
                orientationHelper.bgdu(targetView) +
                        (orientationHelper.nvkl(targetView) / 2);
        final int containerCenter = orientationHelper.d() + orientationHelper
                .e() / 2;
        return childCenter - containerCenter;
    }

    /**
     * Calculate the distance towards the center
     */
    public final int[] calculateDistanceToFinalSnap(bgdu layoutManager,
            View targetView)
    {
        int[] out = new int[2];

        // out[0] uses the horizontal helper and out[1] the vertical one; an axis whose check fails
        // stays 0.
        if (layoutManager.h())
        {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        }
        else
        {
            out[0] = 0;
        }

        if (layoutManager.i())
        {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        }
        else
        {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Scrolls so the child nearest the center becomes centered. Does nothing without a
     * RecyclerView, a layout manager or any child.
     */
    public final void snapToTargetExistingView()
    {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null)
        {
            return;
        }
        bgdu layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
        {
            return;
        }

        View snapView = null;

        // If the layoutManager is vertical
        if (layoutManager.i())
        {
            snapView = findCenterView(layoutManager,
                    getVerticalHelper(layoutManager));
        }
        // If the layoutManager is horizontal
        else if (layoutManager.h())
        {
            snapView = findCenterView(layoutManager,
                    getHorizontalHelper(layoutManager));
        }

        if (snapView == null)
        {
            return;
        }

        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Skips the scroll call when the view is already centered on both axes.
        if (snapDistance[0] != 0 || snapDistance[1] != 0)
        {
            recyclerView.f0(snapDistance[0], snapDistance[1], false);
        }
    }
}
