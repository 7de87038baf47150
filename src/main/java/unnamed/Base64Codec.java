package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Billing helper of the settings hub: its connection to the store for the pro purchase. */
public final class Base64Codec {
    public final Context context;
    public final int kind;
    public final BillingClientImpl client;
    /** Set once the connection is ended: late answers are dropped. */
    public boolean cancelled;
    /** Set while a purchase flow is open; timeoutTask clears it 30 s after the latest launch. */
    public boolean purchasing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PurchaseTimeout timeoutTask = new PurchaseTimeout(this);

    public Base64Codec(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.client = new BillingClientImpl(context, null);
    }

    public void showMessage(int resId) {
        UbkUtil.showToastResource(context, resId, 1);
    }

    public void endConnection() {
        cancelled = true;
        client.endConnection();
    }
}
