package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;
import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.play_billing.zzca;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.TipProgramActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * One object backs several callback interfaces. What payload and extra hold depends on which
 * method is called, and in run and getIcon2 also on kind.
 */
public final class SwitchedTask implements Task, IconProvider, DrawableLoader2 {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public SwitchedTask(Object payload, Object extra, int i) {
        this.kind = i;
        this.payload = payload;
        this.extra = extra;
    }


    /**
     * Bumps the tip counter matching the purchased product and saves all three counters. Nothing
     * changes unless the response code is 0.
     */
    public void onPurchaseResult(DebugResponse billingResult) {
        TipProgramActivity tipProgramActivity = (TipProgramActivity) this.payload;
        String str = (String) this.extra;
        int i = TipProgramActivity.DEFAULT_COUNT;
        if (billingResult.responseCode == 0) {
            if (str.equals("tip_bronze_consumable")) {
                tipProgramActivity.bronzeCount++;
            } else {
                if (str.equals("tip_silver_consumable")) {
                    tipProgramActivity.silverCount++;
                } else if (str.equals("tip_gold_consumable")) {
                    tipProgramActivity.goldCount++;
                }
            }
            // An unknown product id still saves and refreshes, with unchanged counts. apply writes
            // asynchronously.
            tipProgramActivity.getSharedPreferences("TipPrefs", 0).edit()
                    .putInt("bronze", tipProgramActivity.bronzeCount)
                    .putInt("silver", tipProgramActivity.silverCount)
                    .putInt("gold", tipProgramActivity.goldCount)
                    .apply();
            tipProgramActivity.refreshStatus();
        }
    }


    /**
     * Kind 0 taps the centre of a rect, 1 shows action feedback, 2 draws a cursor along a path,
     * and any other kind writes payload as a preference key with extra as its number.
     */
    @Override
    public void run() {
        int i = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;

        switch (i) {
            case 0:
                BaseAccessibleService service = (BaseAccessibleService) payload;
                Rect bounds = (Rect) extra;

                Point point = new Point(bounds.centerX(), bounds.centerY());

                // Without a window manager no tap is queued. Other cursors are cleared before the
                // tap runs.
                if (service.windowManager != null) {
                    service.clearOtherCursors(-2);
                    ThreadPoolManager.runTask(new CursorTapAction(service, point,2), 2);
                }
                break;
            case 1:
                BaseAccessibleService srv = (BaseAccessibleService) payload;
                Action action = (Action) extra;
                srv.postActionFeedback(action.getPoints(), action.isCursorFeedback());
                break;
            case 2:
            BaseAccessibleService s = (BaseAccessibleService) payload;
            // The path must hold at least one point, because its first point places the cursor.
            ArrayList<PointPath> paths = (ArrayList<PointPath>) extra;

            int type = 80;

            s.clearOtherCursors(-2);

            // The overlay is created once and reused by later runs.
            if (s.cursorView == null) {
                s.cursorView = new CursorOverlay(
                        s.getApplicationContext(),
                        s.windowManager,
                        type,
                        s.prefs,
                        s.getScreenSize(),
                        s.getScreenRotation()
                );
            }

            // Place the cursor on the first point of the path
            s.cursorView.restore(
                    type,
                    (int) paths.get(0).x,
                    (int) paths.get(0).y,
                    s.getScreenSize(),
                    s.getScreenRotation()
            );

            MultiHolder cc = s.cursorView.cursor;
            if (cc != null) {
                cc.startDraw();
            }

            // Only below API 26 is the path animated here. On newer versions this branch only
            // places the cursor and starts drawing.
            if (Build.VERSION.SDK_INT < 26) {
                new CursorAnimationState(s.cursorView, paths).start();
            }

                break;
            default:
                PreferencesUtil.writePreference(null, (String) payload, (Number) extra, false);
                break;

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

    @Override
    public Drawable getIcon2() {
        int i = this.kind;
        Object o = this.extra;
        Object o2 = this.payload;
        switch (i) {
            // Kind 4 resolves the menu action's icon id. Kind 6 redraws the app's drawable, and
            // other kinds redraw the package icon. Both redraws are iconSize wide and high.
            case 4: return GraphicUtil.getDrawableById((Context) o2, ((MenuActionNative) o).getIcon());
            case 6: {
                RecentAppsController recentAppsController2 = (RecentAppsController) o2;
                AppMenuAction appMenuAction = (AppMenuAction) o;
                Drawable drawable = appMenuAction.icon;
                Context context2 = recentAppsController2.context;
                int size = recentAppsController2.iconSize;
                return GraphicUtil.drawToBitmapDrawable(drawable, context2, size, size);
            }
            default: {
                RecentAppsController recentAppsController = (RecentAppsController) o2;
                AppOpsEntry appOpsEntry = (AppOpsEntry) o;
                Context context = recentAppsController.context;
                Drawable packageIcon = GraphicUtil.getPackageIcon(context, appOpsEntry, "menu_recent_icons", recentAppsController.iconSize, true);
                int size = recentAppsController.iconSize;
                return GraphicUtil.drawToBitmapDrawable(packageIcon, context, size, size);

            }
        }
    }
}
