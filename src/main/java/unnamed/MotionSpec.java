/*
 * Describes an animation as per-property timings and values built from animators loaded from a
 * resource. createFromResource inflates the resource and passes either the set's child animators
 * or the single animator to create. create records, keyed by property name, each ObjectAnimator's
 * values and a MotionTiming holding its delay, duration, interpolator, repeat count and repeat
 * mode. Equality and hashing look only at the timings, so two specs with equal timings but
 * different values compare equal.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;

import java.util.ArrayList;

public final class MotionSpec {
    public final MapAccessor timings = new MapAccessor(0);
    public final MapAccessor propertyValues = new MapAccessor(0);

    public static MotionSpec create(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // Any animator that is not an ObjectAnimator makes the whole result null, discarding
            // entries already added.
            if (!(animator instanceof ObjectAnimator)) {
                Logger4.logError(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            MotionTiming timing = new MotionTiming();
            // Defaults are set first and then replaced by the animator's own repeat count and
            // mode.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, timing);
        }
        return motionSpec;
    }

    public static MotionSpec createFromResource(Context context, int i) {
        try {
            Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (animatorLoadAnimator instanceof AnimatorSet) {
                // Only the set's direct children are passed, so a nested set among them makes
                // create return null.
                return create(((AnimatorSet) animatorLoadAnimator).getChildAnimations());
            }
            if (animatorLoadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animatorLoadAnimator);
                return create(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MotionSpec) && this.timings.equals(((MotionSpec) obj).timings);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The identity hash tells instances apart in the output even when their timings are equal.
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
