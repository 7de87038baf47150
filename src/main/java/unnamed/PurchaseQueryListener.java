package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

/**
 * Receives the purchases the store holds. Kind 0 is the one-time products, 1 the subscriptions,
 * for the support activity; kind 2 hands the one-time products to the hub's billing helper.
 */
public final class PurchaseQueryListener {
    public final WeakReference ref;
    public final int kind;

    public PurchaseQueryListener(WeakReference ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    public void onPurchasesResult(DebugResponse result, List purchases) {
        if (kind == 2) {
            Base64Codec helper = (Base64Codec) ref.get();
            if (helper != null) helper.handPurchases(result, purchases, true);
            return;
        }
        if (result.responseCode == 0 && purchases != null) {
            ActivitySupportProgram.postToMainThread(ref, new PurchaseStateTask(purchases, kind == 0 ? 1 : 0));
        }
    }
}
