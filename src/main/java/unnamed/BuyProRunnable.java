package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/** Starts the pro purchase query of the hub (BUY_PRO_VERSION_ACTION). */
public final class BuyProRunnable implements Runnable {
    public final ActivitySettingsMain activity;

    public BuyProRunnable(ActivitySettingsMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryProPurchase();
    }
}
