package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class MultiValueMap2 extends MultimapBase {

    public MultiValueMap2() {}

    /**
     * Creates a new multimap that uses the provided map.
     *
     * @param map place to store the mapping from each key to its corresponding
     * values
     */
    public MultiValueMap2(HashMap map) {
        super(map);
    }

    @Override
    public Set<Object> get(Object key) {
        // Never null: a new WrappedValueSet is returned for any key, present or absent.
        return wrappedCollection(key);
    }

    @Override
    public Set<Object> remove(Object key) {
        Set<Object> collection = (Set) (getMap().remove(key));
        int index = EmptySortedSets.DEFAULT_INDEX;
        // Returns the removed set itself, or the immutable empty set when the key had no values.
        return collection == null ? Collections.EMPTY_SET : collection;
    }
    
    @Override
    public Set<Object> wrappedCollection(Object e) {
        return new WrappedValueSet(this, e);
    }

    @Override
    public Map<Object, Set<Object>> getMap() {
        return super.getMap();
    }
}
