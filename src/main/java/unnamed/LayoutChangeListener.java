package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.ViewTreeObserver;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * Watches the bottom-right corner view of an EdgeTriggerManager (kind 5): when the screen turns or
 * the view moves, the sides and rotation are measured again and the triggers are rebuilt.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int[] location = new int[2];
        EdgeTriggerManager edgeTriggerManager = (EdgeTriggerManager) this.target;
        Context context = edgeTriggerManager.context;
        edgeTriggerManager.rightTrigger.getLocationOnScreen(location);
        int[] lastPosition = edgeTriggerManager.lastPosition;
        boolean positionChanged;
        // A position equal to the stored one, or to it with x and y swapped, counts as unchanged
        if ((lastPosition[0] == location[0] || lastPosition[0] == location[1]) && (lastPosition[1] == location[1] || lastPosition[1] == location[0])) {
            positionChanged = false;
        } else {
            // The new position is stored and the screen is measured again. shortSide
            // always gets the smaller dimension, whatever the orientation.
            lastPosition[0] = location[0];
            lastPosition[1] = location[1];
            Point realScreenSize = AppUtil.getRealScreenSize(edgeTriggerManager.windowManager);
            int x = realScreenSize.x;
            int y = realScreenSize.y;
            if (x < y) {
                edgeTriggerManager.shortSide = x;
                edgeTriggerManager.longSide = y;
            } else {
                edgeTriggerManager.shortSide = y;
                edgeTriggerManager.longSide = x;
            }
            positionChanged = true;
        }
        // Both coordinates are shifted by one before they are compared. Example: (0, 500)
        // becomes (1, 501), which gives rotation 1. (0, 0) becomes (1, 1), and 1 < 1 is
        // false, so it gives rotation 2.
        Point point = new Point(location[0] + 1, location[1] + 1);
        boolean refresh = true;
        if (point.x < point.y) {
            if (edgeTriggerManager.rotation != 1) {
                edgeTriggerManager.rotation = 1;
            } else {
                refresh = positionChanged;
            }
        } else if (edgeTriggerManager.rotation != 2) {
            edgeTriggerManager.rotation = 2;
        } else {
            refresh = positionChanged;
        }
        // A refresh happens when the rotation code changes or the position moved: the slider is
        // removed and the triggers are added again.
        if (refresh) {
            AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_REMOVE_SLIDER"));
            AccessibilityUtils.sendAddTrigger(context);
        }
    }
}
