package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window helpers of the settings screens.
 */
public abstract class WindowUtil {

    /**
     * Lets the screen turn off again once the screen stops: the keep-screen-on flag of the
     * activity's window is cleared.
     */
    public static void releaseWindow(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
