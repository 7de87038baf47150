/*
 * Mutable set view over a PersistentHashMap whose behavior depends on mode: mode 0 holds the map's
 * entries as Map.Entry objects, and any other mode holds its keys. Size, clear and removals act
 * directly on the backing map, and add throws UnsupportedOperationException in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;

public final class MapViewSet extends AbstractMutableSet {
   public final int mode;
   public final PersistentHashMap map;

   public MapViewSet(int mode, PersistentHashMap map) {
      super();
      this.mode = mode;
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      switch(this.mode) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      switch(this.mode) {
      case 0:
         this.map.clear();
         break;
      default:
         this.map.clear();
      }

   }

   @Override
   public final boolean contains(Object element) {
      switch(this.mode) {
      case 0:
         boolean found = false;
         // Objects that are not entries are never members. Because get returns null both for an
         // absent key and for a key mapped to null, containsKey separates the two, so the entry
         // (k, null) matches only when k is present with a null value.
         if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)element;
            Object key = entry.getKey();
            PersistentHashMap map = this.map;
            Object value = map.get(key);
            if (value != null) {
               found = value.equals(entry.getValue());
            } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
               found = true;
            }
         }

         return found;
      default:
         return this.map.containsKey(element);
      }
   }

   @Override
   public final int getSize() {
      switch(this.mode) {
      case 0:
         return this.map.size();
      default:
         return this.map.size();
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.mode) {
      case 0:
         return new EntryIterator(this.map);
      default:
         ArrayIterator[] iterators = new ArrayIterator[8];

         for(int i = 0; i < 8; ++i) {
            iterators[i] = new IndexedArrayIterator(1);
         }

         return new KeyIterator(this.map, iterators);
      }
   }

   @Override
   public final boolean remove(Object element) {
      boolean removed = false;
      PersistentHashMap map;
      switch(this.mode) {
      case 0:
         // An entry is removed only when its key currently maps to that entry's value, through the
         // two-argument remove; anything that is not an entry returns false.
         if (!(element instanceof Map.Entry)) {
            break;
         }

         Map.Entry entry = (Map.Entry)element;
         Object key = entry.getKey();
         Object value = entry.getValue();
         removed = this.map.remove(key, value);
         break;
      default:
         map = this.map;
         // The key is checked first so the return value reports whether a mapping existed.
         if (map.containsKey(element)) {
            map.remove(element);
            removed = true;
         }
      }

      return removed;
   }
}
