package unnamed;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Billing listener. Type 1 forwards results to the support activity on the main thread; other
 * types act on a weakly held Base64Codec.
 */
public final class SupportProgramCallback implements BillingListener {
    public final int type;
    public final WeakReference ref;

    /**
     * Type 2 holds the codec weakly, so once the codec has been collected, its callbacks do
     * nothing.
     */
    public SupportProgramCallback(Base64Codec holder) {
        this.type = 2;
        this.ref = new WeakReference(holder);
    }

    public SupportProgramCallback(WeakReference ref, int type) {
        this.type = type;
        this.ref = ref;
    }

    public void onResult(DebugResponse responseCode) {
        switch (this.type) {
            case 1:
                ActivitySupportProgram.postToMainThread(this.ref, new ActionDispatcher2(0, responseCode));
                return;
            default:
                Base64Codec base64Codec = (Base64Codec) this.ref.get();
                if (base64Codec != null) {
                    // querying is cleared on any result. Purchases are queried only for response
                    // code 0 on a codec that is not disposed.
                    base64Codec.querying = false;
                    if (!base64Codec.cancelled && responseCode.responseCode == 0) {
                        base64Codec.queryPurchases();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onPurchaseResult(DebugResponse responseCode, List purchases) {
        // Posted through the reference whatever the type.
        TaskHandler task = new TaskHandler(responseCode, 0, purchases);
        ActivitySupportProgram.postToMainThread(this.ref, task);
    }

    public void onBillingUnavailable() {
        switch (this.type) {
            case 1:
                ActivitySupportProgram.postToMainThread(this.ref, new SupportProgramAction(3));
                return;
            default:
                Base64Codec base64Codec = (Base64Codec) this.ref.get();
                if (base64Codec != null) {
                    base64Codec.querying = false;
                    // A pending purchase timeout is cancelled, and the user told, only while a
                    // purchase flow is open.
                    if (!base64Codec.cancelled && base64Codec.purchasing) {
                        base64Codec.handler.removeCallbacks(base64Codec.timeoutTask);
                        base64Codec.purchasing = false;
                        base64Codec.showMessage(StringResources.unfortunately_in_app_billing_unavailable);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
