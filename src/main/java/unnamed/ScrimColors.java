/*
 * Holds the alpha channel extracted from a fixed packed ARGB scrim color.
 */
package unnamed;

import android.graphics.Color;

public abstract class ScrimColors {
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
