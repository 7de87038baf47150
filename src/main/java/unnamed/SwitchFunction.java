/*
 * Function whose work is chosen by kind, with target holding that kind's input. Kind 0 turns
 * application info into an app menu action with a 128 dp icon and caches it. Any other kind waits
 * on a list of futures and collects their recent-app results.
 */
package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.model.RecentAppsApp;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;


public final class SwitchFunction implements Function {

    public final int kind;
    public final Object target;

    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                Context context = (Context)target;
                CustomApplicationInfo info = (CustomApplicationInfo)input;
                // Null info maps to NONE and nothing is cached.
                if (info == null) {
                    return MenuActionNative.NONE;
                }
                AppMenuAction action = GraphicUtil.createPieActionApp(context, info, AppUtil.dpToPixels(128), true);
                Logger.tag("UBK_MenuActionApp").log("addToCache %s", action.component);
                // remember the built action under its id
                ((WeakHashMap) AppIconCache.cache.get()).put(action.component, action);
                return action;
            }
            // Kind 2; the other kinds moved out to SwitchFunctionLibraryCopies.
            default: {
                // Target must be a list of CompletableFuture results of RecentAppsApp, or the
                // casts throw ClassCastException.
                ArrayList<?> futures = (ArrayList<?>)
                        target;
                // The input is unused, and the cast to Void passes only for null.
                Void ignored = (Void)input;
                ArrayList<RecentAppsApp> result = new ArrayList<>(futures.size());

                for (Object future : futures) {
                    // join blocks on each future in list order, so results keep the futures'
                    // order, and a failed future throws out of apply.
                    result.add((RecentAppsApp) ((CompletableFuture<?>) future).join());
                }

                return result;
            }
        }
    }
}
