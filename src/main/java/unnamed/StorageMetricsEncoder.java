/*
 * Encodes a StorageMetricsContainer by writing its value under a descriptor named
 * "storageMetrics". The descriptor's property map holds a single FieldProperty, built with count 1
 * and keyed by FieldPropertyType. It is built once in the static block and reused through the
 * shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StorageMetricsEncoder implements ExtendedCallback {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
  public static final q50 METRICS_CODEC;

  /** @noinspection Convert2Diamond*/
  static {
      ItemState builder = ItemState.create();
      builder.count = 1;
      FieldProperty annotation = builder.build();
    HashMap<Class<?>, Object> aMapping = new HashMap<Class<?>, Object>();
    aMapping.put(FieldPropertyType.class, annotation);
    // Copying into an unmodifiable map means the descriptor's properties cannot change after it is
    // built.
    Map<Class<?>, Object> mapping = Collections.unmodifiableMap(new HashMap<>(aMapping));
    METRICS_CODEC = new q50("storageMetrics", mapping);
  }

  @Override
  public void accept(Object obj, Object obj2) throws IOException {
    // Any argument that is not a StorageMetricsContainer, or a context that is not an
    // EncoderContext, fails with ClassCastException.
    StorageMetricsContainer metrics = (StorageMetricsContainer) obj;

    ((EncoderContext) obj2).encode(METRICS_CODEC, metrics.value);
  }
}
