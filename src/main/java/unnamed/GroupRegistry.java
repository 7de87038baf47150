/*
 * Holds a set of keys and a map from string names to sets. EMPTY is one shared instance built from
 * empty collections.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class GroupRegistry {
    public static final GroupRegistry EMPTY = new GroupRegistry(SetsKt.emptySet(), MapsKt.emptyMap());
    public final Set keys;
    public final LinkedHashMap groups;

    public GroupRegistry(Set set, Map map) {
        // getClass() on each argument throws NullPointerException for null before any field is
        // set.
        set.getClass();
        map.getClass();
        this.keys = set;
        // The map's entries are copied into a new LinkedHashMap in the source's iteration order,
        // so later changes to the argument map do not reach groups. The key set is stored as
        // given.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put((String) entry.getKey(), (Set) entry.getValue());
        }
        this.groups = linkedHashMap;
    }
}
