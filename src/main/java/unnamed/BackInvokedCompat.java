/*
 * Adapts the Android predictive-back API for callers that pass dispatchers and callbacks as plain
 * Objects. A Runnable becomes a callback, which is registered at overlay priority on a dispatcher
 * found from a view and later unregistered with the same callback object.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }
    
    public static OnBackInvokedCallback createCallback(final Runnable onBackInvoked) {
        // A null Runnable throws NullPointerException here, before any adapter is built.
        Objects.requireNonNull(onBackInvoked);
        return new BackCallbackAdapter2(3, onBackInvoked);
    }
    
    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
    
    public static OnBackInvokedDispatcher findDispatcher(View root) {
        return root.findOnBackInvokedDispatcher();
    }
}
