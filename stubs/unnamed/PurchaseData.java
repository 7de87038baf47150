// Stand-in for the Play billing client (not served; billing is a host): a purchase as the store
// hands it to the verifier, its original JSON and the store's signature of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseData {
    public final String json;
    public final String signature;

    public PurchaseData(String json, String signature) {
        this.json = json;
        this.signature = signature;
    }

    public List<String> getProductIds() {
        try {
            return new Purchase(json, signature).getSkus();
        } catch (Exception e) {
            // unreadable JSON names no product
            return new ArrayList<>();
        }
    }

    /** 1 purchased, 2 pending, 0 unspecified, as the store's state 0 and 4 read. */
    public int getPurchaseState() {
        try {
            return new Purchase(json, signature).getPurchaseState();
        } catch (Exception e) {
            return 0;
        }
    }
}
