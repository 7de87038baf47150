/*
 * Spring update listener that moves the cursor tracker along one axis, using the animation's
 * current value cut to an int: axis 0 sets X and any other value sets Y. When the spring reports
 * rest for the stored pointerId and current velocity, the listener cancels the animation and
 * removes itself.
 */
package unnamed;

import eu.galsano.ubktouch.ui.menu.cursor.CursorController;

public final class TrackerPositionUpdater implements PositionListener {
    public final int axis;
    public final AutoCursor owner;
    public final int pointerId;

    public TrackerPositionUpdater(AutoCursor owner, int pointerId, int axis) {
        this.axis = axis;
        this.owner = owner;
        this.pointerId = pointerId;
    }

    @Override // unnamed.PositionListener
    public final void onProgress(float value, SpringAnimator animation) {
        switch (this.axis) {
            case 0:
                CursorOverlay cursorOverlay = this.owner;
                CursorController cursorController = cursorOverlay.cursorView;
                // While cursorView is null no position is set, but the rest check below still
                // runs.
                if (cursorController != null) {
                    // The int cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
                    cursorController.tracker.setTrackerPositionX((int) animation.getValue());
                }
                if (animation.isAtRest(this.pointerId, animation.getVelocity())) {
                    // Cancelling and removing this listener stops further callbacks once the
                    // spring has settled.
                    animation.cancel();
                    animation.removeUpdateListener(this);
                }
                break;
            default:
                CursorOverlay cursorOverlay2 = this.owner;
                CursorController cursorController2 = cursorOverlay2.cursorView;
                if (cursorController2 != null) {
                    cursorController2.tracker.setTrackerPositionY((int) animation.getValue());
                }
                if (animation.isAtRest(this.pointerId, animation.getVelocity())) {
                    animation.cancel();
                    animation.removeUpdateListener(this);
                }
                break;
        }
    }
}
