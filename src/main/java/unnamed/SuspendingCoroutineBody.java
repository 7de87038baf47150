/*
 * The body of a suspending coroutine that finishes with the result it was resumed with.
 */
package unnamed;

public final class SuspendingCoroutineBody extends CancellableContinuation2 {
   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is handed to throwIfFailure before anything is returned. In every other
      // case the same object comes back unchanged.
      UiCompatUtils.throwIfFailure(result);
      return result;
   }

   public SuspendingCoroutineBody(Continuation2 completion, CoroutineContext context) {
      super(completion, context);
   }
}
