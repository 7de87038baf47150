package unnamed;

import android.app.ActivityOptions;
import android.view.WindowInsets;

/** Helpers for the pending intent background activity start mode and the system overlays insets type. */
public abstract class ActivityOptionsUtil {
    public static ActivityOptions withAllowIfVisibleMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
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
