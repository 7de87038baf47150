package unnamed;

import android.graphics.Point;

import com.syvetor.model.PointPath;

import java.util.ArrayList;

import eu.galsano.ubktouch.ui.menu.cursor.CursorController;
import eu.galsano.ubktouch.ui.menu.cursor.GlowCursorView;

/**
 * Kind picks the action: 0 starts a long-press drag, 1 clears an idle cursor, 2 to 4 pass 3, 2 and
 * 1 to updateTrackerTick, and anything else passes -1 and removes the cursor.
 */
public final class CursorTask implements Runnable {
    public final int kind;
    public final AutoCursor cursor;

    public CursorTask(AutoCursor autoCursor, int i) {
        this.kind = i;
        this.cursor = autoCursor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AutoCursor autoCursor = this.cursor;
        switch (this.kind) {
            case 0:
                autoCursor.dragging = true;
                ArrayList arrayList = autoCursor.listeners;
                // The path is cleared before the drag point is added, so a new gesture starts at
                // dragPoint.
                arrayList.clear();
                AppUtil.vibrateDefault(autoCursor.longPressVibratePeriod, autoCursor.context, autoCursor.longPressVibrateFollowSystem);
                // The sound plays only when longPressSound is non-zero. Unboxing throws
                // NullPointerException if it is null.
                if (autoCursor.longPressSound.intValue() != 0) {
                    ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                    serviceState.playSound(serviceState.cursorLongPressLoadedId, serviceState.cursorLongPressSoundId);
                }
                if (autoCursor.dragging) {
                    Point point = autoCursor.dragPoint;
                    arrayList.add(new PointPath(point.x, point.y));
                }
                GlowCursorView glowCursorView = autoCursor.cursorController.tracker;
                if (glowCursorView != null) {
                    glowCursorView.animateState(2);
                }
                autoCursor.cursorController.setVisible(false);
                autoCursor.stopLongPressTimer();
                return;
            case 1:
                // Only an idle cursor is cleared; otherwise this run does nothing. -1,-1 is the
                // cleared menu point.
                if (autoCursor.isCursorIdle()) {
                    autoCursor.menuPoint.x = -1;
                    autoCursor.menuPoint.y = -1;
                    autoCursor.lastEventTime = System.currentTimeMillis();
                    autoCursor.removeCursor2();
                    return;
                }
                return;
            case 2:
                CursorController cursorController = autoCursor.cursorController;
                if (cursorController != null) {
                    cursorController.updateTrackerTick(3);
                    return;
                }
                return;
            case 3:
                CursorController cursorController2 = autoCursor.cursorController;
                if (cursorController2 != null) {
                    cursorController2.updateTrackerTick(2);
                    return;
                }
                return;
            case 4:
                CursorController cursorController3 = autoCursor.cursorController;
                if (cursorController3 != null) {
                    cursorController3.updateTrackerTick(1);
                    return;
                }
                return;
            default:
                CursorController cursorController4 = autoCursor.cursorController;
                if (cursorController4 != null) {
                    cursorController4.updateTrackerTick(-1);
                }
                // Unlike kind 1, this path clears the menu point and removes the cursor without
                // checking idleness or updating lastEventTime.
                autoCursor.menuPoint.x = -1;
                autoCursor.menuPoint.y = -1;
                autoCursor.removeCursor2();
                return;
        }
    }
}
