/*
 * Contract for an icon holder: read its icon, context and enabled flag, replace the icon and set
 * its color.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ContextDrawableSource {
    Drawable getIcon();

    Context getContext2();

    void setIcon(int iconRes, Drawable newIcon);

    boolean isEnabled();

    void setIconColor(int color);
}
