/*
 * Map view whose toArray copies the elements into a list through forEach and then into an array.
 */
package unnamed;

import java.util.ArrayList;

public final class MapEntryArrayView extends MapViewBase {
   @Override
   public final Object[] toArray() {
      // The array is sized to the map, so list.toArray can fill it directly when the counts match.
      return this.toArray(new Object[this.map.size()]);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      ArrayList list = new ArrayList(this.map.size());
      this.forEach(new ListCollector(list, 0));
      return list.toArray(array);
   }

   public MapEntryArrayView(org.apache.commons.collections4.map.nvkl map) {
      super(map);
   }
}
