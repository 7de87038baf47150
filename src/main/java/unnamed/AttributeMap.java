/*
 * Holds a LegacyDrawTask built from the given map, or from an empty map when the no-argument
 * constructor is used.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class AttributeMap
{
  public final LegacyDrawTask delegate;

  public AttributeMap() {
    new LinkedHashMap<>();
    this.delegate = new LegacyDrawTask(MapsKt.emptyMap());
  }

  public AttributeMap(final Map map) {
    super();
    new LinkedHashMap<>();
    this.delegate = new LegacyDrawTask(map);
  }
}
