/*
 * Holds an optional cancellation cause; two shared static instances are built at class load unless
 * FeatureFlags.useNullSentinels is set, which leaves both null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationOutcome {
  public static CancellationOutcome notCancelledSentinel;
  public static CancellationOutcome cancelledSentinel;
  public final Throwable cause;

  static {
    if (FeatureFlags.useNullSentinels) {
      notCancelledSentinel = null;
      cancelledSentinel = null;
    } else {
      notCancelledSentinel = new CancellationOutcome(null);
      cancelledSentinel = new CancellationOutcome(null);
    }
  }

  public CancellationOutcome(CancellationException cause) {
    this.cause = cause;
  }
}
