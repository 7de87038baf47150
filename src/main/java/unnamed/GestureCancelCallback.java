package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Point;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Fallback for a cancelled gesture: acts on the node at the same point instead.
 */
public final class GestureCancelCallback extends AccessibilityService.GestureResultCallback {
    public final int mode;
    public final ServiceState owner;
    public final Point point;

    public GestureCancelCallback(ServiceState serviceState, Point point, int i) {
        this.mode = i;
        this.owner = serviceState;
        this.point = point;
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        int i = this.mode;
        Point point = this.point;
        ServiceState serviceState = this.owner;
        switch (i) {
            case 0:
                super.onCancelled(gestureDescription);
                serviceState.performActionOnNode(AccessibilityNodeInfo.ACTION_CLICK, point);
                return;
            default:
                super.onCancelled(gestureDescription);
                serviceState.performActionOnNode(AccessibilityNodeInfo.ACTION_LONG_CLICK, point);
                return;
        }
    }
}
