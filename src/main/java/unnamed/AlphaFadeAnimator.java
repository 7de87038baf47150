/*
 * Maps a timestamp to an alpha in two phases. A fade-in from startTime climbs to 0.5, then, once
 * fadeOutStartTime is reached, a ramp runs from 1 - minAlpha up to 1.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class AlphaFadeAnimator {
    public long startTime;
    public long fadeOutStartTime;
    public int fadeInDuration;
    public int fadeOutDuration;
    public long holdEndTime;
    public float minAlpha;
    public int repeatCount;
    public float initialAlpha;
    public float holdAlpha;

    public AlphaFadeAnimator() {
    }

    public final float getAlpha(long currentTime) {
        if (currentTime < this.startTime) {
            return 0.0f;
        }
        // A negative fadeOutStartTime means there is no fade-out phase, so after fadeInDuration
        // the clamp keeps the result at 0.5.
        if (this.fadeOutStartTime < 0 || currentTime < this.fadeOutStartTime) {
            long fadeInProgress = currentTime - this.startTime;
            float progress = MathUtils.clamp((float) fadeInProgress / this.fadeInDuration, 0.0f, 1.0f);
            return progress * 0.5f;
        }
        long fadeOutProgress = currentTime - this.fadeOutStartTime;
        float alpha = MathUtils.clamp((float) fadeOutProgress / this.fadeOutDuration, 0.0f, 1.0f);
        float holdRange = 1.0f - this.minAlpha;
        // Example: with minAlpha 0.2, halfway through the fade-out this gives 0.5 * 0.2 + 0.8 =
        // 0.9.
        return alpha * this.minAlpha + holdRange;
    }
}
