package unnamed;

/**
 * A Throwable that never records a stack trace.
 */
public final class StacklessException2 extends Throwable {
  public StacklessException2(final String message) {
    super(message);
  }

  @Override
  public final Throwable fillInStackTrace() {
    return this;
  }
}
