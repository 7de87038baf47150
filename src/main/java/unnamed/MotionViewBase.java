/*
 * Base for view motion helpers: reads three motion durations from the view's theme at construction
 * and shares one path interpolator.
 */
package unnamed;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class MotionViewBase {
    public final View view;
    public final int durationMedium2;
    public final int durationShort3;
    public final int durationShort2;
    /**
     * Cubic Bezier easing with control points (0.1, 0.1) and (0, 1): a quick start and a long,
     * slow finish.
     */
    public final PathInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public BackEventState animationCallback;

    public MotionViewBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Each duration falls back to its default (300, 150 or 100) when the theme does not define
        // the attribute.
        durationMedium2 = MaterialAttributes.resolveInteger(context, AttrIds.motionDurationMedium2, 300);
        durationShort3 = MaterialAttributes.resolveInteger(context, AttrIds.motionDurationShort3, 150);
        durationShort2 = MaterialAttributes.resolveInteger(context, AttrIds.motionDurationShort2, 100);
    }
}
