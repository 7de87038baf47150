/*
 * Asks the window's insets controller, reached through its decor view, to show the soft keyboard.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;

public abstract class WindowImeHelper {

    public static void showIme(final Window window) {
        window.getDecorView().getWindowInsetsController().show(WindowInsets.Type.ime());
    }
}
