/*
 * Shows a tap or long press on the service's cursor overlay at a point, in two steps. Modes 0 and
 * 1 run first: they clear other cursors and queue a fresh action in mode 2 or 3 through
 * ThreadPoolManager. Mode 2 then sets up the overlay at the point and animates a click, while any
 * other mode does the same with a long press.
 */
package unnamed;

import android.graphics.Point;
import android.view.Gravity;


public final class CursorTapAction implements Task {
    public final int mode;
    public final BaseAccessibleService owner;
    public final Point point;

    public CursorTapAction(BaseAccessibleService owner, Point point, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.point = point;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // With no window manager the action ends here and the second step is never queued.
                if (owner.windowManager != null) {
                    owner.clearOtherCursors(-2);
                    ThreadPoolManager.runTask(new CursorTapAction(owner, point, 2), 2);
                    return;
                }
                return;
            case 1:
                if (owner.windowManager != null) {
                    owner.clearOtherCursors(-2);
                    ThreadPoolManager.runTask(new CursorTapAction(owner, point, 3), 2);
                    return;
                }
                return;
            case 2:
                if (owner.cursorView == null) {
                    // Created lazily and kept on the owner, so later actions and both drawing
                    // modes reuse one overlay.
                    owner.cursorView = new CursorOverlay(owner.getApplicationContext(), owner.windowManager, Gravity.BOTTOM, owner.prefs, owner.getScreenSize(), owner.getScreenRotation());
                }
                // Repositioned on every run using the current screen size and rotation, not those
                // captured when the overlay was built.
                owner.cursorView.restore(Gravity.BOTTOM, point.x, point.y, owner.getScreenSize(), owner.getScreenRotation());
                CursorOverlay cursorOverlay = owner.cursorView;
                Logger3.tag("UBK_Cursor").debug("Cursor endDraw");
                MultiHolder cursorController = cursorOverlay.cursor;
                // If cursor is null, only the repositioning and log line take effect.
                if (cursorController != null) {
                    cursorController.animateClick(true);
                    return;
                }
                return;
            default:
                // Any mode other than 0, 1 or 2 lands here, so 3 and unexpected values both
                // long-press.
                if (owner.cursorView == null) {
                    owner.cursorView = new CursorOverlay(owner.getApplicationContext(), owner.windowManager, Gravity.BOTTOM, owner.prefs, owner.getScreenSize(), owner.getScreenRotation());
                }
                owner.cursorView.restore(Gravity.BOTTOM, point.x, point.y, owner.getScreenSize(), owner.getScreenRotation());
                CursorOverlay cursorOverlay2 = owner.cursorView;
                Logger3.tag("UBK_Cursor").debug("Cursor longClick");
                MultiHolder cursorController2 = cursorOverlay2.cursor;
                if (cursorController2 != null) {
                    cursorController2.longPress(true);
                    return;
                }
                return;
        }
    }
}
