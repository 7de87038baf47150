/*
 * Carries the cancellation cause for a pending future. The two shared markers exist only when
 * PendingFutureBase.USE_SENTINELS is false; otherwise they stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class Cancellation {
  public static Cancellation CANCELLED;
  public static Cancellation CANCELLED_NOTIFIED;
  public final Throwable cause;

  static {
    if (PendingFutureBase.USE_SENTINELS) {
      CANCELLED = null;
      CANCELLED_NOTIFIED = null;
    } else {
      CANCELLED = new Cancellation(null);
      CANCELLED_NOTIFIED = new Cancellation(null);
    }
  }

  public Cancellation(final CancellationException cause) {
    this.cause = cause;
  }
}
