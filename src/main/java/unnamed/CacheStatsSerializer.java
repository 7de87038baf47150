/*
 * Writes a CacheStats value's two byte counts to an EncodingSink, each paired with a
 * FieldDescriptor built once when the class loads. Each descriptor carries a property map keyed by
 * EncodedIntTag.class that holds a ValueEncoder: 1 for the current size and 2 for the maximum.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheStatsSerializer implements ActivityMarker {
   public static final CacheStatsSerializer INSTANCE = new CacheStatsSerializer();
   public static final FieldDescriptor currentCacheSizeDescriptor;
   public static final FieldDescriptor maxCacheSizeDescriptor;

   static {
      // Each descriptor gets its own map, copied into an unmodifiable one, so the local map being
      // rebuilt for the second field cannot affect the first.
      ValueEncoder encoder = new ValueEncoder(1);
      HashMap properties = new HashMap();
      properties.put(EncodedIntTag.class, encoder);
      currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(properties)));
      encoder = new ValueEncoder(2);
      properties = new HashMap();
      properties.put(EncodedIntTag.class, encoder);
      maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(properties)));
   }

   @Override
   public final void write(Object value, Object sink) throws IOException {
      // Callers must pass a CacheStats and an EncodingSink, or these casts throw
      // ClassCastException; the current size is encoded before the maximum.
      CacheStats stats = (CacheStats)value;
      EncodingSink encodingSink = (EncodingSink)sink;
      encodingSink.encode(currentCacheSizeDescriptor, stats.currentCacheSizeBytes);
      encodingSink.encode(maxCacheSizeDescriptor, stats.maxCacheSizeBytes);
   }
}
