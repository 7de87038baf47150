/*
 * Holds one static LruCache with maxSize 4, shared by every user of the class.
 */
package unnamed;

import android.util.LruCache;

public abstract class CacheHolder {
    public static final LruCache cache = new LruCache<>(4);
}
