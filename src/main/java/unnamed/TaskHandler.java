package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.accessibility.AccessibilityNodeInfo;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Backs several callback interfaces. Each method casts owner and payload to the types its
 * interface expects, so use one only for instances built for it. kind branches only getIcon2.
 */
public final class TaskHandler implements ProgramCallback, IconProvider, ProductDetailsListener {

    /**
     * Only getIcon2 reads it, and 1 is the only kind that yields a drawable.
     */
    public final int kind;
    /**
     * For run a DebugResponse, for onPurchaseUpdate a Base64Codec, and for getIcon2 kind 1 a
     * Context.
     */
    public final Object owner;
    /**
     * For run a purchase List, for onPurchaseUpdate a WeakReference to an Activity, and for
     * getIcon2 a String naming the icon file.
     */
    public final Object payload;




    @Override
    public void run(ActivitySupportProgram smartTouchPlusActivity) {
        DebugResponse resp = (DebugResponse) owner;
        List purchasesList = (List) payload;
        List list = ActivitySupportProgram.TIP_SKUS;
        int responseCode = resp.responseCode;
        // Code 0 with a null list queries purchases again, and otherwise each purchase is reported
        // with true. Code 1 does nothing, 7 queries again and shows the retry toast, and any other
        // code shows the generic error.
        if (responseCode == 0) {
            Purchase purchase;
            if (purchasesList == null) {
                smartTouchPlusActivity.queryPurchases();
                return;
            }
            Iterator it = purchasesList.iterator();
            while (it.hasNext()) {
                purchase = (Purchase) it.next();
                smartTouchPlusActivity.onPurchaseUpdated(purchase, true);
            }
        } else if (responseCode != 1) {
            if (responseCode == 7) {
                smartTouchPlusActivity.queryPurchases();
                smartTouchPlusActivity.showToast(StringResources.tip_error_retry);
            } else {
                smartTouchPlusActivity.showToast(StringResources.tip_error_generic);
            }
        }
    }

    @Override
    public void onPurchaseUpdate(DebugResponse debugResponse, MultiHolder2 eventWithResult) {
        Base64Codec service = (Base64Codec) owner;
        Reference reference = (WeakReference) payload;
        service.getClass();
        // The activity is held weakly, so stop if it was collected, is finishing or destroyed, or
        // the service was cancelled.
        Activity activity = (Activity) reference.get();
        if (activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && !service.cancelled) {
            int responseCode = debugResponse.responseCode;
            if (responseCode == 0) {
                // An empty list does nothing, and only the first product is used because the check
                // is an if, not a loop.
                if (((List) eventWithResult.first).isEmpty()) {
                    return;
                }
                Iterator it = ((List) eventWithResult.first).iterator();
                if (it.hasNext()) {
                    ProductDetails details = (ProductDetails) it.next();
                    service.purchasing = true;
                    // restart the purchase timeout
                    Handler handler = service.handler;
                    PurchaseTimeout timeout = service.timeoutTask;
                    // Removing the callback first keeps a single pending timeout, which fires
                    // after 30000 ms, that is 30 seconds.
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, 30000L);
                    ArrayList arrayList = new ArrayList();
                    BarStats baseParams = new BarStats(15, false);
                    baseParams.primary = details;
                    // The offer token is copied only when an offer exists and its token is
                    // non-null.
                    if (details.getOneTimePurchaseOffer() != null) {
                        details.getOneTimePurchaseOffer().getClass();
                        String str = details.getOneTimePurchaseOffer().offerToken;
                        if (str != null) {
                            baseParams.secondary = str;
                        }
                    }
                    // primary is null only when the list held a null entry; then an error is
                    // logged and no flow starts.
                    if (((ProductDetails) baseParams.primary) != null) {
                        arrayList.add(new ProductParams(baseParams));
                        BarStats baseParams2 = new BarStats(14, false);

                        // Options with mode 0 and the flag set become the outer params' secondary,
                        // and a copy of the product params list becomes its primary.
                        UpdateParams options = new UpdateParams();
                        options.mode = 0;
                        options.flag = true;

                        baseParams2.secondary = options;
                        baseParams2.primary = new ArrayList(arrayList);
                        BarStats build = baseParams2.build();

                        service.client.launchBillingFlow(activity, build);
                        return;
                    }
                    Logger3.error("ProductDetails is required for constructing ProductDetailsParams.");
                    return;
                }
            } else {
                // Code 7 shows the already-owned message, and every other non-zero code shows the
                // connection message.
                if (responseCode == 7) {
                    service.showMessage(StringResources.you_already_own_this_item_please_restart_the_app);
                    return;
                }
                service.showMessage(StringResources.unable_to_continue_please_check_your_connection_before_trying_again);
            }
        }
    }

    @Override
    public Drawable getIcon2() {
        switch (this.kind) {
            case 1: {
                Context context = (Context) owner;
                String str = (String) payload;
                Drawable decodedDrawable = null;
                // Kind 1 decodes the file named by the string into a square drawable of iconSizePx
                // per side. A missing file returns null.
                File hashIconFile = AppUtil.getHashIconFile(context, str);
                if (hashIconFile.exists()) {
                    String path = hashIconFile.getPath();
                    int iconSizePx = AppUtil.iconSizePx;
                    decodedDrawable = GraphicUtil.decodeBitmapDrawable(context, path, iconSizePx, iconSizePx);
                }

                return decodedDrawable;
            }
        }
        // No other kind is built as an icon provider; the recent apps panel's kinds stand in
        // TaskHandlerOrphanBranches.
        return null;
    }

    /**
     * Argument order differs from the fields: owner, kind, then payload.
     */
    public TaskHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

}
