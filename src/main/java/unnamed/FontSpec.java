/*
 * Holds either a style number or a typeface: each constructor sets one and leaves the other at
 * null or zero.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontSpec {
    public final int style;
    public final Typeface typeface;

    public FontSpec(int style) {
        this.typeface = null;
        this.style = style;
    }

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }
}
