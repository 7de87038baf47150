package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

/**
 * Below API 26: sends the next queued gesture once one is done. A cancelled gesture stops the
 * chain: the service then drops what is left.
 */
public final class GestureChainCallback extends AccessibilityService.GestureResultCallback {
    public final BaseAccessibleService service;
    public final int menuId;

    public GestureChainCallback(BaseAccessibleService service, int menuId) {
        this.service = service;
        this.menuId = menuId;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        service.strokeCount++;
        service.dispatchGestures(menuId);
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        service.gestureCancelled = true;
        service.dispatchGestures(menuId);
    }
}
