package unnamed;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Predicate;

import org.apache.commons.collections4.list.CursorableLinkedList;

// Selects one of several predicates by type.
public final class FilterPredicate implements Predicate {
   public final int type;

   public FilterPredicate(int type) {
      this.type = type;
   }

   @Override
   public final boolean test(Object value) {
      // Each case casts to a different type, so a value of the wrong type throws
      // ClassCastException instead of returning false.
      switch (this.type) {
         case 0:
            return Objects.nonNull((Item)value);
         case 1:
            return Annotation.class.isAssignableFrom((Class)value);
         case 2:
            return EqualityHelper.areEqual(null, value);
         case 3:
            return CursorableLinkedList.rqym((WeakReference)value);
         case 4:
            return Objects.nonNull(value);
         // Any type other than 0 to 4 falls through to this check.
         default:
            return Objects.nonNull((ConcurrentMap)value);
      }
   }
}
