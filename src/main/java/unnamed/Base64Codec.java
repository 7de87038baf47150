package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import eu.galsano.ubktouch.App;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Billing helper of the settings hub: its connection to the store for the pro purchase. */
public final class Base64Codec implements BillingListener {
    public final Context context;
    public final int kind;
    public final BillingClientImpl client;
    /** Set once the connection is ended: late answers are dropped. */
    public boolean cancelled;
    /** Set while a purchase flow is open; timeoutTask clears it 30 s after the latest launch. */
    public boolean purchasing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PurchaseTimeout timeoutTask = new PurchaseTimeout(this);

    public Base64Codec(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.client = new BillingClientImpl(context, this);
        client.startConnection(this);
    }

    /** Connected: the pro purchase the store already holds goes to the verifier. */
    @Override
    public void onResult(DebugResponse result) {
        if (result.responseCode == 0 && !cancelled) {
            client.queryPurchasesAsync("inapp", new PurchaseQueryListener(new WeakReference(this), 2));
        }
    }

    @Override
    public void onPurchaseResult(DebugResponse result, List purchases) {
        handPurchases(result, purchases, false);
    }

    @Override
    public void onBillingUnavailable() {
    }

    /**
     * Hands the store's pro purchase to the verifier, which checks its signature. A query of held
     * purchases that finds none is handed on as null: the verifier counts it.
     */
    public void handPurchases(DebugResponse result, List purchases, boolean query) {
        if (cancelled || result.responseCode != 0 || purchases == null) return;
        ArrayList<PurchaseData> held = new ArrayList<>();
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            held.add(new PurchaseData(purchase.originalJson, purchase.signature));
        }
        PurchaseData pro = App.appHelper.findPurchase(held);
        if (pro != null || query) App.appHelper.handlePurchase(pro, true);
    }

    public void showMessage(int resId) {
        UbkUtil.showToastResource(context, resId, 1);
    }

    public void endConnection() {
        cancelled = true;
        client.endConnection();
    }
}
