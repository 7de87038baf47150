// Stand-in for the Play billing client's product details listener (billing is a host, not served).
package unnamed;

public interface ProductDetailsListener {
    /** result.first holds the list of ProductDetails. */
    void onPurchaseUpdate(DebugResponse response, MultiHolder2 result);
}
