/*
 * Manages one edge trigger overlay and the menu window it opens. updateView creates or tears down
 * the overlay according to the EDGE_SWITCH preference; once an overlay exists, createPieMenu picks
 * and builds a menu view and hands it to populateMenu, which fetches up to five items through
 * getMenuItemAsync and serves repeats from menuCache. setEdgeColor and getEdgeDrawable style the
 * overlay background with shapes cached per gravity. Several methods return without doing anything
 * while overlayView is null, so updateView must have created it first; refreshMenu rebuilds only
 * the menu while destroyViews removes both windows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

/**
 * Edge trigger overlay that owns the menu window (menuView) and three caches; destroyViews
 * clears all of them together.
 */
public abstract class TriggerPieMenu extends PieMenuBase {

    /**
     * Preferences for this trigger's menu id, read once in the constructor; EDGE_SWITCH,
     * EDGE_SHAPE, EDGE_COLOR and the item actions all come from here.
     */
    public final MenuPref menuPref;
    public boolean pendingUpdate = false;
    /**
     * Copy of menuPosition used to pick edge drawables and to build their cache keys.
     */
    public final int gravity;
    /**
     * Menu items keyed by slot, action package and object, extended with the current package for
     * items with special actions; see getMenuItemAsync.
     */
    public final LruMap menuCache = new LruMap(50, 0.75F, true, 0);
    public final LruMap triggerCache = new LruMap(50, 0.75F, true, 1);
    /**
     * Edge backgrounds keyed by gravity, shape and stroke flag; only non-null drawables are
     * stored.
     */
    public final HashMap<String, Drawable> drawableCache = new HashMap<>();

    public TriggerPieMenu(Context context, WindowManager windowManager, int menuId, int menuPosition,
                          AllPref prefs, EdgeTriggerManager edgeTriggerManager, MenuConfig listener) {
        // The screen point passed up is swapped by rotation: with ROTATION_90 it is (shortSide,
        // longSide), otherwise (longSide, shortSide); sides 2400 and 1080 give (1080, 2400) at 90
        // degrees and (2400, 1080) at any other rotation.
        super(context, windowManager, menuId, menuPosition, prefs,
                edgeTriggerManager.rotation == Surface.ROTATION_90
                        ? new Point(edgeTriggerManager.shortSide, edgeTriggerManager.longSide)
                        : new Point(edgeTriggerManager.longSide, edgeTriggerManager.shortSide), edgeTriggerManager.rotation, listener);

        ContextHelper.init(this.context);
        new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");

        menuPref = prefs.getMenuPref(menuId);
        this.gravity = menuPosition;
    }

    public final void attachLayoutListener(TapGestureLayoutListener listener) {
        if (overlayView == null)
            return;

        // Clearing FLAG_NOT_TOUCH_MODAL and setting FLAG_NOT_TOUCHABLE makes the overlay stop
        // receiving touches once the listener is attached; the changed flags take effect only when
        // pushed through updateViewSafely.
        WindowManager.LayoutParams updatedParams = (WindowManager.LayoutParams) overlayView.getLayoutParams();
        updatedParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        updatedParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        overlayView.addOnLayoutChangeListener(listener);
        AppUtil.updateViewSafely(windowManager, overlayView, updatedParams);
    }

    public final Drawable getEdgeDrawable(String shape, boolean strokeEnabled) {
        // Example: gravity Gravity.LEFT (3), shape "1" and stroke true give the key "3_1_true".
        String cacheKey = gravity + "_" + shape + "_" + strokeEnabled;
        Drawable cached = drawableCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }

        Drawable drawable = null;
        Context ctx = context;

        // Only the exact values LEFT, RIGHT, TOP and BOTTOM match; TOP and BOTTOM share the bottom
        // resources, shape "2" ignores strokeEnabled, and any other gravity or shape leaves
        // drawable null.
        switch (gravity) {
            case Gravity.LEFT:
                switch (shape) {
                    case "1":
                        drawable = strokeEnabled
                                ? ctx.getDrawable(DrawableResources.radius_left_line)
                                : ctx.getDrawable(DrawableResources.radius_left);
                        break;
                    case "2":
                        drawable = ctx.getDrawable(DrawableResources.centered_line_left);
                        break;
                }
                break;
            case Gravity.RIGHT:
                switch (shape) {
                    case "1":
                        drawable = strokeEnabled
                                ? ctx.getDrawable(DrawableResources.radius_right_line)
                                : ctx.getDrawable(DrawableResources.radius_right);
                        break;
                    case "2":
                        drawable = ctx.getDrawable(DrawableResources.centered_line_right);
                        break;
                }
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                switch (shape) {
                    case "1":
                        drawable = strokeEnabled
                                ? ctx.getDrawable(DrawableResources.radius_bottom_line)
                                : ctx.getDrawable(DrawableResources.radius_bottom);
                        break;
                    case "2":
                        drawable = ctx.getDrawable(DrawableResources.centered_line_bottom);
                        break;
                }
                break;
        }

        // A null result is not cached, so an unmatched combination is looked up again on every
        // call.
        if (drawable != null) {
            drawableCache.put(cacheKey, drawable);
        }
        return drawable;
    }

    public abstract TriggerView createView(String packageN, Point trigger);

    public abstract void updateAnchor(int idTrigger, Point anchorPoint);

    public final void setEdgeColor(int resId) {
        if (overlayView != null) {
            // The alpha byte is forced to 0xFF, so a resource color 0x00336699 becomes the opaque
            // 0xFF336699.
            int color = 0xFF000000 | context.getColor(resId);
            String shape = menuPref.getString(AppSettings.EDGE_SHAPE);

            switch (shape) {
                case "1":
                case "2":
                    // Shapes "1" and "2" use the stroked resource; mutate gives this drawable its
                    // own state so the tint does not carry over to other drawables loaded from the
                    // same resource.
                    Drawable drawable = getEdgeDrawable(menuPref.getString(AppSettings.EDGE_SHAPE), true);
                    drawable.mutate().setTint(color);
                    overlayView.setBackground(drawable);
                    break;
                default:
                    // Any other shape gets a plain fill from EDGE_COLOR, used as stored without
                    // the forced alpha, outlined by a 2 dp stroke in the resolved color.
                    GradientDrawable shapeDrawable = new GradientDrawable();
                    shapeDrawable.setColor(menuPref.getInt(AppSettings.EDGE_COLOR));
                    shapeDrawable.setStroke(AppUtil.dpToPixels(2), color);
                    overlayView.setBackground(shapeDrawable);
                    break;
            }
        }
    }

    public abstract void updateGeometry(int gravity, int idTrigger, int idMenu, Point screen);

    public final void updateView(String packageN, Point anchorPoint) {
        Logger2.tag("Trigger").log("updateView pkg:%s enable:%s menuPref:%s",
                packageN, menuPref.getBoolean(AppSettings.EDGE_SWITCH), menuPref);

        // Create the trigger
        boolean shouldCreate = menuPref.getBoolean(AppSettings.EDGE_SWITCH) && overlayView == null;
        // When the switch is on and an overlay already exists, neither branch runs and the overlay
        // is kept as it is.
        if (shouldCreate) {
            overlayView = createView(packageN, anchorPoint);
            return;
        }

        // Destroy the trigger
        if (!menuPref.getBoolean(AppSettings.EDGE_SWITCH) && overlayView != null) {
            destroyViews();
            overlayView = null;
        }
    }

    public final boolean destroyViews() {
        Logger2.tag("Trigger").log("destroyViews");
        // Caches are emptied before the windows go, so the next createView and createPieMenu
        // rebuild drawables and items from scratch.
        drawableCache.clear();
        menuCache.clear();
        triggerCache.clear();

        if (menuView != null) {
            menuView.onDestroyMenu();
            Logger2.tag("Menu").log("Remove view");
            AppUtil.removeViewSafely(menuView.windowManager, menuView);
            menuView.attached = false;
            menuView = null;
        }

        // The return value reflects only the overlay removal; the result of removing the menu
        // window above is discarded.
        boolean isRemoved = AppUtil.removeViewSafely(windowManager, overlayView);
        overlayView = null;
        return isRemoved;
    }

    /**
     * Requires an overlay. An existing menu window is reused unless it uses the system layout. The
     * cursor flavor always builds BasicMenuView. A getChooseUi value outside -1..4 leaves
     * menuView unchanged, and if it is null, populateMenu then does nothing.
     */
    public final void createPieMenu(String packageN) {
        if (overlayView == null)
            return;

        Logger2.tag("TriggerBase").log("updatePieMenu %s", packageN);

        Rect position = computeAnchorRect();

        if ((menuView == null) || menuView.useSystemLayoutFlag) {
            if (UbikiTouchUtil.FLAVOR_CURSOR) {
                menuView = new BasicMenuView(context, windowManager, menuId, menuPosition, prefs,
                        position, screenSize, rotation, listener);
            } else {
                // Cases -1 and 3 both build BasicMenuView, but -1 uses the constructor with the
                // extra false argument that cases 0, 1, 2 and 4 also pass.
                switch (prefs.getMenuPref(menuId).getChooseUi()) {
                    case 4: {
                        TriggerOverlayView customView = new TriggerOverlayView(context, windowManager, menuId, menuPosition, prefs,
                                position, false, screenSize, rotation, listener);
                        customView.loadTriggerSettings();
                        menuView = customView;
                        break;
                    }
                    case 3: {
                        menuView = new BasicMenuView(context, windowManager, menuId, menuPosition, prefs,
                                position, screenSize, rotation, listener);
                        break;
                    }
                    case 2: {
                        menuView = new WaveMenuView(context, windowManager, menuId, menuPosition, prefs,
                                position, false, screenSize, rotation, listener);
                        break;
                    }
                    case 1: {
                        menuView = new CurveMenuView(context, windowManager, menuId, menuPosition, prefs,
                                position, false, screenSize, rotation, listener);
                        break;
                    }
                    case 0: {
                        menuView = new PieMenuView(context, windowManager, menuId, menuPosition, prefs,
                                position, false, screenSize, rotation, listener);
                        break;
                    }
                    case -1: {
                        menuView = new BasicMenuView(context, windowManager, menuId, menuPosition, prefs,
                                position, false, screenSize, rotation, listener);
                        break;
                    }
                }
            }
        }

        try {
            // The touch params are built once and kept for later calls; only a null value leads to
            // the sizing below.
            if (touchLayoutParams == null) {
                touchLayoutParams = AppUtil.createLayoutParams(-1, -1, -1, -1, -1, 824);
                // Any menuPosition other than the four edges keeps the sizes and gravity from
                // createLayoutParams.
                switch (menuPosition) {
                    case Gravity.TOP:
                    case Gravity.BOTTOM: {
                        // The window covers 90% of the screen along the axis away from its edge:
                        // with screenSize 1080x2400, TOP or BOTTOM gives 1080x2160 and LEFT or
                        // RIGHT gives 972x2400.
                        touchLayoutParams.height = (int) (screenSize.y * 0.9);
                        touchLayoutParams.width = screenSize.x;
                        break;
                    }

                    case Gravity.LEFT:
                    case Gravity.RIGHT: {
                        touchLayoutParams.width = (int) (screenSize.x * 0.9);
                        touchLayoutParams.height = screenSize.y;
                        break;
                    }
                }

                // Pins the window to its own edge and to the top or left along the other axis.
                switch (menuPosition) {
                    case Gravity.LEFT:
                        touchLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                        break;
                    case Gravity.RIGHT:
                        touchLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                        break;
                    case Gravity.TOP:
                        touchLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case Gravity.BOTTOM:
                        touchLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                        break;
                }
            }

           // populateMenu runs even when the params already existed; any exception from this
           // block, including the synchronous part of populateMenu, is logged and not rethrown.
           populateMenu(packageN);

        } catch (Exception e) {
            Logger2.tag("TriggerBase").logException(e);
        }
    }

    /**
     * Requests five items at once. Each result is written into its own slot of menuItems on the io
     * executor. Once all five finish, TriggerItemUpdater runs on the ui executor. menuView
     * is checked again under the lock because it may be cleared in between.
     */
    public final void populateMenu(final String pkg) {
        Logger2.tag("Trigger").log("populateMenu %s %s", pkg, menuView != null ? menuView.getItemsSize() : "null");
        Logger2.tag("Trigger").log("populateMenu hmMenu.size:%s hmTrigger.size:%s", menuCache.size(), triggerCache.size());

        // The unlocked check avoids taking the lock at all when there is no menu.
        if (menuView != null) {
            synchronized (this) {
                if (menuView != null) {
                    Logger2.tag("Trigger").log("populateMenuSyncCompletable stock package in menu %s", pkg);
                // The package is set on the menu before any item is requested, so the menu already
                // holds it while the futures run.
                menuView.setPkg(pkg);
                    MenuItem2[] menuItems = new MenuItem2[5];
                    ArrayList<CompletableFuture> futures = new ArrayList<>();

                    for (int itemId = 0; itemId < 5; itemId++) {
                        futures.add(getMenuItemAsync(itemId, pkg).thenAcceptAsync(new MenuItemConsumer(itemId,1,menuItems), ThreadPoolManager.executor));
                    }

                    CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).thenRunAsync(new TriggerItemUpdater(this, menuItems, pkg, futures), ThreadPoolManager.mainExecutor);
                }
            }
        }
    }

    public final CompletableFuture getMenuItemAsync(int idItemMenu, String pkg) {
            Logger2.tag("Trigger").log("getMenuItemCompletable imenuPref.getIdTrigger():%s", menuPref.getIdTrigger());
            Logger2.tag("Trigger").log("getMenuItemCompletable idItemMenu:%s pkg:%s", idItemMenu, pkg);
            // idItemMenu must be a valid index into getActions(); a missing primary or secondary
            // value becomes "NONE".
            String appPackage = ((MenuAction) menuPref.getActions().get(idItemMenu)).primary;
            if (appPackage == null) appPackage = "NONE";

            String object = ((MenuAction) menuPref.getActions().get(idItemMenu)).secondary;
            if (object == null) object = "NONE";

            // Example: slot 2 with primary "pkg.a" and no secondary gives the key "2_pkg.a_NONE".
            String key = new StringBuilder()
                    .append(idItemMenu)
                    .append("_")
                    .append(appPackage)
                    .append("_")
                    .append(object).toString();

            CharSequence keyText = key;
            // Because populateMenu asks for ids 0 to 4, this returns a null result exactly when
            // both primary and secondary are missing, as in "3_NONE_NONE"; such slots are never
            // cached or loaded.
            for (int i = 0; i < 5; i++) {
                if (keyText.equals(i + "_" + "NONE" + "_" + "NONE")) {
                    Logger2.tag("Trigger").log("getMenuItemCompletable completedFuture NULL %s", i);
                    return CompletableFuture.completedFuture(null);
                }
            }

            // Items with package-dependent actions are cached per package
            MenuItem2 menuItem2 = (MenuItem2) menuCache.get(key);
            if (menuItem2 != null) {
                // Only an item already cached under the base key can switch the lookup to the
                // per-package key, so "2_pkg.a_NONE" becomes "2_pkg.a_NONE_pkg.b" for pkg "pkg.b";
                // without a base entry the base key is used.
                if (AppUtil.isSpecialAction(menuItem2.action)
                        || menuItem2.subItem != null && AppUtil.isSpecialAction(menuItem2.subItem.action)) {
                    key += "_" + pkg;
                }
            }

            if (menuCache.get(key) != null) {
                Logger2.tag("Trigger").log("getMenuItemCompletable return hmMenu %s", key);
                return CompletableFuture.completedFuture((MenuItem2) menuCache.get(key));
            }

            // On a miss, the icon for the primary package is loaded first and
            // ChainedCompletionFunction continues with the current package, object, slot and the
            // possibly extended key.
            return ToastUtils.loadIconAsync(context, appPackage).thenCompose(new ChainedCompletionFunction(this, pkg, object, idItemMenu, key));
        }

    public final void refreshMenu(String pkg) {
            if (overlayView != null) {
                // Unlike destroyViews, this also calls cleanup on the old menu and leaves the
                // overlay and all caches in place.
                if (menuView != null) {
                    menuView.onDestroyMenu();
                    Logger2.tag("Menu").log("Remove view");
                    AppUtil.removeViewSafely(menuView.windowManager, menuView);
                    menuView.attached = false;
                    menuView.cleanup();
                    menuView = null;
                }

                // With menuView cleared, createPieMenu builds a new menu view instead of reusing
                // one, or leaves it null for an unmatched UI choice.
                createPieMenu(pkg);
                if (menuView != null && menuView.cursor != null) {
                    // An x of -1 means no saved position; after one restore both coordinates
                    // return to -1 so the same position is not applied again.
                    if (menuView.cursor.trackerPosition.x != -1) {
                        menuView.cursor.restoreCursor(
                                menuView.cursor.trackerPosition.x, menuView.cursor.trackerPosition.y, false);
                        menuView.cursor.restored = true;
                        menuView.cursor.trackerPosition.x = -1;
                        menuView.cursor.trackerPosition.y = -1;
                    }
                }
            }
        }
}
