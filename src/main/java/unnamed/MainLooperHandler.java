/*
 * Handler subclass whose constructors pass the looper, and the callback when given, on to Handler;
 * the kind argument is unused.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
  public MainLooperHandler(Looper looper, int kind) {
    super(looper);
    Looper.getMainLooper();
  }

  public MainLooperHandler(Looper looper) {
    super(looper);
  }

  public MainLooperHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
