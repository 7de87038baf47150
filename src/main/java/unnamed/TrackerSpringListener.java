package unnamed;

/**
 * Moves the auto cursor's tracker with one of its two springs: axis 0 drives the tracker's x and
 * any other axis its y, redrawing the tracker at each frame.
 */
public final class TrackerSpringListener implements SpringListener {
    public final AutoCursor owner;
    public final int axis;

    public TrackerSpringListener(AutoCursor owner, int axis) {
        this.owner = owner;
        this.axis = axis;
    }

    @Override
    public final void onFrame(float value, Spring spring) {
        MultiHolder holder = this.owner.cursor;
        AutoCursorView view = holder != null ? (AutoCursorView) holder.second : null;
        if (view == null) {
            return;
        }
        if (this.axis == 0) {
            view.trackerX = (int) value;
        } else {
            view.trackerY = (int) value;
        }
        view.postInvalidateOnAnimation();
    }
}
