/*
 * Continuation that wraps a completion object and resumes it with state wrapped by
 * Companion.wrapResult, either directly or through ClassKt.resolveCompletion and kv.t. It reports
 * the completion as its caller frame only when the completion implements CallerFrame.
 */
package unnamed;

public class ResumeContinuation extends ContinuationBase implements CallerFrame {
   public final kt completion;

   public ResumeContinuation(kt completion, CancellationCause cause) {
      super(cause, true);
      this.completion = completion;
   }

   @Override
   public final CallerFrame getCallerFrame() {
      kt completion = this.completion;
      if(completion instanceof CallerFrame) {
         return (CallerFrame)completion;
      }

      return null;
   }

   @Override
   public final boolean isSuspendable() {
      return true;
   }

   @Override
   public void resumeWithResult(Object state) {
      kv.t(ClassKt.resolveCompletion(this.completion), Companion.wrapResult(state));
   }

   @Override
   public void resumeWithValue(Object state) {
      this.completion.resumeWith(Companion.wrapResult(state));
   }
}
