/*
 * Handles the outcome of a dispatched gesture at a stored point for a shared ServiceState. A
 * cancelled gesture calls showCursorAt with the retry index raised by one, and a completed gesture
 * calls tapAt with the same point.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Point;

public final class GestureRetryCallback extends AccessibilityService.GestureResultCallback {
    public final ServiceState callback;
    public final Point point;
    public final int retryIndex;

    public GestureRetryCallback(ServiceState callback, Point point, int retryIndex) {
        this.callback = callback;
        this.point = point;
        this.retryIndex = retryIndex;
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        super.onCancelled(gestureDescription);
        // Each cancellation passes the next index on, so a cancel at index 2 calls showCursorAt
        // with 3.
        int nextRetry = this.retryIndex + 1;
        this.callback.showCursorAt(nextRetry, this.point);
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        super.onCompleted(gestureDescription);
        this.callback.tapAt(this.point);
    }
}
