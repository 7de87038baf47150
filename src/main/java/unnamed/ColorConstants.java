/*
 * Holds one value: the alpha channel of the packed ARGB int 0x99000000, which Color.alpha yields
 * as 153.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorConstants {
    public static final int shadowAlpha = Color.alpha(-1728053248);
}
