/*
 * Creates a Typeface from a base family with an explicit weight and italic flag.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Forwards directly to the platform's three-argument Typeface.create.
 */
public abstract class TypefaceUtils {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
