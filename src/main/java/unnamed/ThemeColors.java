/*
 * Exposes one constant, NONE, which is set to 0 when the class is first initialized.
 */
package unnamed;

import android.graphics.Color;

public abstract class ThemeColors {

    public static final int NONE;

    static {
        NONE = 0;
        Color.argb(230, 255, 255, 255);
        Color.argb(128, 27, 27, 27);
    }

}
