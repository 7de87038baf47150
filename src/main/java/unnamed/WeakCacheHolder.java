/*
 * Shared map that can be swapped atomically and starts empty; the WeakHashMap drops an entry once
 * nothing else references its key.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class WeakCacheHolder {
    public static final AtomicReference cache = new AtomicReference(new WeakHashMap());
}
