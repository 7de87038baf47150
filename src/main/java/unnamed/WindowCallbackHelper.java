/*
 * Forwards a pointer-capture change to a Window.Callback as a static call, passing the capture
 * flag unchanged.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper {
    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
