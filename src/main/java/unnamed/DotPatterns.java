/*
 * Shares one precompiled regex that matches a literal period.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class DotPatterns {
  public static final Pattern DOT_PATTERN = Pattern.compile("\\.");
}
