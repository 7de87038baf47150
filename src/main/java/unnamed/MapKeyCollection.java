/*
 * Presents the keys of an ArrayBackedMap as a java.util.Collection view that reads and removes
 * through the map itself. Entries are reached by position: toArray and the bulk removals walk
 * indices 0 to size-1 with get, while contains and remove find keys through indexOfKey. Changes
 * made here, clear included, act on the backing map, and adding keys is refused.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeyCollection implements Collection {
        public final ArrayBackedMap map;

        public MapKeyCollection(ArrayBackedMap map) { this.map = map; }

        @Override
        public final Iterator iterator() {
            return new MapIterator(map, 1);
        }

        @Override
        public final int size() { return map.size; }

        @Override
        public final boolean isEmpty() { return map.isEmpty(); }

        @Override
        public final boolean contains(Object o) { return map.indexOfKey(o) >= 0; }

        @Override
        public final Object[] toArray() {
            final ArrayStore store = this.map;
            final int s = store.size;
            final Object[] a = new Object[s];
            for (int i = 0; i < s; i++) a[i] = store.get(i);
            return a;
        }

        @Override
        public final Object[] toArray(Object[] a) {
            final ArrayStore store = this.map;
            final int s = store.size;
            // When the given array is too short, a new one is made with the same component type
            // and exactly size slots, so a String[] passed in still gives a String[] back.
            if (a.length < s) a = (Object[]) Array.newInstance(a.getClass().getComponentType(), s);
            for (int i = 0; i < s; i++) a[i] = store.get(i);
            // The slot just after the last key is set to null. With 3 keys and a 5-long array,
            // a[3] becomes null and a[4] keeps its old value.
            if (a.length > s) a[s] = null;
            return a;
        }

        @Override
        public final boolean remove(Object o) {
            final ArrayStore m = this.map;
            final int i = m.indexOfKey(o);
            if (i >= 0) {
                m.removeAt(i);
                return true;
            } else return false;
        }

        @Override
        public final boolean containsAll(Collection collection) {
            for (Object next : collection) if (!contains(next)) return false;
            return true;
        }

        @Override
        public final boolean addAll(Collection collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean removeAll(Collection collection) {
            final ArrayStore m = this.map;
            boolean result = false;
            for (int i = 0, n = m.size; i < n; i++) {
                final Object obj = m.get(i);
                if (collection.contains(obj)) {
                    m.removeAt(i);
                    // After a removal, i and n are both stepped back. This makes the loop read the
                    // same index again against the smaller size instead of moving past the entry
                    // that now occupies it.
                    i--;
                    n--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final boolean retainAll(Collection collection) {
            final ArrayStore m = this.map;
            boolean result = false;
            for (int i = 0, n = m.size; i < n; i++) {
                final Object obj = m.get(i);
                if (!collection.contains(obj)) {
                    // This is the same re-read step as in removeAll, here applied to entries the
                    // given collection does not contain.
                    m.removeAt(i);
                    i--;
                    n--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final boolean add(Object object) {
            // Keys cannot be added without values, so both add methods refuse.
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() { map.clear(); }
    }
