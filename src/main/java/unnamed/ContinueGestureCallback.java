package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.PathMeasure;

/**
 * Sends the next queued stroke once one is done. A cancelled stroke stops the chain: the service
 * then drops what is left.
 */
public final class ContinueGestureCallback extends AccessibilityService.GestureResultCallback {
    public final BaseAccessibleService service;
    public final boolean checkTrigger;
    public final PathMeasure measure;
    public final float[] nextStart;
    public final int menuId;

    public ContinueGestureCallback(BaseAccessibleService service, boolean checkTrigger, PathMeasure measure, float[] nextStart, int menuId) {
        this.service = service;
        this.checkTrigger = checkTrigger;
        this.measure = measure;
        this.nextStart = nextStart;
        this.menuId = menuId;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        service.strokeCount++;
        service.dispatchGesturesContinue(menuId, checkTrigger);
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        service.gestureCancelled = true;
        service.dispatchGesturesContinue(menuId, checkTrigger);
    }
}
