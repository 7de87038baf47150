/*
 * A mutable record of one touch position in view-local and raw screen coordinates. It starts with
 * isNull true and every coordinate at -1.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPoint {
    public boolean isNull = true;
    public float x = -1F;
    public float y = -1F;
    public float rawX = -1F;
    public float rawY = -1F;

    @Override
    public final String toString() {
        return "TouchPoint{x=".concat(String.valueOf(x)).concat(", y=").concat(String.valueOf(y)).concat(", rawX=").concat(String.valueOf(rawX)).concat(", rawY=").concat(String.valueOf(rawY)).concat(", isNull=").concat(String.valueOf(isNull)).concat(" }");
    }

    public void update(MotionEvent event) {
        // Nothing here sets the marker back to true, so once update runs the point stays marked as
        // filled.
        isNull = false;
        x = event.getX();
        y = event.getY();
        rawX = event.getRawX();
        rawY = event.getRawY();
    }
}
