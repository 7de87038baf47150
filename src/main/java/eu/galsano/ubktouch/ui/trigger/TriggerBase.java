/*
 * Manages an edge trigger: an anchor view placed on one screen edge, and the menu view that it
 * opens. updateView creates the anchor through the subclass's createView, or tears everything
 * down, according to the edge switch preference. updatePieMenu builds the menu view chosen by
 * preferences and sizes its layout parameters once. It then calls populateMenu, which loads five
 * items asynchronously through loadMenuItem and hands them to a MenuBuildCallback on the main
 * executor. Loaded items and edge drawables are kept in caches until destroyViews clears them and
 * removes both views.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.CurveCursorView;
import eu.galsano.ubktouch.ui.menu.CursorMenuView;
import eu.galsano.ubktouch.ui.menu.PieMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import np.NPFog;

import unnamed.AppUtil;
import unnamed.AutoCursor;
import unnamed.BrightnessManager;
import unnamed.EdgeTriggerManager;
import unnamed.LayoutChangeWaiter;
import unnamed.Logger3;
import unnamed.MenuAction;
import unnamed.MenuAnchor;
import unnamed.MenuBuildCallback;
import unnamed.MenuItem2;
import unnamed.MenuItemLoader;
import unnamed.MenuPresenter;
import unnamed.PreferencesUtil;
import unnamed.RecentAppsController;
import unnamed.RingMenuView;
import unnamed.ThreadPoolManager;
import unnamed.TouchMenuOverlayView;
import unnamed.UbkUtil;

public abstract class TriggerBase extends MenuPresenter {
    public final MenuPref menuPref;
    public boolean dismissed = false;
    public final int gravity;
    /**
     * Access-ordered map of loaded menu items, since the third constructor argument is true, so
     * each lookup moves the entry to the end. Keys have the form index_menu_subMenu, with an _pkg
     * suffix for custom actions.
     */
    public final Map menuCache = new MenuCacheMap(50, 0.75f, true);
    /**
     * Only cleared in destroyViews and reported in the populateMenu log here.
     */
    public final Map triggerCache = new TriggerCacheMap(50, 0.75f, true);
    /**
     * Keyed by gravity, shape and bar flag, for example "48_2_false" for a top edge with shape 2.
     */
    public final HashMap<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Built lazily on the first updatePieMenu and reused on every later call.
     */
    public WindowManager.LayoutParams pieLayoutParams;

    public TriggerBase(Context context, WindowManager windowManager, int menuIndex, int gravity, AllPref prefs, EdgeTriggerManager overlay, BrightnessManager listener) {
        // The screen size is oriented by rotation: with shortSide 1080, longSide 2400 and rotation
        // 1 the point is (1080, 2400); any other rotation gives (2400, 1080).
        super(context,
                windowManager,
                menuIndex,
                gravity,
                prefs,
                overlay.rotation == 1 ? new Point(overlay.shortSide, overlay.longSide) : new Point(overlay.longSide, overlay.shortSide),
                overlay.rotation,
                listener);
        PreferencesUtil.initStore(this.context);
        new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        menuPref = prefs.getMenuPref(menuIndex);
        this.gravity = gravity;
    }

    /**
     * Attaches the popup only when both the anchor and a menu view exist and the menu has no popup
     * yet, so an existing popup is never replaced.
     */
    public final void setMenuCallback(RecentAppsController triggerRecentAppsPopup) {
        if (anchor != null && menuRef.get() != null) {
            BaseMenuView menu = menuRef.get();
            if (menu.recentAppsPopup == null)
                menu.recentAppsPopup = triggerRecentAppsPopup;
        }
    }

    public abstract MenuAnchor createView(String pkg, Point touchPoint);

    /**
     * Caches are cleared first so that a recreated trigger reloads items and drawables instead of
     * reusing stale ones. The gesture is stopped before its view is removed. Returns whether the
     * anchor removal succeeded.
     */
    public final boolean destroyViews() {
        Logger3.getLogger("UBK_Trigger").log("destroyViews");
        drawableCache.clear();
        menuCache.clear();
        triggerCache.clear();
        if (menuRef.get() != null) {
            menuRef.get().stopGesture();
            // Detach the menu view from its window
            BaseMenuView menu = menuRef.get();
            Logger3.getLogger("UBK_Menu").log("Remove view");
            AppUtil.removeViewSafely(menu.windowManager, menu);
            menu.viewAdded = false;
            // Clearing the reference makes updatePieMenu build a fresh menu view next time.
            menuRef.set(null);
        }
        boolean result = AppUtil.removeViewSafely(windowManager, anchor);
        // A null anchor lets updateView create a new one later and makes most methods here return
        // early.
        anchor = null;
        return result;
    }

    /**
     * While waiting for a layout pass, the anchor is made non-touchable and loses
     * FLAG_NOT_TOUCH_MODAL. The flags only take effect once the params are pushed back through
     * updateViewSafely, which happens after the listener is registered so the resulting relayout
     * is seen.
     */
    public final void addLayoutListener(LayoutChangeWaiter layoutChangeWaiter) {
        if (anchor == null) return;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) anchor.getLayoutParams();
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        anchor.addOnLayoutChangeListener(layoutChangeWaiter);
        AppUtil.updateViewSafely(windowManager, anchor, params);
    }

    /**
     * Only shapes "1" and "2" on TOP, BOTTOM, LEFT or RIGHT yield a drawable. Any other
     * combination returns null and is not cached, so it is looked up again on every call. Shape
     * "2" ignores the bar flag.
     */
    public final Drawable getEdgeDrawable(String shape, boolean bar) {
        String key = gravity + "_" + shape + "_" + bar;
        Drawable cached = drawableCache.get(key);
        if (cached != null) return cached;

        Drawable drawable = null;

        switch (gravity) {
            case Gravity.TOP:
            // Top and bottom edges share the same resources.
            case Gravity.BOTTOM:
                switch (shape) {
                    case "1": drawable = bar ? context.getDrawable(NPFog.d(2132563749)) : context.getDrawable(NPFog.d(2132563754)); break;
                    case "2": drawable = context.getDrawable(NPFog.d(2132563293)); break;
                } break;
            case Gravity.LEFT:
                switch (shape) {
                    case "1": drawable = bar ? context.getDrawable(NPFog.d(2132563751)) : context.getDrawable(NPFog.d(2132563748)); break;
                    case "2": drawable = context.getDrawable(NPFog.d(2132563292)); break;
                } break;
            case Gravity.RIGHT:
                switch (shape) {
                    case "1": drawable = bar ? context.getDrawable(NPFog.d(2132563745)) : context.getDrawable(NPFog.d(2132563750)); break;
                    case "2": drawable = context.getDrawable(NPFog.d(2132563295)); break;
                } break;
        }
        if (drawable != null) drawableCache.put(key,drawable);
        return drawable;
    }

    /**
     * Builds the cache key from the action's menu and subMenu values, using "NONE" for nulls. An
     * empty slot resolves immediately to null.
     */
    public final CompletableFuture loadMenuItem(int idItemMenu, String pkg) {
        Logger3.getLogger("UBK_Trigger").log("getMenuItemCompletable idItemMenu:%s pkg:%s", idItemMenu, pkg);

        MenuPref menuPref = this.menuPref;

        String packageName = menuPref.getActions().get(idItemMenu).menu != null ? menuPref.getActions().get(idItemMenu).menu : "NONE";
        String className = menuPref.getActions().get(idItemMenu).subMenu != null ? menuPref.getActions().get(idItemMenu).subMenu : "NONE";
        String key = idItemMenu + "_" + packageName + "_" + className;

        // Matches only when idItemMenu is 0 to 4 and both values are null. For example, slot 2
        // gives "2_NONE_NONE" and a null result, while slot 7 with both null would not match.
        for (int i = 0; i < 5; i++) {
            if (key.equals(i + "_NONE_NONE")) {
                Logger3.getLogger("UBK_Trigger").log("getMenuItemCompletable completedFuture NULL %s", i);
                return CompletableFuture.completedFuture(null);
            }
        }

        // When the cached item, or its sub-item, is a custom action, the key gains the calling
        // package. For example, "1_x_NONE" becomes "1_x_NONE_pkg", so custom actions are cached
        // per app.
        MenuItem2 hmMenuItem = (MenuItem2) menuCache.get(key);
        if (hmMenuItem != null && (AppUtil.isCustomAction(hmMenuItem.menuAction) || (hmMenuItem.subItem != null && AppUtil.isCustomAction(hmMenuItem.subItem.menuAction)))) {
            key = key + "_" + pkg;
        }
        if (menuCache.get(key) != null) {
            Logger3.getLogger("UBK_Trigger").log("getMenuItemCompletable return hmMenu %s", key);
            return CompletableFuture.completedFuture((MenuItem2) menuCache.get(key));
        }

        // On a cache miss, the action is loaded asynchronously and composed with a MenuItemLoader
        // that receives the final key, the package, the subMenu value and the slot index.
        return UbkUtil.loadActionAsync(menuSize, context, packageName)
                .thenCompose(new MenuItemLoader(this, pkg, className, idItemMenu, key));
    }

    /**
     * Rebuilds the menu for the package and then restores the cursor once. The tracker position
     * uses x == -1 to mean nothing is saved, and it is reset to -1 afterwards so the restore does
     * not repeat.
     */
    public final void refreshMenu(String pkg) {
        if (anchor == null) return;
        removeMenu();
        updatePieMenu(pkg);
        if (menuRef.get() != null && menuRef.get().gesture != null) {
            AutoCursor gesture = menuRef.get().gesture;
            Point menuPoint = gesture.trackerPosition;
            if (menuPoint.x != -1) {
                gesture.restoreCursor(menuPoint.x, menuPoint.y, false);
                gesture.restored = true;
                gesture.trackerPosition.x = -1;
                gesture.trackerPosition.y = -1;
            }
        }
    }

    /**
     * The menu reference is checked again inside the lock, because another caller may have cleared
     * it between the first check and acquiring the lock.
     */
    public final void populateMenu(String pkg) {
        Logger3.getLogger("UBK_Trigger").log("populateMenu %s %s", pkg, menuRef.get() != null ? menuRef.get().getItemsSize() : "null");
        Logger3.getLogger("UBK_Trigger").log("populateMenu hmMenu.size:%s hmTrigger.size:%s", menuCache.size(), triggerCache.size());

        if (menuRef.get() != null) {
            synchronized (this) {
                if (menuRef.get() != null) {
                    // One slot per menu position, matching the five indices that loadMenuItem
                    // treats as possible empty slots; empty slots stay null.
                    MenuItem2[] menuItems = new MenuItem2[5];

                    Logger3.getLogger("Trigger").log("populateMenuSyncCompletable %s", pkg);
                    ArrayList<CompletableFuture> futures = new ArrayList<>();

                    for (int i = 0; i < 5; i++) {
                        // The lambda needs an effectively final copy of the loop index.
                        int idItemMenu = i;
                        // Results are written on the single executor, so the writes into the
                        // shared array happen one at a time.
                        CompletableFuture future = loadMenuItem(i, pkg).thenAcceptAsync(result -> {
                            menuItems[idItemMenu] = (MenuItem2) result;
                        }, ThreadPoolManager.singleExecutor);
                        futures.add(future);
                    }

                    // The build callback runs on the main executor only after all five futures
                    // finish, so it sees every slot filled or null.
                    CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                        .thenRunAsync(new MenuBuildCallback(this, menuItems, pkg, futures), ThreadPoolManager.mainExecutor);
                }
            }
        }
    }

    public abstract void showAt(int gravity, Point point);

    /**
     * color is a resource id; OR-ing with 0xFF000000 forces full opacity, for example 0x3300FF00
     * becomes 0xFF00FF00.
     */
    public final void applyEdgeColor(int color) {
        if (anchor == null) return;
        int colorGesture = 0xFF000000 | context.getColor(color);
        String edgeShape = menuPref.getString(AppSettings.EDGE_SHAPE);
        if (edgeShape.equals("1") || edgeShape.equals("2")) {
            Drawable drawable = getEdgeDrawable(menuPref.getString(AppSettings.EDGE_SHAPE), true);
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate().setTint(colorGesture);
            anchor.setBackground(drawable);
        } else {
            // Shapes other than "1" and "2" get a plain fill in the configured edge colour with a
            // 2dp outline in the gesture colour.
            GradientDrawable drawableSimple = new GradientDrawable();
            drawableSimple.setColor(menuPref.getInt(AppSettings.EDGE_COLOR));
            drawableSimple.setStroke(AppUtil.dpToPixels(2), colorGesture);
            anchor.setBackground(drawableSimple);
        }
    }

    public abstract void onTriggerMove(int action, int x, int y, Point actualPos);

    /**
     * A new menu view is built only when none exists or the current one has createLimit set.
     * Otherwise the existing view is kept and only repopulated.
     */
    public final void updatePieMenu(String pkg) {
        if (anchor == null) return;
        Logger3.getLogger("UBK_TriggerBase").log("updatePieMenu %s", pkg);
        Rect rect = getAnchorBounds();
        if (menuRef.get() == null || menuRef.get().createLimit) {
            if (UbikiTouchUtil.FLAVOR_CURSOR) {
                menuRef.set(new TouchMenuOverlayView(context, windowManager, menuIndex, triggerIndex, prefs, rect, point, option, listener));
            } else {
                // Values 0 to 4 pick the view type and -1 falls back to the overlay. Any other
                // value leaves menuRef unchanged, which may leave it null.
                int chooseUi = prefs.getMenuPref(menuIndex).getChooseUi(prefs.getMainPref().unlocked());
                if (chooseUi != -1) {
                    switch (chooseUi) {
                        case 0:
                            menuRef.set(new PieMenuView(context, windowManager, menuIndex, triggerIndex, prefs, rect, false, point, option, listener));
                            break;
                        case 1:
                            menuRef.set(new CurveCursorView(context, windowManager, menuIndex, triggerIndex, prefs, rect, false, point, option, listener));
                            break;
                        case 2:
                            menuRef.set(new CursorMenuView(context, windowManager, menuIndex, triggerIndex, prefs, rect, false, point, option, listener));
                            break;
                        case 3:
                            menuRef.set(new TouchMenuOverlayView(context, windowManager, menuIndex, triggerIndex, prefs, rect, point, option, listener));
                            break;
                        case 4:
                            // Settings are loaded before the view is published through menuRef.
                            BaseMenuView view = new RingMenuView(context, windowManager, menuIndex, triggerIndex, prefs, rect, false, point, option, listener);
                            view.loadSettings();
                            menuRef.set(view);
                            break;
                    }
                } else {
                    menuRef.set(new TouchMenuOverlayView(context, windowManager, menuIndex, triggerIndex, prefs, rect, false, point, option, listener));
                }
            }
        }
        try {
            if (pieLayoutParams == null) {
                // Built once; width, height and gravity are then set from the trigger edge.
                pieLayoutParams = AppUtil.createLayoutParams(-1, -1, -1, -1, -1, 824);

                // Side edges take 90% of the width and the full height; for example, point (1080,
                // 2400) gives 972 by 2400. Top and bottom take 90% of the height: 1080 by 2160.
                // Other trigger indices keep the sizes from createLayoutParams.
                if (triggerIndex == Gravity.LEFT || triggerIndex == Gravity.RIGHT) {
                    pieLayoutParams.width = (int) (point.x * 0.90d);
                    pieLayoutParams.height = point.y;
                } else if (triggerIndex == Gravity.TOP || triggerIndex == Gravity.BOTTOM) {
                    pieLayoutParams.height = (int) (point.y * 0.90d);
                    pieLayoutParams.width = point.x;
                }

                // The right edge anchors top-right, the bottom edge bottom-left, and top and left
                // both anchor top-left.
                switch (triggerIndex) {
                    case Gravity.TOP:
                        pieLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case Gravity.BOTTOM:
                        pieLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                        break;
                    case Gravity.LEFT:
                        pieLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case Gravity.RIGHT:
                        pieLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        break;
                }
            }
            Logger3.getLogger("UBK_TriggerBase").log("width %s height%s ui%s", pieLayoutParams.width, pieLayoutParams.height, prefs.getMenuPref(menuIndex).getChooseUi(prefs.getMainPref().unlocked()));
            // Errors while setting up params or starting population are logged rather than thrown;
            // view construction above is outside this try.
            populateMenu(pkg);
        } catch (Exception e) {
            Logger3.getLogger("UBK_TriggerBase").logError(e);
        }
    }

    /**
     * The anchor is created only when the switch is on and none exists, and destroyed only when
     * the switch is off and one exists; otherwise nothing changes. createView receives the point
     * parameter, not the inherited field.
     */
    public final void updateView(String pkg, Point point) {
        Logger3.getLogger("UBK_Trigger").log("updateView pkg:%s enable:%s menuPref:%s", pkg, menuPref.getBoolean(AppSettings.EDGE_SWITCH), menuPref);
        if (menuPref.getBoolean(AppSettings.EDGE_SWITCH) && anchor == null)
            anchor = createView(pkg, point);
        else if (!menuPref.getBoolean(AppSettings.EDGE_SWITCH) && anchor != null) {
            destroyViews();
            anchor = null;
        }
    }

    // Access-ordered cache of trigger entries
    private class TriggerCacheMap extends LinkedHashMap {
        /**
         * Arguments are initial capacity, load factor and access order; the trigger passes 50,
         * 0.75 and true.
         */
        TriggerCacheMap(int n, float p, boolean b) { super(n,p,b); }
    }

    // Access-ordered cache of loaded menu items
    private class MenuCacheMap extends LinkedHashMap<String, MenuItem2> {
        /**
         * Same arguments as the trigger cache, typed for menu items keyed by string.
         */
        MenuCacheMap(int n, float p, boolean b) { super(n,p,b); }
    }
}
