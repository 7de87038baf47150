/*
 * Lazily creates one shared PersistentCache, preferring the application context, and returns that
 * same instance on every later call.
 */
package unnamed;

import android.content.Context;

public final class CacheHolder2 {
    public static final CacheHolder2 instance = new CacheHolder2();
    public PersistentCache cache = null;

    public static PersistentCache getCache(Context context) {
        // Locking makes the null check and creation atomic, so concurrent first calls cannot build
        // two caches.
        synchronized (instance) {
            if (instance.cache == null) {
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                instance.cache = new PersistentCache(appContext, 3);
            }
            return instance.cache;
        }
    }
}
