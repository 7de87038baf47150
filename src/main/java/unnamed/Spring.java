package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value moved by a spring animation.
 *
 * <p>When created for a {@link WaveMenuView}, the instance instead switches between a drag spring
 * and a release spring, or eases its value without springs when the view does not use them.</p>
 * That mode serves only the older wave menu view; its members stand in SpringOrphanBranches.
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
     * In a value spring this holds the SpringForce. In a view spring it holds the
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

        // Each frame of the animation moves value and reaches the listeners; its end reaches them too.
        DynamicAnimation.OnAnimationUpdateListener positionListener = (anim, frameValue, velocity) -> {
            value = frameValue;
            for (SpringListener listener : (CopyOnWriteArrayList<SpringListener>) listeners) {
                listener.onFrame(frameValue, this);
            }
        };
        DynamicAnimation.OnAnimationEndListener updateListener = (anim, canceled, endValue, velocity) -> {
            for (SpringListener listener : (CopyOnWriteArrayList<SpringListener>) listeners) {
                listener.onEnd(this);
            }
        };
        this.value = initialValue;
        SpringForce force = new SpringForce(initialValue);
        force.setStiffness(1500.0f);
        force.setDampingRatio(0.75f); // default damping
        spring = force;
        FloatValueHolder springValue = new FloatValueHolder(initialValue);
        SpringAnimation springAnimation = new SpringAnimation(springValue);
        animation = springAnimation;
        springAnimation.setSpring(force);
        springAnimation.setStartValue(initialValue);
        // Listeners may only be attached while the animation is not running; each is registered once.
        springAnimation.addUpdateListener(positionListener);
        springAnimation.addEndListener(updateListener);
    }

    /**
     * Stops the animation, jumps to the spring's final position and notifies all listeners of the
     * new value.
     */
    public void syncFromSpring() {
        SpringAnimation springAnimation = (SpringAnimation) animation;
        springAnimation.cancel();
        double realPosition = ((SpringForce) spring).getFinalPosition();
        // The animation value, its start flag and value are all set to the same final position.
        springAnimation.setStartValue((float) realPosition);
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
        SpringForce spring = (SpringForce) this.spring;
        spring.setStiffness(config.tension);
        spring.setDampingRatio(dampingRatio);
    }

    /**
     * Returns whether this spring is at rest, that is whether its animation is not running.
     */
    public boolean isFinished() {
        return !((SpringAnimation) animation).isRunning();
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
        springAnimation.setStartValue(position);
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

        SpringForce spring = (SpringForce) this.spring;

        float oldPosition = spring.getFinalPosition();
        spring.setFinalPosition(newPosition);
        if (oldPosition != newPosition) {
            for (SpringListener listener : listeners) {
                listener.getClass();
            }
        }
        // Listeners are notified and the animation started only when it was idle. A running
        // animation only has its final position changed here.
        if (!animation.isRunning()) {
            for (SpringListener listener : listeners) {
                listener.onStart();
            }
            animation.start();
        }
    }

    /** Sets the speed, in units per second, that the next animation starts with. */
    public void setVelocity(float velocity) {
        ((SpringAnimation) animation).setStartVelocity(velocity);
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

}
