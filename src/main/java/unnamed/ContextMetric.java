/*
 * Declares one method that derives a float density from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextMetric {
    float getDensity2(Context context);
}
