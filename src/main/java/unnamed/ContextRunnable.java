/*
 * Runnable that loads an app list for a context on whatever thread runs it: action 0 fetches
 * shortcut apps, and any other action value fetches installed apps.
 */
package unnamed;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final int action;
    public final Context context;

    public ContextRunnable(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AppUtil.getInstalledShortcutApps(this.context);
                return;
            default:
                AppUtil.getInstalledApps(this.context);
                return;
        }
    }
}
