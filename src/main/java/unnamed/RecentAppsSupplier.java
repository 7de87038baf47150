/*
 * Supplies a RecentAppsApp in one of two ways chosen by kind, with source holding a different type
 * in each.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.model.RecentAppsApp;

import java.util.function.Supplier;

public final class RecentAppsSupplier implements Supplier {
    public final AppOpsEntry  info;
    public final Object source;
    public final  int kind;

    public RecentAppsSupplier(Object source, AppOpsEntry info, int kind) {
        this.kind = kind;
        this.source = source;
        this.info = info;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Non-zero kind: source is a string key into RecentAppsController.customIconPackages. The
        // stored app's entry takes taskId, cls and uid from info, so the cached object is changed
        // in place and then returned.
        if (this.kind != 0) {
                String p = (String) this.source;
                AppOpsEntry entry = this.info;
                    RecentAppsApp app =
                            (RecentAppsApp) RecentAppsController.customIconPackages.get(p);

                    AppOpsEntry appEntry = app.app;
                    appEntry.taskId = entry.taskId;
                    appEntry.cls = entry.cls;
                    appEntry.uid = entry.uid;
                    return app;
        }
        // Kind 0: source is the controller, passed with a fixed id into DrawableCache.getDrawable,
        // and a new app wraps info with that drawable.
        RecentAppsController controller = (RecentAppsController) this.source;
        Drawable pointer =
                DrawableCache.getDrawable(
                        2131231234,
                        new TaskDispatcher(
                                17,
                              controller));

        return new RecentAppsApp(info, pointer);
    }
}
