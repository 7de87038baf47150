/*
 * Poolable pair of view-bounds snapshots with a count; obtain reuses an entry from a shared pool
 * of 20 or creates one.
 */
package unnamed;

public final class ObjectPoolEntry {
   public ViewBoundsSnapshot first;
   public ViewBoundsSnapshot second;
   public int count;
   public static final ObjectPool pool = new ObjectPool(20);

   public static ObjectPoolEntry obtain() {
      ObjectPoolEntry entry = (ObjectPoolEntry)pool.acquire();
      if (entry == null) {
         entry = new ObjectPoolEntry();
      }

      return entry;
   }
}
