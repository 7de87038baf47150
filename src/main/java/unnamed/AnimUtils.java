/*
 * Shared interpolator instances and linear interpolation helpers for animations; the interpolators
 * hold no per-call state, so one static instance of each can serve every caller.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimUtils {

    public static final FastOutLinearInInterpolator easeIn = new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator linear = new LinearOutSlowInInterpolator();

    public static final FastOutSlowInInterpolator easeInOut = new FastOutSlowInInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Only the delta is rounded before a is added. For example, a=10, b=20, t=0.25 gives
     * round(2.5)=3, so the result is 13.
     */
    public static int lerpInt(int a, float t, int b) {
        return Math.round(t * (b - a)) + a;
    }

    /**
     * Maps t from [min, max] onto [0, 1] and then interpolates; a=0, b=100, min=0.2, max=0.6,
     * t=0.4 gives 0.5 and so 50. If min equals max, the two checks catch every t except NaN, so
     * the division is not reached.
     */
    public static float lerpClamped(float a, float b, float min, float max, float t) {
        if (t <= min) {
            return a;
        }
        if (t >= max) {
            return b;
        }
        t -= min;
        t /= max - min;
        return lerp(a, b, t);
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }
}
