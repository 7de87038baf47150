// Stand-in for the Play billing client (not served; billing is a host): one product asked for.
package unnamed;

public final class ProductQueryItem {
    public final String productId;
    public final String productType;

    public ProductQueryItem(MultiHolder2 builder) {
        this.productId = (String) builder.first;
        this.productType = (String) builder.second;
    }
}
