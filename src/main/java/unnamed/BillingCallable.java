package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.concurrent.Callable;

/**
 * Runs one billing request and turns any exception into an error bundle instead of throwing.
 */
public final class BillingCallable implements Callable {
    public final BillingConnection client;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;

    public BillingCallable(BillingConnection client, int apiVersion, String type, String sku, PurchaseListener purchasesUpdatedListener, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BaseBundle result;
        BillingConnection client = this.client;
        int apiVersion = this.apiVersion;
        String type = this.type;
        String sku = this.sku;
        Bundle extras = this.extras;
        try {
            zzar service;
            // Only the read of the service reference is locked; the remote call runs outside the
            // lock.
            synchronized (client.lock) {
                service = client.service;
            }
            if (service == null) {
                // A cleared service yields a SERVICE_DISCONNECTED result tagged
                // SERVICE_RESET_TO_NULL.
                return com.google.android.gms.internal.play_billing.xwzp.nvkl(BillingResults.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL);
            }
            return service.zzg(apiVersion, client.context.getPackageName(), type, sku, null, extras);
        } catch (DeadObjectException e) {
            DebugResponse billingResult = BillingResults.SERVICE_DISCONNECTED;
            zzjs errorCode = zzjs.LAUNCH_BILLING_FLOW_EXCEPTION;
            String details = ThrowableFormatter.format(e);
            result = com.google.android.gms.internal.play_billing.xwzp.nvkl(billingResult, errorCode);
            if (details != null) result.putString("ADDITIONAL_LOG_DETAILS", details);
        } catch (Exception e) {
            DebugResponse billingResult = BillingResults.INTERNAL_ERROR;
            zzjs errorCode = zzjs.LAUNCH_BILLING_FLOW_EXCEPTION;
            String details = ThrowableFormatter.format(e);
            result = com.google.android.gms.internal.play_billing.xwzp.nvkl(billingResult, errorCode);
            if (details != null) result.putString("ADDITIONAL_LOG_DETAILS", details);
        }
        return result;
    }
}
