/*
 * Adapts a stored target to the platform back callback, using an integer kind to choose how the
 * target is invoked when back is triggered.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter2 implements OnBackInvokedCallback {

    public final Object target;
    public final int kind;

    // The kind selects how the target is invoked when back is triggered.
    public BackCallbackAdapter2(final int callbackKind,
                                final Object object) {
        kind = callbackKind;
        target = object;
    }

    @Override
    public final void onBackInvoked() {
        // Kind 0 dismisses a PopupController2, 1 runs a BackAction, 2 invokes fi0, and any other
        // value runs a Runnable. A target of the wrong type throws ClassCastException only when
        // back fires.
        switch (kind) {
            case 0 -> ((PopupController2)target).dismiss();
            case 1 -> ((BackAction)target).run();
            case 2 -> ((fi0)target).invoke();
            default -> ((Runnable)target).run();
        }
    }
}
