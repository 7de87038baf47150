package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static helpers that resolve the owner's dispatcher through BackCompat.
 */
public abstract class BackCallbackHelper {
  public static void unregisterCallback(Object obj, Object obj2) {
    OnBackInvokedCallback callback = BackCompat.toCallback(obj2);
    BackCompat.unregisterCallback(BackCompat.getDispatcher(obj), callback);
  }

  /**
   * Returns the registered adapter. Pass this same object to unregisterCallback to remove it.
   */
  public static OnBackInvokedCallback registerCallback(Object obj, BackListener onBackInvokedOwner) {
    CallbackAdapter adapter = new CallbackAdapter(0, onBackInvokedOwner);
    BackCompat.registerCallback(BackCompat.getDispatcher(obj), adapter);
    return adapter;
  }

  public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
    return BackCompat.getOnBackInvokedDispatcher(activity);
  }
}
