/*
 * Forwards the outcome of an action session to the session's dispatcher. A cancel reports
 * ResultCode.DEFAULT and returns true to say it was handled, while a normal result is passed on
 * unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class ActionResult extends ResultBase {
  public final ActionSession session;

  public ActionResult(
      final ActionSession session,
      final int sequence,
      final Bundle attributeOverride)
  {
    super(session, sequence, attributeOverride);
    this.session = session;
  }

  @Override
  public final boolean onCancel() {
    session.dispatcher.dispatchResult(ResultCode.DEFAULT);
    return true;
  }

  @Override
  public final void onResult(final ResultCode result) {
    final ActionSession session = this.session;
    session.dispatcher.dispatchResult(result);
    System.currentTimeMillis();
  }
}
