/*
 * Exposes the g field of a FocusRingDrawable as an animatable float property. Reads return the
 * current value boxed, and each write stores the new value and calls invalidateSelf so the
 * drawable redraws.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    @Override // android.util.FloatProperty, android.util.Property
    public final Object get(Object t) {
        return ((FocusRingDrawable) t).g;
    }

    @Override // android.util.FloatProperty
    public final void setValue(Object t, float value) {
        FocusRingDrawable focusRingDrawable = (FocusRingDrawable) t;
        focusRingDrawable.g = value;
        focusRingDrawable.invalidateSelf();
    }

    public FocusRingProperty(String str) {
        super(str);
    }
}
