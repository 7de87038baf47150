/*
 * Maps the kind set at construction to a store action. Kinds 0 to 2 start the purchase flow for
 * the bronze, silver and gold tip products. Kinds 3 to 5 open subscription management for the
 * matching monthly subscription. Any other kind opens ActivitySettingsMain with the buy-pro
 * action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.util.List;

public final class ProShopClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivitySupportProgram activity;

    public ProShopClickListener(ActivitySupportProgram activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActivitySupportProgram activity = this.activity;
        switch (kind) {
            // Each case passes a fixed product id string, so a new tier needs both a new kind and
            // a listener built with it.
            case 0: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.launchPurchaseFlow("tip_bronze_consumable", null);
                break;
            }
            case 1: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.launchPurchaseFlow("tip_silver_consumable", null);
                break;
            }
            case 2: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.launchPurchaseFlow("tip_gold_consumable", null);
                break;
            }
            case 3: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.openManageSubscription("sub_bronze_monthly");
                break;
            }
            case 4: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.openManageSubscription("sub_silver_monthly");
                break;
            }
            case 5: {
                List list = ActivitySupportProgram.TIP_SKUS;
                activity.openManageSubscription("sub_gold_monthly");
                break;
            }
            default: {
                List list = ActivitySupportProgram.TIP_SKUS;
                Intent intent = new Intent(activity, ActivitySettingsMain.class);
                // 268468224 is 0x10008000, the bits of FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_CLEAR_TASK, so the settings screen starts as the root of a fresh
                // task with the old task cleared.
                intent.addFlags(268468224);
                // Besides the flags, this action string is the only data the intent carries.
                intent.setAction("BUY_PRO_VERSION_ACTION"); 
                activity.startActivity(intent);
                break;
            }
        }
    }
}
