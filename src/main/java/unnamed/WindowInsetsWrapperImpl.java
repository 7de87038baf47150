/*
 * Subclass that only passes a combined WindowInsetsCompat and leftover platform WindowInsets to
 * its base constructor.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.WindowInsets;

public class WindowInsetsWrapperImpl extends WindowInsetsCompatBase {

    public WindowInsetsWrapperImpl(final WindowInsetsCompat combined, final WindowInsets leftover) {
        super(combined, leftover);
    }
}
