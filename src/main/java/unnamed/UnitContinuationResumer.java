/*
 * Callback that reports it cannot be cancelled. On failure it ignores the throwable and resumes
 * the held continuation with a successful Result wrapping VoidValue.INSTANCE.
 */
package unnamed;

import kotlin.Result;

public final class UnitContinuationResumer extends ResumableCallback {
  public final ThemeDelegate continuation;

  public UnitContinuationResumer(ThemeDelegate continuation) {
    this.continuation = continuation;
  }

  @Override
  public final boolean isCancellable() {
    return false;
  }

  @Override
  public final void onFailure(Throwable t) {
    final Object val = Result.constructor_impl(VoidValue.INSTANCE);
    continuation.resumeWith(val);
  }
}
