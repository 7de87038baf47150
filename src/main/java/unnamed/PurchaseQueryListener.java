package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

/**
 * Receives the purchases the store holds. Kind 0 is the one-time products, any other kind the
 * subscriptions.
 */
public final class PurchaseQueryListener {
    public final WeakReference ref;
    public final int kind;

    public PurchaseQueryListener(WeakReference ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    public void onPurchasesResult(DebugResponse result, List purchases) {
        if (result.responseCode == 0 && purchases != null) {
            ActivitySupportProgram.postToMainThread(ref, new PurchaseStateTask(purchases, kind == 0 ? 1 : 0));
        }
    }
}
