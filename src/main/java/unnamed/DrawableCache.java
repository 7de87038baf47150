/*
 * Process-wide cache of drawables keyed by resource id, held in an access-ordered LinkedHashMap
 * capped at 50 entries. getDrawable checks the cache, then serialises loads of one id through a
 * per-id lock from loadingLocks, rechecks, and asks the IconProvider only on a miss. Results go
 * through putDrawable, which evicts the least recently used entry. A single daemon thread runs
 * CleanupRunnable every minute, starting one minute after class load.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Note: Drawables are NOT recycled.
 */
public abstract class DrawableCache {

    private static final int MAX_CACHE_SIZE = 50;

    private static final long CLEANUP_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

    /**
     * accessOrder=true makes each get and put move the entry to the end of iteration order, so the
     * first entry is the least recently used.
     */
    public static final LinkedHashMap cache = new LinkedHashMap(MAX_CACHE_SIZE, 0.75f, true);

    public static final ConcurrentHashMap loadingLocks = new ConcurrentHashMap();

    public static final ScheduledExecutorService cacheExecutor =
            Executors.newSingleThreadScheduledExecutor( new NamedDaemonThreadFactory( 1 ) );

    static {
        cacheExecutor.scheduleWithFixedDelay(
                new CleanupRunnable( 2 ), CLEANUP_INTERVAL_MS, CLEANUP_INTERVAL_MS, TimeUnit.MILLISECONDS );
    }

    public static void onResourceEvicted(int resId ) {
        LogTree logger = Logger3.forTag( "UBK_RES_CACHE" );
        logger.debug( "evicted (no recycle) | resId=%d", resId );
    }


    public static Drawable getDrawable(int resId, IconProvider provider ) {
        Drawable cached = getCachedDrawable( resId );
        if (cached != null) return cached;

        // computeIfAbsent gives concurrent callers for the same id the same lock object while that
        // lock is in the map.
        Object lock = loadingLocks.computeIfAbsent( resId, new MappingFunction2( 20 ) );

        try {
            synchronized (lock) {

                // Re-checked inside the lock because another thread may have finished loading this
                // id while this one waited.
                cached = getCachedDrawable( resId );
                if (cached != null) {
                    LogTree logger = Logger3.forTag( "UBK_RES_CACHE" );
                    logger.debug( "double-check hit | resId=%d", resId );
                    return cached;
                }


                LogTree logger = Logger3.forTag( "UBK_RES_CACHE" );
                logger.debug( "loading | resId=%d", resId );
                Drawable drawable = provider.getIcon2();

                // A null result is returned but not cached, so the next call asks the provider
                // again.
                if (drawable != null) {
                    putDrawable( resId, drawable );
                }
                return drawable;
            }
        } finally {
            // Runs on every exit path, including a cache hit or an exception from the provider, so
            // the lock map does not grow with each distinct id.
            loadingLocks.remove( resId );
        }
    }

    public static Drawable getCachedDrawable(int resId ) {
        synchronized (cache) {
            CacheEntry cachedDrawable = (CacheEntry) cache.get( resId );
            if (cachedDrawable != null) {
                cachedDrawable.timestamp = System.currentTimeMillis();
                return cachedDrawable.drawable;
            }
        }
        return null;
    }

    public static void putDrawable(int resId, Drawable drawable ) {
        synchronized (cache) {
            cache.put( resId, new CacheEntry( drawable ) );

            // For example, the 51st distinct id raises the size to 51, and the single least
            // recently used entry is removed and logged, leaving 50.
            if (cache.size() > MAX_CACHE_SIZE) {
                Iterator it = cache.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry eldest = (Map.Entry) it.next();
                    it.remove();
                    int evictedResId = (Integer) eldest.getKey();
                    onResourceEvicted( evictedResId );
                }
            }
        }
    }

    public static void clearCache() {
        synchronized (cache) {
            for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                int resId = (Integer) entry.getKey();
                onResourceEvicted( resId );
            }
            cache.clear();
        }
        loadingLocks.clear();
        LogTree logger = Logger3.forTag( "UBK_RES_CACHE" );
        logger.info( "cache cleared" );
    }
}
