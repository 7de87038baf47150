package unnamed;

import android.content.ComponentName;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app actions built so far (their labels and icons), keyed by component, so an app's icon is
 * built once.
 */
public final class AppIconCache {
    public static final AtomicReference<WeakHashMap<ComponentName, AppMenuAction>> cache =
            new AtomicReference<>(new WeakHashMap<>());

    public static AppMenuAction getCached(ComponentName component) {
        return cache.get().get(component);
    }

    /** The first cached action of the package, or null. */
    public static AppMenuAction getAction(String packageName) {
        for (Map.Entry<ComponentName, AppMenuAction> entry : cache.get().entrySet()) {
            if (entry.getKey().getPackageName().equals(packageName)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
