/*
 * Holds a set of values as a ValueSource2, keeping the given reference.
 */
package unnamed;

import java.util.Set;

public final class ValueHolder3 implements ValueSource2 {
   public final Set values;

   public ValueHolder3(Set values) {
      this.values = values;
   }
}
