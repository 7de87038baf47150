// Stand-in for the Play billing client (not served; billing is a host). It answers unpaid: it
// connects, lists the products the code asks for, and ends every purchase flow cancelled, with
// no purchase. Only a test's own call to setPurchase gives it a purchase to report.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClientImpl {
    public static final ArrayList<Purchase> purchases = new ArrayList<>();

    public final Context context;
    public final BillingListener purchaseListener;
    public boolean ready;

    public BillingClientImpl(Context context, BillingListener purchaseListener) {
        this.context = context;
        this.purchaseListener = purchaseListener;
    }

    /** For tests only: the store reports this purchase from now on. */
    public static void setPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public static DebugResponse result(int responseCode) {
        BillingResultBuilder builder = new BillingResultBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = "";
        return builder.build();
    }

    public void startConnection(BillingListener listener) {
        ready = true;
        listener.onResult(result(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(ProductQuery query, ConsumeListener listener) {
        listener.onProductDetailsResponse(result(0), details(query));
    }

    /** The same details as queryProductDetailsAsync, handed to a details listener. */
    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        listener.onPurchaseUpdate(result(0), new MultiHolder2(null, 0, details(query)));
    }

    /** One details entry for each product the query names. */
    private static ArrayList details(ProductQuery query) {
        ArrayList details = new ArrayList<>();
        for (Object item : query.productList) {
            ProductQueryItem product = (ProductQueryItem) item;
            details.add(new ProductDetails(product.productId, product.productType));
        }
        return details;
    }

    /** params is the product type, "inapp" or "subs". */
    public void queryPurchasesAsync(Object params, PurchaseQueryListener listener) {
        ArrayList found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (Object sku : purchase.getSkus()) {
                boolean subscription = ((String) sku).startsWith("sub_");
                if (subscription == "subs".equals(params) && !found.contains(purchase)) found.add(purchase);
            }
        }
        listener.onPurchasesResult(result(ready ? 0 : -1), found);
    }

    /** Nothing is bought here: the flow ends cancelled by the user. */
    public DebugResponse launchBillingFlow(Activity activity, BarStats params) {
        if (!ready) return result(-1);
        DebugResponse cancelled = result(1);
        purchaseListener.onPurchaseResult(cancelled, null);
        return cancelled;
    }

    public void consumeAsync(ExactTextMatcher params, ConsumeListener listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.text)) {
                purchases.remove(purchase);
                listener.onConsumeResponse(result(0), params.text);
                return;
            }
        }
        listener.onConsumeResponse(result(8), params.text);
    }

    public void acknowledgePurchase(ExactTextMatcher params, Object listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.text)) {
                try {
                    purchase.json.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
