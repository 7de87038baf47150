/*
 * Singleton factory that passes four caller-supplied functions to a BackInvokedCallbackAdapter and
 * returns it as a platform OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory instance = new BackCallbackFactory();

    public final OnBackInvokedCallback create(UnaryFunction onStart, UnaryFunction onProgress, ValueProvider2 onBack, ValueProvider2 onCancel) {
        return new BackInvokedCallbackAdapter(onStart, onProgress, onBack, onCancel);
    }
}
