// Stand-in for the Play billing client (not served; billing is a host): the details of a product
// the code asked for. Subscriptions carry one base plan offer, other products one one-time offer.
package unnamed;

import java.util.ArrayList;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final ArrayList subscriptionOffers;
    public final ArrayList oneTimeOffers;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        String token = productType + ":" + productId;
        if ("subs".equals(productType)) {
            subscriptionOffers = new ArrayList<>();
            subscriptionOffers.add(new SubscriptionOffer(null, token));
            oneTimeOffers = null;
        } else {
            subscriptionOffers = null;
            oneTimeOffers = new ArrayList<>();
            oneTimeOffers.add(new OneTimePurchaseOffer(token));
        }
    }

    public OneTimePurchaseOffer getOneTimePurchaseOffer() {
        return oneTimeOffers == null || oneTimeOffers.isEmpty() ? null : (OneTimePurchaseOffer) oneTimeOffers.get(0);
    }
}
