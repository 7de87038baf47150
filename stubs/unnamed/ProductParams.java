// Stand-in for the Play billing client (not served; billing is a host): the product and offer of
// a purchase flow.
package unnamed;

public final class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductParams(BarStats builder) {
        this.productDetails = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
