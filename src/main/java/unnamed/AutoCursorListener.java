/*
 * Routes menu events from a filter menu to the shared AutoCursor owner. Expanding makes the menu
 * window non-focusable. Collapsing removes the menu view and restarts the timeout timer. Numbered
 * actions show feedback, switch the cursor state, click, or remove the cursor.
 */
package unnamed;

import android.graphics.Point;

import eu.galsano.ubktouch.ui.menu.cursor.CursorController;

public final class AutoCursorListener implements FilterListener {

    public final AutoCursor owner;

    public AutoCursorListener(AutoCursor autoCursor) {
        this.owner = autoCursor;
    }

    @Override
    public final void onMenuExpand() {
        AppUtil.makeNotFocusable(owner.windowManager, owner.menuLayout);
    }

    @Override
    public final void onMenuCollapse() {
        owner.removeMenuView();

        Logger3.getLogger("UBK_AutoCursor").debug("startTimeoutTimer onMenuCollapse");

        owner.startTimeoutTimer();
    }

    @Override
    public final void onMenuAction(int id) {
        final AutoCursor owner = this.owner;

        // Action ids other than 0 to 3 match no case and are ignored.
        switch (id) {
            case 0:
                if (owner.isCursorOutsideTracker()) {
                    final Point lastPoint = owner.lastPoint;
                    // The service is given a new Point built from the last point's coordinates
                    // rather than the owner's own Point object.
                    BaseAccessibleService.instance.showFeedbackAt(new Point(lastPoint.x, lastPoint.y));
                }
                break;
            case 1:
                // toggle the cursor state between 0 and 2
                if (owner.cursorState == 0) {
                    owner.cursorState = 2;
                } else {
                    // Any state other than 0 lands here and becomes 0, not only 2.
                    owner.cursorState = 0;
                }

                final CursorController cursorController = owner.cursorController;
                // Both the cursor view and the tracker are invalidated so that they redraw with
                // the new state on the next animation frame.
                cursorController.cursorView.postInvalidateOnAnimation();
                cursorController.tracker.postInvalidateOnAnimation();

                break;
            case 2:
                AutoCursor.performClick(owner);
                break;
			case 3:
				owner.removeCursor2();
				break;
        }
    }
}
