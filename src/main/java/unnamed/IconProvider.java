/*
 * Declares one method, getIcon2, through which implementers supply a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconProvider {
    Drawable getIcon2();

}
