package unnamed;

/**
 * Callback that is handed matched ranges of text and collects a result.
 */
public interface TextMatcher {
  /**
   * Returns the result collected from the ranges handed to matches.
   */
  Object getTarget();

  boolean matches(CharSequence input, int start, int end, EmojiCodepointEntry entry);
}
