/*
 * Turns billing callbacks into tasks posted through ActivitySupportProgram.postToMainThread,
 * always passing the same weak reference. Which callbacks post anything depends on type.
 */
package unnamed;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Billing listener. Type 1 forwards results to the support activity on the main thread; type 0
 * (the purchase listener) gets only purchase results.
 */
public final class SupportProgramCallback implements BillingListener {
    public final int type;
    public final WeakReference ref;

    public SupportProgramCallback(WeakReference ref, int type) {
        this.type = type;
        this.ref = ref;
    }

    public void onResult(DebugResponse responseCode) {
        switch (this.type) {
            // With any type other than 1, the result is dropped.
            case 1:
                ActivitySupportProgram.postToMainThread(this.ref, new ActionDispatcher2(0, responseCode));
                return;
        }
    }

    @Override
    public void onPurchaseResult(DebugResponse responseCode, List purchases) {
        // Purchase results are posted whatever the type, together with the purchases list.
        TaskHandler task = new TaskHandler(responseCode, 0, purchases);
        ActivitySupportProgram.postToMainThread(this.ref, task);
    }

    public void onBillingUnavailable() {
        switch (this.type) {
            case 1:
                // Unavailability is posted as SupportProgramAction 3, only for type 1.
                ActivitySupportProgram.postToMainThread(this.ref, new SupportProgramAction(3));
                return;
        }
    }
}
