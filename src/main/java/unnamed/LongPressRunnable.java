/*
 * A Runnable, scheduled for an auto cursor, that performs one timed cursor action chosen by kind.
 * It can start a long-press drag, remove an idle cursor, pass a tick value to the cursor
 * controller, or reset and remove the cursor. All state lives on the AutoCursor; this object only
 * holds the cursor and the kind.
 */
package unnamed;

import android.graphics.Point;

import com.syvetor.model.PointPath;

import java.util.ArrayList;


/**
 * Kind picks the action: 0 starts a long-press drag, 1 clears an idle cursor, 2 to 4 pass 3, 2 and
 * 1 to the cursor's setTick, and anything else passes -1 and removes the cursor.
 */
public final class LongPressRunnable implements Runnable {
    public final int kind;
    public final AutoCursor cursor;

    public LongPressRunnable(AutoCursor cursor, int kind) {
        this.kind = kind;
        this.cursor = cursor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AutoCursor autoCursor = this.cursor;
        switch (this.kind) {
            case 0:
                // dragging is set before feedback is given. The later check adds the start point
                // only if dragging is still true at that moment.
                autoCursor.dragging = true;
                ArrayList arrayList = autoCursor.pendingActions;
                // The path is cleared before the drag point is added, so a new gesture starts at
                // the cursor point.
                arrayList.clear();
                // Vibration happens on every long press, using the cursor's period and
                // follow-system setting. The sound plays only when longPressSound is non-zero.
                AppUtil.vibrateFeedback(autoCursor.longPressVibratePeriod, autoCursor.context, autoCursor.longPressVibrateFollowSystem);
                if (autoCursor.longPressSound.intValue() != 0) {
                    // The service instance is cast and used directly, so this branch needs the
                    // accessibility service to be running.
                    ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                    serviceState.playSound(serviceState.cursorLongPressLoadedId, serviceState.cursorLongPressSoundId);
                }
                if (autoCursor.dragging) {
                    // The cursor's origin becomes the first point of the new drag path.
                    Point point = autoCursor.origin;
                    arrayList.add(new PointPath(point.x, point.y));
                }
                AutoCursorView autoCursorView = (AutoCursorView) autoCursor.cursor.second;
                if (autoCursorView != null) {
                    autoCursorView.setAnimationState(2);
                }
                autoCursor.cursor.longPress(false);
                autoCursor.cancelLongPress();
                return;
            case 1:
                // The cursor is removed only when no touch is in progress. Before removal the
                // tracker is reset to -1, -1 and lastMoveTime is set to now.
                if (!autoCursor.touching) {
                    autoCursor.trackerPosition.x = -1;
                    autoCursor.trackerPosition.y = -1;
                    autoCursor.lastMoveTime = System.currentTimeMillis();
                    autoCursor.removeCursor();
                    return;
                }
                return;
            case 2:
                // Kinds 2 to 4 only forward a tick value, and they do nothing when the cursor
                // controller is null.
                MultiHolder cursorController = autoCursor.cursor;
                if (cursorController != null) {
                    cursorController.setTick(3);
                    return;
                }
                return;
            case 3:
                MultiHolder cursorController2 = autoCursor.cursor;
                if (cursorController2 != null) {
                    cursorController2.setTick(2);
                    return;
                }
                return;
            case 4:
                MultiHolder cursorController3 = autoCursor.cursor;
                if (cursorController3 != null) {
                    cursorController3.setTick(1);
                    return;
                }
                return;
            default:
                // Unlike kind 1, this branch ignores touching and leaves lastMoveTime alone. It
                // passes -1 before resetting the tracker and removing the cursor.
                MultiHolder cursorController4 = autoCursor.cursor;
                if (cursorController4 != null) {
                    cursorController4.setTick(-1);
                }
                autoCursor.trackerPosition.x = -1;
                autoCursor.trackerPosition.y = -1;
                autoCursor.removeCursor();
                return;
        }
    }
}
