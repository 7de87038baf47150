/*
 * Static helpers that attach a headless report fragment to an activity and forward lifecycle
 * events to the activity's lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle$Event;

public abstract class LifecycleHelper {
    public static void injectReportFragment(Activity activity) {
        // On API 29 and up, activity lifecycle callbacks are also registered. The fragment is
        // added either way.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            ActivityLifecycleUtils.registerCallbacks(activity, new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps one report fragment per fragment manager.
        // executePendingTransactions makes the add take effect now rather than on a later pass.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public static void dispatchEvent(Activity activity, Lifecycle$Event lifecycle$Event) {
        // getClass() throws on a null event before any check.
        lifecycle$Event.getClass();
        // Only activities that provide a LifecycleImpl receive the event. Any other activity is
        // ignored.
        if (activity instanceof LifecycleProvider) {
            ItemSource lifecycle = ((LifecycleProvider) activity).getLifecycle();
            if (lifecycle instanceof LifecycleImpl) {
                ((LifecycleImpl) lifecycle).handleLifecycleEvent(lifecycle$Event);
            }
        }
    }
}
