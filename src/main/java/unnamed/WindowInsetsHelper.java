package unnamed;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public abstract class WindowInsetsHelper {
    /** The display the context's window manager shows on. */
    public static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
