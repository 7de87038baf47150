package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Held by an activity with the runnable that closes it or its dialog; getSource reads the host.
 */
public class BackCallbackHelper {
  public final Activity host;
  public final Runnable callback;

  public BackCallbackHelper(Activity host, Runnable callback) {
    this.host = host;
    this.callback = callback;
  }
}
