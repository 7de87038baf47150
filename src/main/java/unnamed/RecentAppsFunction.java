/*
 * Packs four different Function bodies into one class, chosen by kind, with payload carrying each
 * one's captured value. Kind 0 forwards to a OneArgFunction, kind 1 turns application info into a
 * cached app, kind 2 collects the results of a list of futures, and any other kind logs an
 * icon-loading failure.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Context;

import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.model.RecentAppsApp;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class RecentAppsFunction implements Function {
    public final int kind;
    public final Object payload;
    public RecentAppsFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0 -> {
                // Passes the input straight to the wrapped function and returns whatever it
                // returns.
                return ((OneArgFunction) payload).invoke(object);
            }
            case 1 -> {
                Context context = (Context) payload;
                CustomApplicationInfo info = (CustomApplicationInfo) object;
                // A null app info yields MenuActionNative.NONE instead of an app, so callers always get
                // a non-null result.
                if (info == null) {
                    return MenuActionNative.NONE;
                }
                var app = GraphicUtil.createPieActionApp(context, info, AppUtil.dpToPixels(128), true);
                // Cache the resolved app under its component name
                ((WeakHashMap) PackageComponentRegistry.cache.get()).put(app.component, app);
                return app;
            }
            case 2 -> {
                // Each future is joined in list order, so this blocks until every future completes
                // and keeps the order of the input list; a failed future makes join throw.
                ArrayList arrayList = (ArrayList) payload;
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList2.add((RecentAppsApp) ((CompletableFuture) arrayList.get(i2)).join());
                }
                return arrayList2;
            }
            default -> {
                // The input is treated as the failure and payload as the name put into the log
                // message; returning null lets the failed stage complete with no result.
                Throwable th = (Throwable) object;
                Logger2.tag("RecentAppsAdapter").error(th, "load icon %s", new Object[]{(String) payload});
                return null;
            }
        }
    }
}
