/*
 * Static helper that returns the given activity's back-invoked dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherUtil {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity act) {
        return act.getOnBackInvokedDispatcher();
    }
}
