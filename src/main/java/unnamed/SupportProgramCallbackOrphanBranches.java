package unnamed;

import java.lang.ref.WeakReference;

/**
 * Branches of SupportProgramCallback that nothing builds and that cannot compile here: the billing
 * manager it held weakly (type 2, querying and re-querying purchases) exists nowhere in the
 * project, and the program hands the callback only the support activity. Moved unchanged out of
 * SupportProgramCallback; this file stays out of the build.
 */
public abstract class SupportProgramCallbackOrphanBranches {
    public int type;
    public WeakReference ref;

    /**
     * Type 2 holds the codec weakly, so once the codec has been collected, its callbacks do
     * nothing.
     */
    public SupportProgramCallback(Base64Codec holder) {
        this.type = 2;
        this.ref = new WeakReference(holder);
    }

    public void onResult(DebugResponse responseCode) {
        switch (this.type) {
            default:
                Base64Codec base64Codec = (Base64Codec) this.ref.get();
                if (base64Codec != null) {
                    // querying is cleared on any result. Purchases are queried only for response
                    // code 0 on a codec that is not disposed.
                    base64Codec.querying = false;
                    if (!base64Codec.disposed && responseCode.responseCode == 0) {
                        base64Codec.queryPurchases();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public void onBillingUnavailable() {
        switch (this.type) {
            default:
                Base64Codec base64Codec = (Base64Codec) this.ref.get();
                if (base64Codec != null) {
                    base64Codec.querying = false;
                    // A pending refresh is cancelled, and the user told, only if one was
                    // scheduled.
                    if (!base64Codec.disposed && base64Codec.scheduled) {
                        base64Codec.handler.removeCallbacks(base64Codec.refreshRunnable);
                        base64Codec.scheduled = false;
                        base64Codec.showToast(StringResources.unfortunately_in_app_billing_unavailable);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
