package unnamed;

/**
 * A copy of the activity library's back-invoked-callback helpers (register, unregister, dispatcher lookup on API 33), once the static part of BackCallbackHelper. Nothing in the app calls them and they cannot compile here. Moved unchanged out of BackCallbackHelper; this file stays out of the build.
 */
public abstract class BackCallbackHelperLibraryCopies {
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
