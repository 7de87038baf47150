/*
 * Applies a list of purchases to the support screen in one of two modes. Mode 0 picks the active
 * subscription and stores it on the screen, persists whether it auto-renews, then refreshes the
 * status and badge. Any other mode checks for the pro unlock, forwards every purchase, and shows
 * or hides the pro hint card.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.util.List;

public final class PurchaseStateTask implements ProgramCallback {
    public final int mode;
    public final List items;

    public PurchaseStateTask(List list, int i) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final void run(ActivitySupportProgram program) {
        int mode = this.mode;
        List<Purchase> purchases = this.items;
        switch (mode) {
            case 0:
                Purchase activePurchase = null;
                String activeSku = null;

                // Only purchases in state 1 that carry a subscription SKU count; when several
                // match, the last in list order wins because each overwrites the one before.
                for (Purchase p : purchases) {
                    if (p.getPurchaseState() != 1) {
                        continue;
                    }
                    String sku = ActivitySupportProgram.findFirstSkuInPurchase(
                            p,
                            ActivitySupportProgram.SUBSCRIPTION_SKUS
                    );
                    if (sku == null) {
                        continue;
                    }
                    program.recordSubscriptionPeriods(p, sku, false);
                    activePurchase = p;
                    activeSku = sku;
                }

                program.currentPurchase = activePurchase;
                program.currentSku = activeSku;

                // With no active purchase, false is stored under recurring_active.
                boolean renewing = activePurchase != null && activePurchase.json.optBoolean("autoRenewing");
                SharedPreferences prefs = program.getApplicationContext().getSharedPreferences("SupportPrompt", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("recurring_active", renewing).apply();
                program.refreshSubscriptionStatus();
                program.refreshBadge();
                break;
           default:
                boolean proUnlocked = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().contains("ubktouch_unlock_pro_version")
                            && purchase.getPurchaseState() == 1) {
                        proUnlocked = true;
                    }
                    // Called for every purchase, whatever its state or SKU.
                    program.onPurchaseUpdated(purchase, false);
                }

                program.subscriptionsUnavailable = proUnlocked;
                // subscriptionsUnavailable was just set from a boolean, so it is never null: true
                // gives GONE and false gives VISIBLE.
                int visibility = !Boolean.FALSE.equals(program.subscriptionsUnavailable) ? View.GONE : View.VISIBLE;
                program.binding.cardProHint.setVisibility(visibility);
                break;
        }
    }
}
