/*
 * Deferred action that, when its flag is set, removes one key from a shared entry cache while
 * holding the cache's lock. It returns VoidResult.INSTANCE in both cases.
 */
package unnamed;

public final class RemoveCacheEntryAction implements NoArgFunction {
    public final boolean removeFromCache;
    public final CacheHandle holder;
    public final String key;

    public RemoveCacheEntryAction(boolean removeFromCache, CacheHandle holder, String key) {
        this.removeFromCache = removeFromCache;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        boolean removeFromCache = this.removeFromCache;
        CacheHandle holder = this.holder;
        String key = this.key;
        // With the flag false the cache is not touched, yet the same result is returned.
        if (removeFromCache) {
            EntryCache cache = holder.cache;
            // Holding cache.lock keeps this removal from interleaving with other code that
            // synchronizes on the same lock.
            synchronized (cache.lock) {
                CacheEntry entry = (CacheEntry) cache.entries.remove(key);
            }
        }
        return VoidResult.INSTANCE;
    }
}
