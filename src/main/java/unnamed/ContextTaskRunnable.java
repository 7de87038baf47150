/*
 * When executed, runs one of two AppUtil lookups on the stored Context: action 0 fetches installed
 * shortcut apps, and any other value fetches installed apps.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskRunnable implements Runnable {
    public final Context context;
    public final int action;

    public ContextTaskRunnable(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> AppUtil.getInstalledShortcutApps(context);
            default -> AppUtil.getInstalledApps(context);
        }
    }
}
