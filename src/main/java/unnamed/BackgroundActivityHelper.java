/*
 * Static helpers for two platform features. The first group sets the pending-intent background
 * activity start mode on an ActivityOptions. The second builds a fabricated overlay that targets
 * the "android" package and sets one of its resource values.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.om.FabricatedOverlay;
import android.util.TypedValue;

public abstract class BackgroundActivityHelper {

    public static ActivityOptions allowBackgroundStarts(ActivityOptions options) {
        // The setter returns the same options object, so callers can chain further settings onto
        // the result.
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    // 4 is MODE_BACKGROUND_ACTIVITY_START_ALLOW_IF_VISIBLE (API 36); 3 would allow always.
    public static ActivityOptions allowBackgroundStartsIfVisible(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void setBackgroundStartMode(ActivityOptions options, int mode) {
        // Passes any mode through unchecked and drops the returned options object.
        options.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static FabricatedOverlay createHideNavBarOverlay() {
        // This only builds the overlay object; building it does not apply it.
        return new FabricatedOverlay("UbkHideNavBar", "android");
    }

    public static void setOverlayResourceValue(FabricatedOverlay overlay, String value) {
        // The named resource is set to integer 0.
        overlay.setResourceValue(value, TypedValue.TYPE_INT_DEC, 0, null);
    }
}
