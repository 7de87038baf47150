/*
 * Adapts an InterpolatorHolder to Android's Interpolator by forwarding each getInterpolation call
 * to the holder's interpolator field.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorWrapper implements Interpolator {
    public final InterpolatorHolder delegate;

    public InterpolatorWrapper(InterpolatorHolder interpolatorHolder) {
        this.delegate = interpolatorHolder;
    }

    @Override
    public final float getInterpolation(float f) {
        return this.delegate.interpolator.getInterpolation(f);
    }
}
