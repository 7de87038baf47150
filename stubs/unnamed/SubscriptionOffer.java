// Stand-in for the Play billing client (not served; billing is a host): a subscription offer; a
// base plan has no offer id.
package unnamed;

public final class SubscriptionOffer {
    public final String offerId;
    public final String offerToken;

    public SubscriptionOffer(String offerId, String offerToken) {
        this.offerId = offerId;
        this.offerToken = offerToken;
    }
}
