package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value moved by a spring animation.
 *
 * <p>When created for a {@link WaveMenuView}, the instance instead switches between a drag spring
 * and a release spring, or eases its value without springs when the view does not use them.</p>
 */
public final class Spring {
    /**
     * In a spring made from a value this holds the CopyOnWriteArrayList of SpringListeners. In one
     * made for a WaveMenuView it holds the sub-spring that currently drives the view.
     */
    public Object listeners;
    public Object config;
    public float target;
    public float value;
    /**
     * In a value spring this holds the ShapeAppearanceOverlay force. In a view spring it holds the
     * release sub-spring and stays null until createSubSprings runs.
     */
    public Object spring;
    /**
     * In a value spring this holds the SpringAnimation. In a view spring it holds the drag
     * sub-spring, which is null until createSubSprings runs.
     */
    public Object animation;

    /**
     * Creates a spring resting at the given value.
     */
    public Spring(float initialValue) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.config = SpringConfig.DEFAULT_SPRING;
        this.target = 0.01f;

        PositionListener positionListener = new PositionListener(this);
        UpdateListener updateListener = new UpdateListener(0, this);
        this.value = initialValue;
        ShapeAppearanceOverlay force = new ShapeAppearanceOverlay(initialValue);
        force.setStiffness(1500.0f);
        force.setDamping(0.75f); // default damping
        spring = force;
        SpringValue springValue = new SpringValue();
        springValue.value = initialValue;
        SpringAnimation springAnimation = new SpringAnimation(springValue);
        animation = springAnimation;
        springAnimation.spring = force;
        springAnimation.value = initialValue;
        springAnimation.startValueIsSet = true;
        // Listeners may only be attached while the animation is not running.
        if (springAnimation.running) {
            Logger4.fail("Error: Update listeners must be added beforethe animation.");
            throw null;
        }
        // The contains checks keep each listener registered once.
        ArrayList updateListeners = springAnimation.updateListeners;
        if (!updateListeners.contains(positionListener)) {
            updateListeners.add(positionListener);
        }
        ArrayList endListeners = springAnimation.endListeners;
        if (!endListeners.contains(updateListener)) {
            endListeners.add(updateListener);
        }
    }

    /**
     * Creates a controller that drives the given view with a drag and a release spring.
     */
    public Spring(WaveMenuView config) {
        this.config = config;
    }

    /**
     * Stops the animation, jumps to the spring's final position and notifies all listeners of the
     * new value.
     */
    public void syncFromSpring() {
        SpringAnimation springAnimation = (SpringAnimation) animation;
        springAnimation.cancel();
        double realPosition = ((ShapeAppearanceOverlay) spring).finalPosition;
        // The animation value, its start flag and value are all set to the same final position.
        springAnimation.value = (float) realPosition;
        springAnimation.startValueIsSet = true;
        value = (float) realPosition;
        for (SpringListener listener : (CopyOnWriteArrayList<SpringListener>) listeners) {
            listener.onFrame(value, this);
        }
    }

    /**
     * Sets the configuration which defines this spring's stiffness and damping.
     *
     * @param config the spring configuration that applies to this spring
     */
    public void setConfig(SpringConfig config) {
        this.config = config;
        // Map the friction range 1..50 onto a damping ratio of 0.1..1.0
        float dampingRatio = (Math.max(1.0F, Math.min(50.0F, config.friction)) - 1.0F) / 49.0F * 0.9F + 0.1F;
        ShapeAppearanceOverlay spring = (ShapeAppearanceOverlay) this.spring;
        spring.setStiffness(config.tension);
        spring.setDamping(dampingRatio);
    }

    /**
     * Returns whether this spring is at rest, that is whether its animation is not running.
     */
    public boolean isFinished() {
        return !((SpringAnimation) animation).running;
    }

    /**
     * Sets the current position of the Spring immediately.
     *
     * @param position the position to set the spring to
     */
    public void snapTo(float position) {
        value = position;
        SpringAnimation springAnimation = (SpringAnimation) animation;
        springAnimation.cancel();
        springAnimation.value = position;
        springAnimation.startValueIsSet = true;
    }

    /**
     * Clears all listeners from this spring.
     */
    public void clearListeners() {
        ((CopyOnWriteArrayList) listeners).clear();
    }

    /**
     * Sets the final position of this spring and starts the animation if it is not already
     * running, notifying the listeners before it starts.
     *
     * @param newPosition the value to apply to the spring
     */
    public void setPosition(float newPosition) {

        SpringAnimation animation = (SpringAnimation) this.animation;
        CopyOnWriteArrayList<SpringListener> listeners = (CopyOnWriteArrayList<SpringListener>) this.listeners;

        ShapeAppearanceOverlay spring = (ShapeAppearanceOverlay) this.spring;

        float oldPosition = (float) spring.finalPosition;
        spring.finalPosition = newPosition;
        if (oldPosition != newPosition) {
            for (SpringListener listener : listeners) {
                listener.getClass();
            }
        }
        // Listeners are notified and the animation started only when it was idle. A running
        // animation only has its final position changed here.
        if (!animation.running) {
            for (SpringListener listener : listeners) {
                listener.onStart();
            }
            animation.start();
        }
    }

    /**
     * Stores the given value and passes it to the animation as its minimum visible change.
     *
     * @param target the value to store
     */
    public void setTarget(float target) {
        this.target = target;
        ((SpringAnimation) animation).setMinimumVisibleChange(target);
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

    /**
     * Adds a listener to this spring.
     *
     * @param listener the SpringListener to add to the current list of listeners
     */
    public void addListener(SpringListener listener) {
        ((CopyOnWriteArrayList) listeners).add(listener);
    }

    /**
     * Removes a listener from this spring.
     *
     * @param listener the SpringListener to remove from the current list of listeners
     */
    public void removeListener(SpringListener listener) {
        ((CopyOnWriteArrayList) listeners).remove(listener);
    }

    /** Stops the spring, removing all listeners. */
    public void cancel() {
        ((SpringAnimation) animation).cancel();
        ((CopyOnWriteArrayList) listeners).clear();
    }

    /**
     * Returns whether the current value lies within the given tolerance of another value.
     */
    public boolean isWithin(float otherValue, float tolerance) {
        // The bound is inclusive, so a difference equal to the tolerance counts as within.
        return Math.abs(value - otherValue) <= tolerance;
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
