/*
 * Turns detected gestures into actions on a shared AutoCursor. A fling that is long and fast
 * enough along its dominant axis passes a direction code to applyTrackerMotion. The release of a
 * double tap acts according to autoClickType, and a confirmed single tap performs a click when
 * autoClickType is nonzero. Each result is written straight into the AutoCursor's fields.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final AutoCursor autoCursor;

    public TouchGestureListener(AutoCursor autoCursor) {
        this.autoCursor = autoCursor;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger2.tag("AutoCursor").log("onFling flingEnabled:%s", autoCursor.flingEnabled);

        // Either event may be null. A fling is handled only when both exist and flingEnabled is
        // set. Every path records in menuShown whether the fling was consumed.
        if (e1 != null && e2 != null) {
            if (!autoCursor.flingEnabled) {
                autoCursor.menuShown = false;
                return false;
            }
        } else {
            autoCursor.menuShown = false;
            return false;
        }

        // The axis with the larger absolute distance decides the direction; a tie counts as
        // vertical.
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
            // Needs both a distance above dpiScaledValue and a speed above minFlingVelocity. For
            // example, with a threshold of 100, a fast 150 px move to the right passes 1 and one
            // to the left passes 3.
            if (Math.abs(diffX) > autoCursor.dpiScaledValue && Math.abs(velocityX) > autoCursor.minFlingVelocity) {
                if (diffX > 0.0F) {
                    AutoCursor.applyTrackerMotion(autoCursor, e1, e2, 1);
                } else {
                    AutoCursor.applyTrackerMotion(autoCursor, e1, e2, 3);
                }

                autoCursor.menuShown = true;
                return true;
            } else {
                autoCursor.menuShown = false;
                return false;
            }
        } else if (Math.abs(diffY) > autoCursor.dpiScaledValue && Math.abs(velocityY) > autoCursor.minFlingVelocity) {
            if (diffY > 0.0F) {
                AutoCursor.applyTrackerMotion(autoCursor, e1, e2, 2);
            } else {
                AutoCursor.applyTrackerMotion(autoCursor, e1, e2, 0);
            }

            autoCursor.menuShown = true;
            return true;
        } else {
            autoCursor.menuShown = false;
            return false;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Acts only on the ACTION_UP of the second tap, so each double tap triggers once.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            // autoClickType values other than 1, 2 and 3, including 0, do nothing here.
            switch (autoCursor.autoClickType) {
                case 1:
                    AutoCursor.runDoubleClickAction(autoCursor);
                    break;
                case 2:
                    autoCursor.trackerPosition.x = -1;
                    autoCursor.trackerPosition.y = -1;
                    autoCursor.lastMoveTime = System.currentTimeMillis();
                    autoCursor.removeCursor();
                    break;
                case 3:
                    autoCursor.showActionMenu(0, false);
            }
        }

        // The superclass returns false, so the event is never reported as consumed.
        return super.onDoubleTapEvent(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Logger2.tag("AutoCursor").log("onSingleTapConfirmed %s %s %s %s", e.getX(), e.getY(), e.getRawX(), e.getRawY());
        // An autoClickType of 0 disables tap clicks. This callback fires only after the detector
        // has ruled out a double tap.
        if (autoCursor.autoClickType != 0) {
            autoCursor.performClickAction();
        }

        return super.onSingleTapConfirmed(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Logger2.tag("AutoCursor").log("onSingleTapUp %s %s %s %s", e.getX(), e.getY(), e.getRawX(), e.getRawY());
        return super.onSingleTapUp(e);
    }
}
