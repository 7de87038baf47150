package unnamed;

import android.app.ActivityOptions;
import android.view.WindowInsets;

/** Helpers for the pending intent background activity start mode and the system overlays insets type. */
public abstract class ActivityOptionsUtil {
    // 4 is MODE_BACKGROUND_ACTIVITY_START_ALLOW_IF_VISIBLE (API 36); 3 would allow always.
    public static ActivityOptions withAllowIfVisibleMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(4);
    }


    public static ActivityOptions withBackgroundStartAllowed(ActivityOptions activityOptions) {
        return activityOptions
                .setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }


    public static int systemOverlaysInsetsType() {
        return WindowInsets.Type.systemOverlays();
    }


    public static void setBackgroundStartMode(ActivityOptions opts, int activityStartMode) {
        opts.setPendingIntentBackgroundActivityStartMode(activityStartMode);
    }
}
