/*
 * Position callback that clears an AutoCursor's on-screen state. On each onMove it sets the cursor
 * controller's selection to -1 when a controller exists, marks menuPoint as (-1, -1), and then
 * calls removeCursor2. The position and animator arguments are ignored, and mode 0 runs the same
 * steps as every other mode.
 */
package unnamed;

import android.graphics.Point;

import eu.galsano.ubktouch.ui.menu.cursor.CursorController;

public final class CursorResetListener implements PositionListener {

    public final int mode;
    public final AutoCursor owner;

    public CursorResetListener(AutoCursor cursor, int mode) {
        this.mode = mode;
        this.owner = cursor;
    }

    @Override
    public final void onMove(float position, SpringAnimator springAnimator) {
        switch (this.mode) {
            case 0:
                final AutoCursor autoCursor0 = this.owner;
                CursorController cursorController0 = autoCursor0.cursorController;
                // cursorController may be null; the point reset and the removal still run in that
                // case.
                if (cursorController0 != null) {
                    cursorController0.setSelection(-1);
                }
                Point point0 = autoCursor0.menuPoint;
                point0.x = -1;
                point0.y = -1;
                autoCursor0.removeCursor2();
                break;
            default:
                final AutoCursor autoCursor1 = this.owner;
                CursorController cursorController1 = autoCursor1.cursorController;
                if (cursorController1 != null) {
                    cursorController1.setSelection(-1);
                }
                Point point1 = autoCursor1.menuPoint;
                point1.x = -1;
                point1.y = -1;
                autoCursor1.removeCursor2();
                break;
        }
    }
}
