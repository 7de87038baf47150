/*
 * Billing callback that turns results into calls on a shared MultiTypeHolder: checkInAppUpdate
 * receives true or false, and PurchaseRunnable tasks are posted to the main thread. Only results
 * whose xwzp_2 code is 0 change state; onPurchasesUpdated logs code 1 as a user cancel. A purchase
 * not yet acknowledged is passed with its token to queryPurchases on the holder's
 * BillingConnection, with a new listener on the same holder as callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.List;

public final class PurchaseListener2 implements PurchaseListener, ItemsListener, ResultCallback {
    public final MultiTypeHolder billingState;

    public PurchaseListener2(MultiTypeHolder billingState) {
        this.billingState = billingState;
    }

    @Override
    public void onChanged(qk result, List purchases) {
        if (result.xwzp_2 == 0) {
            // An empty list sends false. Otherwise true is sent once for each purchase whose
            // xwzp() list contains the product id, and nothing is sent if none matches.
            if (purchases.isEmpty()) {
                this.billingState.checkInAppUpdate(false);
            } else {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    if (((d51) iterator.next()).xwzp().contains("ubktouch_unlock_pro_version")) {
                        this.billingState.checkInAppUpdate(true);
                    }
                }
            }
        }

    }

    @Override
    public void onPurchasesUpdated(qk result, List purchases) {
        int responseCode = result.xwzp_2;
        Iterator iterator;
        if (responseCode == 0 && purchases != null) {
            iterator = purchases.iterator();

            while (iterator.hasNext()) {
                d51 purchase = (d51) iterator.next();
                // optBoolean defaults to true, so a purchase without the flag counts as
                // acknowledged.
                if (!purchase.nvkl.optBoolean("acknowledged", true)) {
                    String token = purchase.rqym();
                    if (token != null) {
                        LiteralMatcher params = new LiteralMatcher(0);
                        params.literal = token;
                        ((BillingConnection) this.billingState.first).queryPurchases(params, new PurchaseListener2(this.billingState));
                    } else {
                        // A null token ends the whole method, so later purchases in the list are
                        // not processed.
                        ThrowHelper.throwIllegalArgument("Purchase token must be set");
                        return;
                    }
                } else {
                    // Acknowledged purchases post task mode 1; onResult posts mode 0.
                    this.billingState.checkInAppUpdate(true);
                    (new Handler(Looper.getMainLooper())).post(new PurchaseRunnable(this.billingState, 1));
                }
            }

        } else if (responseCode == 1) {
            Logger3.forTag("BPChecker").info("Purchase USER_CANCELED");
        }

    }

    @Override
    public void onResult(qk result) {
        if (result.xwzp_2 == 0) {
            this.billingState.checkInAppUpdate(true);
            (new Handler(Looper.getMainLooper())).post(new PurchaseRunnable(this.billingState, 0));
        }

    }
}
