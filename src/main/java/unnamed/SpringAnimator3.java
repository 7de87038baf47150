/*
 * Keeps one spring's current, start and target states with its config, listeners and a rest test.
 * setCurrentValue jumps the spring to a value: it schedules the spring by id, sends the value to
 * each listener's driver update listeners, then sets target and lastValue to it and zeroes
 * velocity.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SpringAnimator3 {

    /**
     * Shared by all instances: the first spring gets id "spring:0", the next "spring:1".
     */
    public static int sIdCounter = 0;

    public final String springId;
    public final FrameScheduler scheduler;

    public final SpringState current = new SpringState();
    public final SpringState start = new SpringState();
    public final SpringState target = new SpringState();

    public SpringConfig springConfig;
    public boolean active = true;

    public double displacementThreshold = 0.005;
    public final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();
    public double lastValue;
    public double lastDelta = 0;

    public SpringAnimator3(FrameScheduler scheduler) {
        this.scheduler = scheduler;
        this.springId = "spring:" + sIdCounter++;
        SpringConfig springConfig = SpringConfig.DEFAULT_SPRING;
        // If DEFAULT_SPRING is null, ErrorUtil.fail is called, and throw null raises a
        // NullPointerException should fail return.
        if (springConfig == null) {
            ErrorUtil.fail("springConfig is required");
            throw null;
        }
        this.springConfig = springConfig;
    }

    public final void setCurrentValue(double value) {
        current.value = value;
        scheduler.schedule(springId);
        for (SpringListener listener : listeners) {
            float currentValue = (float) current.value;
            SpringDriver driver = listener.driver;
            for (SpringUpdateListener updateListener : (CopyOnWriteArrayList<SpringUpdateListener>) driver.updateListeners) {
                updateListener.onUpdate(currentValue, driver);
            }
        }
        // Runs after the listeners, so they still see the old target and lastValue; afterwards
        // isAtRest holds while displacementThreshold is not negative.
        lastValue = target.value = current.value;
        current.velocity = 0;
    }

    /**
     * The spring is at rest when its speed is at most 0.005 and either the value moved no more
     * than displacementThreshold from lastValue or the tension is 0.
     */
    public final boolean isAtRest() {
        return Math.abs(current.velocity) <= 0.005 &&
               (Math.abs(lastValue - current.value) <= displacementThreshold ||
                springConfig.tension == 0);
    }
}
