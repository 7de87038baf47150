package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.PathMeasure;

/**
 * Sends the next queued gesture (below API 26) or stroke (the continued strokes) once one is done.
 * A cancelled one stops the chain: the service then drops what is left.
 */
public final class ContinueGestureCallback extends AccessibilityService.GestureResultCallback {
    public final BaseAccessibleService service;
    public final boolean continued;
    public final boolean checkTrigger;
    public final int menuId;

    public ContinueGestureCallback(BaseAccessibleService service, int menuId) {
        this.service = service;
        this.continued = false;
        this.checkTrigger = false;
        this.menuId = menuId;
    }

    public ContinueGestureCallback(BaseAccessibleService service, boolean checkTrigger, PathMeasure measure, float[] nextStart, int menuId) {
        this.service = service;
        this.continued = true;
        this.checkTrigger = checkTrigger;
        this.menuId = menuId;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        service.strokeCount++;
        dispatchNext();
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        service.gestureCancelled = true;
        dispatchNext();
    }

    private void dispatchNext() {
        if (continued) {
            service.dispatchGesturesContinue(menuId, checkTrigger);
        } else {
            service.dispatchGestures(menuId);
        }
    }
}
