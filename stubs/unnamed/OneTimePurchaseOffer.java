// Stand-in for the Play billing client (not served; billing is a host): a one-time offer.
package unnamed;

public final class OneTimePurchaseOffer {
    public final String offerToken;

    public OneTimePurchaseOffer(String offerToken) {
        this.offerToken = offerToken;
    }
}
