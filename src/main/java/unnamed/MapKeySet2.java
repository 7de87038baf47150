/*
 * Exposes the keys of a CollectionArrayMap as a Set view. Lookups, removals and clear act directly
 * on the backing map, while add and addAll throw UnsupportedOperationException. Equality and
 * hashing follow the Set contract, so this view equals any other Set that holds the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet2 implements Set {
    public final CollectionArrayMap backingMap;

    public MapKeySet2(CollectionArrayMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object key) {
        return this.backingMap.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.backingMap.containsAllOf(collection);
    }

    @Override
    public final boolean equals(Object set) {
        CollectionArrayMap map = this.backingMap;
        if(this != set) {
            if(set instanceof Set) {
                try {
                    // Equal when the sizes match and the map holds every element of the other set;
                    // a NullPointerException or ClassCastException from that check counts as not
                    // equal.
                    if(map.size == ((Set) set).size() && map.containsAllOf(((Collection) set))) {
                        return true;
                    }
                }
                catch(NullPointerException | ClassCastException ignore) {

                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ArrayBackedMap map = this.backingMap;
        int hash = 0;
        // Sums the element hashes, with null counting as 0: the keys "a" and null give 97 in any
        // order.
        for(int i = map.size - 1; i >= 0; --i) {
            Object key = map.elementAt(i);
            hash += key == null ? 0 : key.hashCode();
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexBasedIterator(this.backingMap, 0);
    }

    @Override
    public final boolean remove(Object key) {
        ArrayBackedMap map = this.backingMap;
        // A negative index means the key is absent, so nothing is removed.
        int index = map.indexOf(key);
        if(index >= 0) {
            map.removeAt(index);
            return true;
        }

        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAllOf(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.backingMap.retainAllOf(collection);
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }

    @Override
    public final Object[] toArray() {
        ArrayBackedMap map = this.backingMap;
        int size = map.size;
        Object[] result = new Object[size];
        for(int i = 0; i < size; ++i) {
            result[i] = map.elementAt(i);
        }

        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArrayBackedMap map = this.backingMap;
        int size = map.size;
        // A too-small array is replaced by a new one with the same component type, sized exactly
        // to the map.
        if(array.length < size) {
            array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }

        for(int i = 0; i < size; ++i) {
            array[i] = map.elementAt(i);
        }

        // With spare room, only the slot right after the last element is set to null: a length-5
        // array holding 3 keys gets index 3 cleared and keeps index 4.
        if(array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
