package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

/**
 * Answers to a consumption, where value is the purchase token, and to a product details query,
 * where value is the product type.
 */
public final class ConsumeListener {
    public final WeakReference ref;
    public final String value;

    public ConsumeListener(WeakReference ref, String value) {
        this.ref = ref;
        this.value = value;
    }

    public void onConsumeResponse(DebugResponse result, String token) {
        // A token that failed to be consumed may be sent again.
        if (result.responseCode != 0) {
            ActivitySupportProgram.postToMainThread(ref, activity -> activity.processedPurchaseTokens.remove(token));
        }
    }

    public void onProductDetailsResponse(DebugResponse result, List details) {
        ActivitySupportProgram.postToMainThread(ref, activity -> {
            if (result.responseCode == 0) {
                for (Object item : details) {
                    activity.productDetailsBySku.put(((ProductDetails) item).productId, item);
                }
            }
            activity.resumePendingPurchase(value);
        });
    }
}
