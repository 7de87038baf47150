package unnamed;

/**
 * The wave-view mode of Spring: the constructor for a WaveMenuView and the drag/release sub-spring
 * methods that only WaveMenuView calls (WaveMenuView is the older wave menu, which the live
 * CursorMenuView replaces and nothing in the app builds; nothing calls this constructor). Moved
 * unchanged out of Spring; this file stays out of the build.
 */
public abstract class SpringOrphanBranches {
    /**
     * Creates a controller that drives the given view with a drag and a release spring.
     */
    public Spring(WaveMenuView config) {
        this.config = config;
    }

    /**
     * Moves the spring to a new end value.
     *
     * @param endValue the new value to spring towards
     * @param isDrag a flag indicating if the source of the change is from a drag.
     */
    public void animateTo(float endValue, boolean isDrag) {
        // The target is stored even when springs are off, so the easing path in advanceFrame heads
        // for it.
        target = endValue;

        WaveMenuView widget = (WaveMenuView) config;

        if (!widget.useSpring) {
            return;
        }

        createSubSprings();
        // A drag uses the sub-spring kept in animation, and anything else uses the one kept in
        // spring.
        Spring spring = isDrag ? (Spring) this.animation : (Spring) this.spring;
        // Stop and sync the current spring, then continue from its value on the desired spring

        if (spring != (Spring) listeners) {
            // The value is read before syncFromSpring overwrites it with the final position.
            // Snapping the new spring to it keeps the view from jumping.
            float currentValue = ((Spring) listeners).value;
            ((Spring) listeners).removeListener(widget);
            ((Spring) listeners).syncFromSpring();
            spring.snapTo(currentValue);
            spring.addListener(widget);
            // From here on, listeners points to the newly active sub-spring.
            listeners = spring;
        }

        ((Spring) listeners).setPosition(endValue);
    }

    /** Resets the state of the Spring. */
    public void reset() {
        value = 0.0F;
        target = 0.0F;
        if (((WaveMenuView) config).useSpring) {
            // The sub-springs must exist before the casts below.
            createSubSprings();
            ((Spring) listeners).snapTo(0.0F);
            ((Spring) listeners).setPosition(0.0F);
            ((Spring) listeners).syncFromSpring();
        }
    }

    /**
     * Advances the value by one frame.
     *
     * @param frameTimeMs the time since the last frame in milliseconds
     * @param dragging whether the change comes from a drag
     * @return whether the value is still moving
     */
    public boolean advanceFrame(float frameTimeMs, boolean dragging) {
        if (((WaveMenuView) config).useSpring) {
            Spring current = (Spring) listeners;
            // In spring mode a frame only reports whether the active sub-spring is still moving,
            // and value is not updated.
            if (current == null || current.isFinished()) {
                return false;
            }
        } else {

            // Tau is 60 ms, or 45 ms while dragging. A 16 ms frame gives a factor of 1 -
            // e^(-16/60) ≈ 0.234, and a 0 ms frame gives 0.
            float targetDuration = 60.0F;
            if (dragging) {
                targetDuration = 45.0F;
            }

            // Calculate tau (time constant)
            float tau = targetDuration;

            float dtMs = frameTimeMs;

            // Calculate the interpolation factor
            float interpolationFactor = (float) (1.0f - Math.exp(-dtMs / tau));

            // Stop animation if very close to target
            if (Math.abs(target - (value = Easing.approach(target, value, interpolationFactor, value))) < 0.5f) {
                value = target;
                return false;
            }
        }
        return true;
    }

    /** Initializes the sub-springs used for drag and release animations. */
    public void createSubSprings() {
        WaveMenuView widget = (WaveMenuView) config;
        // Sub-springs are created only once. Later calls keep the existing ones and their state.
        if ((Spring) animation != null) {
            return;
        }

        // Initialize Drag Spring
        Spring dragSpring = new Spring(value);
        dragSpring.setConfig(widget.dragSpring);
        animation = dragSpring;

        // Initialize Release Spring
        Spring idleSpring = new Spring(value);
        idleSpring.setConfig(widget.releaseSpring);
        spring = idleSpring;

        ((Spring) animation).setTarget(0.5f);
        ((Spring) spring).setTarget(0.5f);

        // Attach listener to drag spring by default
        Spring drag = (Spring) animation;
        // The drag spring is active by default until animateTo switches it.
        listeners = drag;
        drag.addListener(widget);
    }
}
