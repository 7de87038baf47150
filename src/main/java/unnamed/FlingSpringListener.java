package unnamed;

/**
 * Ends a tracker fling: when the spring of one axis comes to rest on its target and the other
 * axis's spring has stopped too, the tick is cleared and the cursor removed, as at the end of the
 * animated fling.
 */
public final class FlingSpringListener implements SpringListener {
    public final AutoCursor owner;
    public final int target;
    public final int axis;

    public FlingSpringListener(AutoCursor owner, int target, int axis) {
        this.owner = owner;
        this.target = target;
        this.axis = axis;
    }

    @Override
    public final void onEnd(Spring spring) {
        spring.removeListener(this);
        Spring other = this.axis == 0 ? this.owner.springY : this.owner.springX;
        if (other.isFinished()) {
            new CursorActionTask(this.owner, 6).run();
        }
    }
}
