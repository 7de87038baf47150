/*
 * Watches one activity through application lifecycle callbacks. Once that activity has been
 * destroyed without ever having been seen starting, the next pausing activity whose reflected
 * token is the stored token and whose hash code matches causes a DispatchTask to be posted at the
 * front of the main handler's queue. Destruction drops the activity reference, so that match
 * relies on token and hash alone, and cleared limits the posting to one time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LeakCleaner implements Application.ActivityLifecycleCallbacks {
    public Object token;
    public Activity activity;
    /**
     * Hash recorded at construction and compared later, because the activity reference itself is
     * cleared on destroy.
     */
    public final int activityHash;
    public boolean started = false;
    public boolean destroyed = false;
    public boolean cleared = false;

    public LeakCleaner(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Runs only between destruction and clearing, and never once the tracked activity has been
        // seen starting.
        if (this.destroyed && !this.cleared && !this.started) {
            Object obj = this.token;
            // Reflection failures are ignored
            try {
                Object currentToken = ActivityReflection.tokenField.get(activity);
                // Identity comparison with the stored token; any other pausing activity is
                // ignored.
                if (currentToken != obj) {
                    return;
                }
                int hashCode = activity.hashCode();
                int expectedHash = this.activityHash;
                if (hashCode == expectedHash) {
                    Object mainThread = ActivityReflection.mainThreadField.get(activity);
                    ActivityReflection.mainHandler.postAtFrontOfQueue(new DispatchTask(mainThread, currentToken, 4));
                    this.cleared = true;
                    // Dropping the token prevents a second post and releases the reference.
                    this.token = null;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
