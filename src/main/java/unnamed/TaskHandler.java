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
 * interface expects, so use one only for instances built for it. kind branches only runTask and
 * loadIcon.
 */
public final class TaskHandler implements ProgramCallback, IconProvider, ProductDetailsListener, GuardedTask, DatabaseFunction, FutureSupplier {

    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public Object apply(Object object) {
        ComposedObject composedObject = (ComposedObject) owner;
        TransportContext context = (TransportContext) payload;
        SQLiteDatabase db = (SQLiteDatabase) object;
        DefaultFactory eventStoreConfig = composedObject.config;
        // Events at the context's own priority are loaded first, up to the batch size.
        ArrayList<PersistedEvent> events = composedObject.loadEvents(db, context, eventStoreConfig.loadBatchSize);
        // Remaining slots are filled from other priorities in enum order, using the same backend
        // and extras.
        for (TaskPriority priority : TaskPriority.values()) {
            if (priority != context.priority) {
                int i2 = eventStoreConfig.loadBatchSize;
                // Example: batch size 200 with 150 loaded leaves 50; at 0 or below the loop stops.
                int size = i2 - events.size();
                if (size <= 0) {
                    break;
                }
                Analytics builder = TransportContext.builder();
                builder.setBackendName(context.backendName);
                if (priority == null) {
                    Logger3.error("Null priority");
                    return null;
                }
                builder.third = priority;
                builder.second = context.extras;
                events.addAll(composedObject.loadEvents(db, builder.build(), size));
            }
        }
        HashMap<Long, Set<MetadataEntry>> map = new HashMap<>();
        // Builds a clause like event_id IN (4,7,9) from the numeric ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(events.get(i).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The cursor is closed in finally even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                // Groups metadata rows by event id so each event is rebuilt once.
                Set<MetadataEntry> set = map.get(j);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(j, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // ListIterator.set replaces in place, keeping order. Events without metadata stay
        // unchanged.
        ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = listIterator.next();
            long j2 = persistedEvent.id;
            if (map.containsKey(j2)) {
                ServiceHolder eventBuilder = persistedEvent.event.toBuilder();
                for (MetadataEntry entry : map.get(j2)) {
                    eventBuilder.addMetadata(entry.key, entry.value);
                }
                listIterator.set(new PersistedEvent(j2, persistedEvent.transportContext, eventBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public Object runTask() {
        int kind2 = this.kind;
        Object obj = this.payload;
        OutputSink output = (OutputSink) this.owner;
        switch (kind2) {
            // Kind 8 deletes events by id. An empty iterable issues no statement.
            case 8: {
                Iterable iterable = (Iterable) obj;
                ComposedObject composedObject = (ComposedObject) output.store;
                composedObject.getClass();
                if (iterable.iterator().hasNext()) {
                    String concat = "DELETE FROM events WHERE _id in ".concat(ComposedObject.toIdList(iterable));
                    composedObject.getDatabase().compileStatement(concat).execute();
                }

                return null;
            }
            // Every other kind: the payload maps a String key to an Integer count, and each entry
            // is recorded as dropped.
            default: {
                Iterator it = ((HashMap) obj).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();

                    ComposedObject composedObject = (ComposedObject) output.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    composedObject.recordDropped(count, DropReason.INVALID_PAYLOD, str);
                }
                return null;
            }
        }
    }

    @Override
    public CompletableFuture get() {
        CustomController customController = (CustomController) owner;
        AccessibilityNodeInfo node = (AccessibilityNodeInfo) payload;
        // The node action runs asynchronously on BackgroundExecutor, not on the caller's thread.
        return CompletableFuture.completedFuture(null)
                .thenAcceptAsync(new NodeActionConsumer(customController, node, 0), ThreadPoolManager.executor);
    }

    @Override
    public void run(ActivitySupportProgram smartTouchPlusActivity) {
        DebugResponse resp = (DebugResponse) owner;
        List purchasesList = (List) payload;
        List list = ActivitySupportProgram.TIP_SKUS;
        int responseCode = resp.responseCode;
        // Code 0 reports each purchase, or re-queries when the list is null. Code 1 is ignored
        // silently. Code 7 re-queries and asks to retry. Others show a generic error.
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
        Activity activity = (Activity) reference.get();
        // The activity is held weakly. Nothing happens once it is gone, finishing or destroyed, or
        // the service is cancelled.
        if (activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && !service.cancelled) {
            int responseCode = debugResponse.responseCode;
            if (responseCode == 0) {
                // An empty details list launches nothing and shows no message.
                if (((List) eventWithResult.first).isEmpty()) {
                    return;
                }
                Iterator it = ((List) eventWithResult.first).iterator();
                // Only the first product is used.
                if (it.hasNext()) {
                    ProductDetails details = (ProductDetails) it.next();
                    service.purchasing = true;
                    // restart the purchase timeout
                    Handler handler = service.handler;
                    PurchaseTimeout timeout = service.timeoutTask;
                    // Removing first keeps a single pending timeout, which fires 30 s after the
                    // latest launch.
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, 30000L);
                    ArrayList arrayList = new ArrayList();
                    BarStats baseParams = new BarStats(15, false);
                    baseParams.value = details;
                    // The offer token is attached only when an offer with a non-null token exists.
                    if (details.getOffer() != null) {
                        details.getOffer().getClass();
                        String str = details.getOffer().token;
                        if (str != null) {
                            baseParams.extra = str;
                        }
                    }
                    if (((ProductDetails) baseParams.value) != null) {
                        arrayList.add(new ProductParams(baseParams));
                        BarStats baseParams2 = new BarStats(14, false);

                        FlowOptions options = new FlowOptions();
                        options.mode = 0;
                        options.enabled = true;

                        baseParams2.extra = options;
                        // A copy, so later changes to arrayList do not reach the built state.
                        baseParams2.value = new ArrayList(arrayList);
                        ItemState build = baseParams2.buildState();

                        service.billingClient.launchFlow(activity, build);
                        return;
                    }
                    Logger3.error("ProductDetails is required for constructing ProductDetailsParams.");
                    return;
                }
            } else {
                // Code 7 gets its own message. Every other non-zero code gets the connection
                // message.
                if (responseCode == 7) {
                    service.showMessage(StringResources.you_already_own_this_item_please_restart_the_app);
                    return;
                }
                service.showMessage(StringResources.unable_to_continue_please_check_your_connection_before_trying_again);
            }
        }
    }

    @Override
    public Drawable loadIcon() {
        switch (this.kind) {
            // Returns null when no cached icon file exists. Otherwise it decodes as a square of
            // iconSizePx.
            case 1: {
                Context context = (Context) owner;
                String str = (String) payload;
                Drawable decodedDrawable = null;
                File hashIconFile = AppUtil.getHashIconFile(context, str);
                if (hashIconFile.exists()) {
                    String path = hashIconFile.getPath();
                    int iconSizePx = AppUtil.iconSizePx;
                    decodedDrawable = GraphicUtil.decodeBitmapDrawable(context, path, iconSizePx, iconSizePx);
                }

                return decodedDrawable;
            }
            // Resizes the payload's icon to the panel's square icon size.
            case 5:
                RecentAppsPanel panel = (RecentAppsPanel) this.owner;
                Drawable drawable = ((ActionSource) this.payload).icon;
                AccessibleService accessibleService = panel.service;
                int iconSize = panel.iconSize;
                return AppInfoLoader.resizeDrawable(drawable, accessibleService, iconSize, iconSize);
            default: {
                RecentAppsPanel panel2 = (RecentAppsPanel) this.owner;
                AppComponent component = (AppComponent) this.payload;
                AccessibleService accessibleService2 = panel2.service;
                Drawable pkgDrawable = GraphicUtil.loadPackageIcon(accessibleService2, component, "menu_recent_icons", panel2.iconSize, false);
                // Null when the package icon cannot be loaded.
                if (pkgDrawable != null) {
                    int size = panel2.iconSize;
                    return AppInfoLoader.resizeDrawable(pkgDrawable, accessibleService2, size, size);
                }
                return null;
            }
        }
    }

    /**
     * Argument order is owner, kind, payload.
     */
    public TaskHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

}
