/*
 * Static helper that sets the pointer icon shown for the given view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper
{
    public static void setPointerIcon(View view, PointerIcon icon)
    {
        view.setPointerIcon(icon);
    }
}
