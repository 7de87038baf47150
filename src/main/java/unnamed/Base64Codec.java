package unnamed;

import android.content.Context;

/** Billing helper of the settings hub: its connection to the store for the pro purchase. */
public final class Base64Codec {
    public final Context context;
    public final int kind;
    public final BillingClientImpl client;
    /** Set once the connection is ended: late answers are dropped. */
    public boolean cancelled;

    public Base64Codec(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.client = new BillingClientImpl(context, null);
    }

    public void endConnection() {
        cancelled = true;
        client.endConnection();
    }
}
