/*
 * Computes an alpha for a time. It returns zero before startTime, then a fade-in ramp rising from
 * 0 to 0.5 over fadeInDuration. Once fadeOutStart is reached, if it is non-negative, the value
 * ramps from 1 minus finalAlpha up to 1.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class FadeCurve {
    public long startTime, endTime, fadeOutStart;
    public int fadeInDuration, flags, fadeOutDuration;
    public float finalAlpha;
    public float peakAlpha;
    public float baseAlpha;

    public float alphaAt(long currentTime) {
        if (currentTime < startTime) return 0f;
        if (fadeOutStart >= 0 && currentTime >= fadeOutStart) {
            float f = MathUtils.clamp(
                    (float)(currentTime - fadeOutStart) / fadeOutDuration,
                    0f, 1f
            );
            // With finalAlpha 0.4 halfway through the fade-out, 0.4*0.5+0.6 gives 0.8.
            return finalAlpha * f + (1f - finalAlpha);
        }
        float p = MathUtils.clamp(
                (float)(currentTime - startTime) / fadeInDuration,
                0f, 1f
        );
        return 0.5f * p;
    }

}
