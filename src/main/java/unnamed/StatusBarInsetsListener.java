/*
 * Applies a fixed background colour to a view and pads its top by the status bar inset height. The
 * insets are returned unchanged. WindowInsets.Type needs API 30 or later.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int backgroundColor;

    public StatusBarInsetsListener(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {

        Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
        view.setBackgroundColor(backgroundColor);
        // Left, right and bottom padding are reset to 0, replacing any padding the view already
        // had.
        view.setPadding(0, statusBarInsets.top, 0, 0);

        return insets;
    }
}
