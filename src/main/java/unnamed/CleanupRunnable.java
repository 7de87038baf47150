/*
 * Runs one of three jobs, picked by the taskType given at construction. Types 0 and 1 only
 * reference a class. Type 2 walks the shared drawable cache under its lock, notifies DrawableCache
 * of each stale key before dropping it, and logs the count. Any other value does nothing.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CleanupRunnable implements Runnable {

    public final int taskType;

    public CleanupRunnable(final int taskType) {
        super();
        this.taskType = taskType;
    }

    private void reset() {
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // The receiver's empty completion task: it only names the class.
                final Class receiverValue = AlarmManagerSchedulerBroadcastReceiver.class;
                break;
            }
            case 1:
                // Reading the static field forces class initialization.
                LinkedHashMap cache = IconDrawableCache.drawableLru;
                break;
            // Evicts cache entries older than five minutes.
            case 2: {
                final long currentTimeMillis = System.currentTimeMillis();
                final LinkedHashMap lruCache = DrawableCache.cache;
                int evicted = 0;
                // Holding the map's own monitor stops other code that locks it from changing
                // entries mid-scan. Removing through the iterator avoids a
                // ConcurrentModificationException.
                synchronized (lruCache) {
                    final Iterator iterator = lruCache.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        // The test is strict: an entry exactly 300000 ms old stays, while one
                        // 300001 ms old is evicted.
                        if (currentTimeMillis - ((CacheEntry) entry.getValue()).timestamp > 300000L) {
                            final int key = (Integer) entry.getKey();
                            DrawableCache.onResourceEvicted(key);
                            iterator.remove();
                            ++evicted;
                        }
                    }
                }
                if (evicted > 0) {
                    // The remaining size is read after the lock is released, so it may already
                    // have changed.
                    Logger3.tag("UBK_RES_CACHE").log("evictStale | evicted=%d | remaining=%d", evicted, DrawableCache.cache.size());
                }
                break;
            }
        }
    }
}
