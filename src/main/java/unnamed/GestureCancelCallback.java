/*
 * Falls back to a node action when a dispatched gesture is cancelled: mode 0 clicks and any other
 * mode long-clicks at the stored point through the owning service state.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Point;
import android.view.accessibility.AccessibilityNodeInfo;

public final class GestureCancelCallback extends AccessibilityService.GestureResultCallback {
    public final int mode;
    public final ServiceState owner;
    public final Point point;

    public GestureCancelCallback(ServiceState owner, Point point, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.point = point;
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        switch (mode) {
            case 0:
                // Runs only on cancellation; onCompleted is not overridden, so a completed gesture
                // triggers nothing.
                super.onCancelled(gestureDescription);
                owner.performActionOnNode(AccessibilityNodeInfo.ACTION_CLICK, point);
                return;
            default:
                super.onCancelled(gestureDescription);
                owner.performActionOnNode(AccessibilityNodeInfo.ACTION_LONG_CLICK, point);
                return;
        }
    }
}
