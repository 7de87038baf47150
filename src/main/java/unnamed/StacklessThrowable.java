/*
 * Throwable with a message that skips capturing a stack trace by returning itself from
 * fillInStackTrace.
 */
package unnamed;

public final class StacklessThrowable extends Throwable {
  public StacklessThrowable(final String message) {
    super(message);
  }

  @Override
  public final Throwable fillInStackTrace() {
    return this;
  }
}
