/*
 * Holds a constant SLOT_COUNT of zero, set in a static initializer.
 */
package unnamed;

public abstract class ThreadLocalHolder {
   public static final int SLOT_COUNT;

   static {
      SLOT_COUNT = 0;
      ThreadLocal[] locals = new ThreadLocal[4];
  
      for(int i = 0; i < 4; ++i) {
         locals[i] = new ThreadLocal();
      }

   }
}
