package unnamed;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

import eu.galsano.ubktouch.ui.animator.SpringAnimatorBackend;

import java.util.HashMap;

/**
 * The menus' and cursor's spring: a value that moves towards its end value under a tension and
 * friction, telling its PositionListeners at every frame. It runs on Rebound's springs.
 */
public final class SpringAnimator {
    public static final SpringAnimatorBackend DEFAULT_BACKEND = SpringAnimatorBackend.REBOUND;
    private static SpringSystem system;

    public final Spring spring;
    public SpringConfig config;
    private final HashMap<PositionListener, SpringListener> listeners = new HashMap<>();

    private SpringAnimator(Spring spring) {
        this.spring = spring;
    }

    public static SpringAnimator create(SpringAnimatorBackend backend) {
        if (system == null) system = SpringSystem.create();
        return new SpringAnimator(system.createSpring());
    }

    public final SpringAnimator setConfig(SpringConfig config) {
        this.config = config;
        spring.setSpringConfig(new com.facebook.rebound.SpringConfig(config.tension, config.friction));
        return this;
    }

    // Below this distance from the end value, and this speed, the spring counts as at rest.
    public final SpringAnimator setRestThreshold(float threshold) {
        spring.setRestDisplacementThreshold(threshold);
        spring.setRestSpeedThreshold(threshold);
        return this;
    }

    public final float getRestThreshold() {
        return (float) spring.getRestDisplacementThreshold();
    }

    public final boolean isAtRest() {
        return spring.isAtRest();
    }

    public final void setAtRest() {
        spring.setAtRest();
    }

    public final float getCurrentValue() {
        return (float) spring.getCurrentValue();
    }

    public final void setCurrentValue(float value) {
        spring.setCurrentValue(value);
    }

    public final void setEndValue(float value) {
        spring.setEndValue(value);
    }

    public final boolean isAtValue(float value, float threshold) {
        return Math.abs(spring.getCurrentValue() - value) <= threshold;
    }

    public final SpringConfig getConfig() {
        return config;
    }

    public final void setVelocity(float velocity) {
        spring.setVelocity(velocity);
    }

    // Every frame tells the listener the new value through onProgress; onMove then onEnd follow
    // when the spring comes to rest (a listener may move the spring there without a loop).
    public final void addListener(PositionListener listener) {
        SpringAnimator animator = this;
        SpringListener springListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                listener.onProgress((float) s.getCurrentValue(), animator);
            }

            @Override
            public void onSpringAtRest(Spring s) {
                listener.onMove((float) s.getCurrentValue(), animator);
                listener.onEnd();
            }
        };
        listeners.put(listener, springListener);
        spring.addListener(springListener);
    }

    public final void removeListener(PositionListener listener) {
        SpringListener springListener = listeners.remove(listener);
        if (springListener != null) spring.removeListener(springListener);
    }

    public final void removeAllListeners() {
        listeners.clear();
        spring.removeAllListeners();
    }

    public final void destroy() {
        spring.destroy();
    }

    // Stops the spring where it is, at rest on its current value.
    public final void cancel() {
        spring.setAtRest();
    }

    // Moves the spring to this value at once, at rest there.
    public final void setPosition(float value) {
        spring.setCurrentValue(value);
    }

    // The value the spring moves towards from where it is.
    public final void setTarget(float value) {
        spring.setEndValue(value);
    }
}
