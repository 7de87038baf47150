/*
 * Holds the shared constants and one resume helper for a buffered channel. It has a sentinel
 * segment, two sizes read from system properties when the class loads, and a set of named marker
 * objects that stand for cell and result states. tryBufferedResume resumes a waiting continuation
 * in two steps: it first claims the resume and then dispatches it.
 */
package unnamed;

public abstract class BufferedChannelConstants {
   /**
    * A sentinel segment with id -1L and null links, so code can use a real object instead of a
    * null reference.
    */
   public static final ChannelBufferSegment NULL_SEGMENT = new ChannelBufferSegment(-1L, null, null, 0);
   /**
    * Read once when the class initialises, from the named system property. The fallback is 32 when
    * the property is absent, so changing the property later has no effect.
    */
   public static final int segmentSize = BitmapWriter.readIntProperty("kotlinx.coroutines.bufferedChannel.segmentSize", 32, 12);
   public static final int expandBufferCompletionWaitIterations = BitmapWriter.readIntProperty("kotlinx.coroutines.bufferedChannel.expandBufferCompletionWaitIterations", 10000, 12);
   /**
    * Each marker below is its own instance, labelled with its own name, so a state is told apart
    * by which shared object is held.
    */
   public static final ExactTextMatcher BUFFERED = new ExactTextMatcher("BUFFERED", 6);
   public static final ExactTextMatcher SHOULD_BUFFER = new ExactTextMatcher("SHOULD_BUFFER", 6);
   public static final ExactTextMatcher S_RESUMING_BY_RCV = new ExactTextMatcher("S_RESUMING_BY_RCV", 6);
   public static final ExactTextMatcher RESUMING_BY_EB = new ExactTextMatcher("RESUMING_BY_EB", 6);
   public static final ExactTextMatcher POISONED = new ExactTextMatcher("POISONED", 6);
   public static final ExactTextMatcher DONE_RCV = new ExactTextMatcher("DONE_RCV", 6);
   public static final ExactTextMatcher INTERRUPTED_SEND = new ExactTextMatcher("INTERRUPTED_SEND", 6);
   public static final ExactTextMatcher INTERRUPTED_RCV = new ExactTextMatcher("INTERRUPTED_RCV", 6);
   public static final ExactTextMatcher CHANNEL_CLOSED = new ExactTextMatcher("CHANNEL_CLOSED", 6);
   public static final ExactTextMatcher SUSPEND = new ExactTextMatcher("SUSPEND", 6);
   public static final ExactTextMatcher SUSPEND_NO_WAITER = new ExactTextMatcher("SUSPEND_NO_WAITER", 6);
   public static final ExactTextMatcher FAILED = new ExactTextMatcher("FAILED", 6);
   public static final ExactTextMatcher NO_RECEIVE_RESULT = new ExactTextMatcher("NO_RECEIVE_RESULT", 6);
   public static final ExactTextMatcher CLOSE_HANDLER_CLOSED = new ExactTextMatcher("CLOSE_HANDLER_CLOSED", 6);
   public static final ExactTextMatcher CLOSE_HANDLER_INVOKED = new ExactTextMatcher("CLOSE_HANDLER_INVOKED", 6);
   public static final ExactTextMatcher NO_CLOSE_CAUSE = new ExactTextMatcher("NO_CLOSE_CAUSE", 6);

   // Resumes the continuation with the value; returns false when it could not be resumed.
   public static final boolean tryBufferedResume(Continuation continuation, Object value, CancellationHandler onCancellation) {
      // The cast requires a CancellableContinuation; any other Continuation throws
      // ClassCastException before anything is resumed. A non-null result means the resume was
      // claimed; a null result leaves the continuation untouched and dispatches nothing.
      if (((CancellableContinuation)continuation).tryResumeWith(value, onCancellation) != null) {
         CancellableContinuation cancellable = (CancellableContinuation)continuation;
         // Claiming alone does not run the continuation. dispatchResume uses the continuation's
         // own resumeMode, so the caller does not choose how it is dispatched.
         cancellable.dispatchResume(cancellable.resumeMode);
         return true;
      } else {
         return false;
      }
   }
}
