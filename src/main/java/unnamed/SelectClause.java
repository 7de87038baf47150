/*
 * Abstract base passing null to its superclass; DEFAULT_ID is zero.
 */
package unnamed;

public abstract class SelectClause extends kotlinx.coroutines.selects.rqym {
   public static final int DEFAULT_ID = 0;

   protected SelectClause() {
      super(null);
   }
}
