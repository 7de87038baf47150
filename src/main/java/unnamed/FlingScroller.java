/*
 * Turns the last position into a spring-driven settle. onScaleChanged clamps an incoming value,
 * forwards it with the previous position to the transition set and stores it as lastPosition.
 * startFling records that position in a 20-slot sample ring, estimates a velocity from recent
 * samples, and builds one critically damped spring that starts at lastPosition with this object as
 * its update listener and an end listener attached.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingScroller extends NoOpCallbacks implements FloatCallback {
    public PendingCallback pendingCallback;
    public boolean running;
    public boolean canceled;
    public final pf2 transitionSet;
    public long lastPosition = -1;
    // Ring buffer of the last 20 (time, position) samples.
    public final AnimationStep samples;
    public g72 spring = null;

    public FlingScroller(pf2 transitionSet) {
        this.transitionSet = transitionSet;
        AnimationStep step = new AnimationStep();
        long[] times = new long[20];
        step.times = times;
        step.values = new float[20];
        step.index = 0;
        // Long.MIN_VALUE marks empty slots; the velocity walk stops at the first one it meets.
        Arrays.fill(times, Long.MIN_VALUE);
        this.samples = step;
    }

    public void startFling() {
        // Only one spring is built; later calls return while it exists.
        if (this.spring != null) {
            return;
        }
        long time = AnimationUtils.currentAnimationTimeMillis();
        float position = this.lastPosition;
        AnimationStep samples = this.samples;
        int index = samples.index;
        float[] values = (float[]) samples.values;
        long[] times = (long[]) samples.times;
        int next = (index + 1) % 20;
        samples.index = next;
        times[next] = time;
        values[next] = position;
        Object unused = g72.i;
        SpringValue holder = new SpringValue();
        float velocity = 0.0F;
        holder.value = 0.0F;
        this.spring = new g72(holder);
        ShapeAppearanceOverlay force = new ShapeAppearanceOverlay();
        // A damping ratio of 1 is critical damping, so the spring settles without overshoot.
        force.setDampingRatio(1.0f);
        force.setStiffness(200.0f);
        g72 spring = this.spring;
        spring.f = force;
        spring.rqym = this.lastPosition;
        spring.nvkl = true;
        ArrayList updateListeners = spring.e;
        // When cjea is set the error is reported and the method returns before the velocity,
        // bounds or end listener are applied.
        if (spring.cjea) {
            ErrorReporter.report("Error: Update listeners must be added beforethe animation.");
            return;
        }
        if (!updateListeners.contains(this)) {
            updateListeners.add(this);
        }
        // Estimate the release velocity (per second) from the recent samples.
        int cursor = samples.index;
        // Estimation is skipped when the newest slot is slot 0 and still empty, leaving velocity
        // at 0.
        if (cursor != 0 || times[cursor] != Long.MIN_VALUE) {
            long newest = times[cursor];
            int count = 0;
            long previous = newest;
            while (true) {
                long sampleTime = times[cursor];
                if (sampleTime == Long.MIN_VALUE) {
                    break;
                }
                float gap = Math.abs(sampleTime - previous);
                // Samples more than 100 ms older than the newest, or more than 40 ms from the next
                // newer one, end the run.
                if (newest - sampleTime > 100.0F || gap > 40.0F) {
                    break;
                }
                if (cursor == 0) {
                    cursor = 20;
                }
                cursor--;
                if (++count >= 20) {
                    break;
                }
                previous = sampleTime;
            }
            if (count >= 2) {
                int last = samples.index;
                float slope;
                // With two samples velocity is a plain slope: times 1000 and 1016 with positions
                // 10 and 26 give 16 / 16 = 1 per ms, so 1000 per second.
                if (count == 2) {
                    int before;
                    if (last == 0) {
                        before = 19;
                    } else {
                        before = last - 1;
                    }
                    float elapsed = times[last] - times[before];
                    if (elapsed == 0.0F) {
                        velocity = 0.0F;
                    } else {
                        slope = (values[last] - values[before]) / elapsed;
                        velocity = 1000.0F * slope;
                    }
                } else {
                    // start is the oldest counted sample and end the slot after the newest: with
                    // last 5 and count 3, start is 3, end is 6, and j visits 4 and 5.
                    int start = (last - count + 21) % 20;
                    last += 21;
                    int end = last % 20;
                    long previousTime = times[start];
                    float previousValue = values[start];
                    int first = start + 1;
                    int j = first % 20;
                    float work = 0.0F;
                    for (; j != end; j++, j %= 20) {
                        long sampleTime = times[j];
                        float elapsed = sampleTime - previousTime;
                        if (elapsed != 0.0F) {
                            float sampleValue = values[j];
                            float signum = Math.signum(work);
                            float currentVelocity = (float) (Math.sqrt(Math.abs(work) * 2.0F) * signum);
                            float segmentVelocity = (sampleValue - previousValue) / elapsed;
                            // work grows by |v| times the gap between a segment's velocity v and
                            // the velocity sqrt(2 * |work|) implied so far; the first segment
                            // counts half.
                            work = Math.abs(segmentVelocity) * (segmentVelocity - currentVelocity) + work;
                            if (j == first) {
                                work *= 0.5F;
                            }
                            previousValue = sampleValue;
                            previousTime = sampleTime;
                        }
                    }
                    double sign = Math.signum(work);
                    slope = (float) (Math.sqrt(Math.abs(work) * 2.0F) * sign);
                    // Slopes are per millisecond, so multiplying by 1000 gives units per second.
                    velocity = 1000.0F * slope;
                }
            } else {
                velocity = 0.0F;
            }
        }
        spring.xwzp = velocity;
        spring.mpow = this.transitionSet.t + 1L;
        spring.a = -1.0F;
        spring.bgdu(4.0F);
        BaseDocumentListener endListener = new BaseDocumentListener(2, this);
        ArrayList endListeners = spring.d;
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener);
        }
    }

    @Override
    public void onScaleChanged(float animationValue) {
        // Rounds to a whole position and clamps it to [-1, t + 1]; for t = 9, 12.6 becomes 10 and
        // -3.2 becomes -1.
        long position = Math.max(-1L, Math.min(this.transitionSet.t + 1L, Math.round((double) animationValue)));
        this.transitionSet.y(position, this.lastPosition);
        this.lastPosition = position;
    }

    @Override
    public void onStart(Transition3 animator) {
        this.running = true;
    }
}
