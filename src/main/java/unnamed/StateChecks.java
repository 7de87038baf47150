package unnamed;

public abstract class StateChecks {
   /**
    * Never returns normally: it always throws IllegalStateException.
    */
   public static final void fail(String message) {
      throw new IllegalStateException(message);
   }

   /**
    * Throws CancellationException when the context's job is no longer active.
    */
   public static final void verify(kotlin.coroutines.CoroutineContext context) {
      kotlinx.coroutines.JobKt.ensureActive(context);
   }
}
