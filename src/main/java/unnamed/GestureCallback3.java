/*
 * Gesture result callback that returns control to a CustomController. Whether the gesture
 * completes or is cancelled, the controller's dispatchQueuedGestures runs with the same gesture
 * id.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

public final class GestureCallback3 extends AccessibilityService.GestureResultCallback {
    public final CustomController service;
    public final int gestureId;

    public GestureCallback3(CustomController service, int gestureId) {
        super();
        this.service = service;
        this.gestureId = gestureId;
    }

    @Override
    public void onCompleted(GestureDescription gestures) {
        super.onCompleted(gestures);
        this.service.dispatchQueuedGestures(this.gestureId);
    }

    @Override
    public void onCancelled(GestureDescription gestures) {
        super.onCancelled(gestures);
        CustomController service = this.service;
        // A cancel also increments the controller's retryCount before the next dispatch, so the
        // controller can count the cancels.
        ++service.retryCount;
        service.dispatchQueuedGestures(this.gestureId);
    }
}
