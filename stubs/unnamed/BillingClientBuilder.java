// Stand-in for the Play billing client (not served; billing is a host): builds the client.
package unnamed;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public BillingListener purchaseListener;
    public Object timeSource;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public BillingClientImpl build() {
        return new BillingClientImpl(context, purchaseListener);
    }
}
