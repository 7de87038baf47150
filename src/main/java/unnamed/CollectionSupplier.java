/*
 * Supplies a new object on each get call, chosen by the kind fixed at construction; kinds 0 to 3
 * give a set, null, a fixed string or a property lookup.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class CollectionSupplier implements Supplier {
   public final int kind;

   public CollectionSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind){
         case 0:
            return new LinkedHashSet();
         case 1:
            return null;
         case 2:
            return "99.0";
         case 3:
            return LocaleHelper.getProperty("user.region", CurveFactory.DEFAULT_VALUE);
         // Every other kind, negatives included, gets a fresh WeakHashMap per call.
         default:
            return new WeakHashMap();
      }
   }
}
