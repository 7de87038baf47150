package unnamed;

public abstract class StateChecks {
   /**
    * Never returns normally: it always throws IllegalStateException.
    */
   public static final void fail(String message) {
      throw new IllegalStateException(message);
   }
}
