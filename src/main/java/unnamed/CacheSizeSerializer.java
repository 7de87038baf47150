/*
 * Writes a CacheSizeInfo's two sizes to a Cursor, using field descriptors built once in the static
 * initializer. The shared INSTANCE holds no per-call state.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeSerializer implements ExtendedCallback {

    public static final CacheSizeSerializer INSTANCE = new CacheSizeSerializer();
    public static final FieldDescriptor currentCacheSizeKey;
    public static final FieldDescriptor maxCacheSizeKey;

    static {
        // Each descriptor pairs a name with a read-only map from CacheSize.class to a StateSpec
        // carrying its id: 1 for the current size and 2 for the max size.
        final var builder = ItemState.builder();
        builder.id = 1;
        final StateSpec of = builder.build();
        final HashMap hashMap = new HashMap();
        hashMap.put(CacheSize.class, of);
        currentCacheSizeKey = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap)));
        final var builder2 = ItemState.builder();
        builder2.id = 2;
        final StateSpec of2 = builder2.build();
        final HashMap hashMap2 = new HashMap();
        hashMap2.put(CacheSize.class, of2);
        maxCacheSizeKey = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        final CacheSizeInfo cacheSizeInfo = (CacheSizeInfo) obj;
        final Cursor cursor = (Cursor) obj2;
        cursor.write(currentCacheSizeKey, cacheSizeInfo.currentCacheSize);
        cursor.write(maxCacheSizeKey, cacheSizeInfo.maxCacheSize);
    }
}
