package unnamed;

/**
 * Kind 2 of CallbackDispatcher, moved unchanged with SwitchedTask.launchBillingFlow, its only target: a second pro-purchase flow through a billing connection whose classes and members exist nowhere in the project. No CallbackDispatcher of this kind is built. This file stays out of the build.
 */
public abstract class CallbackDispatcherOrphanBranches {
    public final void accept(Object value) {
        switch (this.kind) {
            case 2: {
                DebugResponse billingResult = (DebugResponse) value;
                ArrayList items = new ArrayList<>();
                new ArrayList<>();
                // The billing flow receives an empty item list.
                ItemList list = new ItemList(items);
                ((SwitchedTask) this.target).launchBillingFlow(billingResult, list);
                return;
            }
        }
    }

    /**
     * On success only the first returned product is used, and an empty list does nothing. Response
     * code 7 posts status 2 and every other failure posts status 3, both on the main thread.
     */
    public void launchBillingFlow(DebugResponse billingResult, ItemList list) {
        List items = list.items;
        MultiTypeHolder mhh = (MultiTypeHolder) this.payload;
        ActivitySettingsMain act = (ActivitySettingsMain) this.extra;
        mhh.getClass();
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            if (!items.isEmpty()) {
                Iterator it = items.iterator();
                if (it.hasNext()) {
                    ProductInfo productDetails = (ProductInfo) it.next();
                    ArrayList arrayList = new ArrayList();
                    MultiTypeHolder builder = new MultiTypeHolder(14, false);
                    builder.first = productDetails;
                    // The offer token is set only when offer details and a token both exist.
                    if (productDetails.getOfferDetails() != null) {
                        productDetails.getOfferDetails().getClass();
                        String str = productDetails.getOfferDetails().offerToken;
                        if (str != null) {
                            builder.second = str;
                        }
                    }
                    if (((ProductInfo) builder.first) != null) {
                        arrayList.add(new ProductParams(builder));
                        ArrayList paramsList = new ArrayList(arrayList);
                        if (!paramsList.isEmpty()) {
                            int size = paramsList.size();
                            for (int i = 0; i < size; i++) {
                                if (((ProductParams) paramsList.get(i)) == null) {
                                    ThrowHelper.throwIllegalArgument("ProductDetailsParams cannot be null.");
                                    return;
                                }
                            }
                            FlowParams flowParams = new FlowParams();
                            boolean valid = true;
                            // True when the product JSON carries a non-empty packageName.
                            flowParams.hasPackageName = !((ProductParams) paramsList.get(0)).productDetails.json.optString("packageName").isEmpty();
                            // Both inputs are null here, so hasOldPurchase is false and this check
                            // always passes.
                            boolean hasOldPurchase = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
                            boolean noExternalId = TextUtils.isEmpty(null);
                            if (hasOldPurchase && !noExternalId) {
                                valid = false;
                            }
                            if (!valid) {
                                ThrowHelper.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                return;
                            }
                            flowParams.updateParams = new InputFilter2();
                            flowParams.skuList = new ArrayList();
                            flowParams.productParamsList = zzca.zzj(paramsList);
                            ((BillingConnection) mhh.first).launchBillingFlow(act, flowParams);
                            return;
                        }
                        ThrowHelper.throwIllegalArgument("Details of the products must be provided.");
                        return;
                    }
                    VariantHandler.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.");
                }
            }
            return;
        }
        if (responseCode != 7) {
            new Handler(Looper.getMainLooper()).post(new BillingStatusRunnable(mhh, 3));
        } else {
            new Handler(Looper.getMainLooper()).post(new BillingStatusRunnable(mhh, 2));
        }
    }

import com.google.android.gms.internal.play_billing.zzca;

    // Moved later: kind 3 and the constructor that builds it, a tip purchase result handed to
    // SwitchedTask.onPurchaseResult, which now stands in SwitchedTaskOrphanBranches; nothing
    // builds a CallbackDispatcher of this kind.
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                ((SwitchedTask) this.target).onPurchaseResult((DebugResponse) value);
                return;
        }
    }


    /**
     * matcher is not stored; this form always uses kind 3.
     */
    public CallbackDispatcher(SwitchedTask task, LiteralMatcher matcher) {
        this.kind = 3;
        this.target = task;
    }
}
