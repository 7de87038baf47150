package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Point;

/**
 * Outcome of GlobalActionController.tapAt, as GestureRetryCallback is for the service: completion
 * taps the point, cancellation dispatches again with the retry index raised by one.
 */
public final class TapRetryCallback extends AccessibilityService.GestureResultCallback {
    public final GlobalActionController owner;
    public final Point point;
    public final int retryIndex;

    public TapRetryCallback(GlobalActionController owner, Point point, int retryIndex) {
        this.owner = owner;
        this.point = point;
        this.retryIndex = retryIndex;
    }

    @Override
    public void onCancelled(GestureDescription gestureDescription) {
        super.onCancelled(gestureDescription);
        owner.tapAt(retryIndex + 1, point);
    }

    @Override
    public void onCompleted(GestureDescription gestureDescription) {
        super.onCompleted(gestureDescription);
        owner.tapPoint(point);
    }
}
