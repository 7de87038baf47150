package unnamed;

import android.os.Build;

/**
 * Platform checks of the menu views.
 */
public final class ClassUtils {

    /** The glow is drawn through a RenderNode with a blur RenderEffect, which needs Android 12. */
    public static boolean useHardwareGlow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
