/*
 * Wraps a given map, or Kotlin's empty map for the no-argument constructor, in a final MapHolder
 * field.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class ParamMap {

	public final MapHolder map;
	
	public ParamMap() {
		this(MapsKt.emptyMap());
	}
	
	public ParamMap(Map init) {
		super();
		new LinkedHashMap<>();
		this.map = new MapHolder(init);
	}
	
}
