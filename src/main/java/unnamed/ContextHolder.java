package unnamed;

/**
 * Adds nothing beyond BaseWrapper; it only passes the message to it.
 */
public final class ContextHolder extends BaseWrapper {
   public ContextHolder(GeneratedMessageBase message) {
      super(message);
   }
}
