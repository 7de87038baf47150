// Stand-in for the Play billing client (not served; billing is a host): the listener that a
// billing client reports its connection and purchase updates to.
package unnamed;

import java.util.List;

public interface BillingListener {
    void onPurchaseResult(DebugResponse result, List purchases);

    void onResult(DebugResponse result);

    void onBillingUnavailable();
}
