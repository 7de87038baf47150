/*
 * Copies each new animator duration scale into the LooperGuard held as holder.second.
 * holder.second must be a LooperGuard, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final MultiTypeHolder holder;

    public DurationScaleListener(MultiTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(float scale) {
        ((LooperGuard)holder.second).durationScale = scale;
    }
}
