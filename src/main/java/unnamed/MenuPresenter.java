/*
 * Manages one overlay menu view held in menuRef and anchored to the screen rectangle of anchor.
 * showTutorial picks a view class from the stored UI choice. showMenu adds that view to the window
 * manager and builds tutorial items asynchronously, handing them to MenuItemsUpdater on the main
 * executor. removeMenu stops the gesture, removes the view and releases it. updateColor and
 * dismissMenu act on the current view's gesture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.linroid.filtermenu.library.FilterMenuLayout;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.CurveCursorView;
import eu.galsano.ubktouch.ui.menu.CursorMenuView;
import eu.galsano.ubktouch.ui.menu.PieMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MenuPresenter {
    /**
     * Replaced on every showMenu call with the params used to add the view.
     */
    public WindowManager.LayoutParams tutorialLayoutParams;
    public WindowManager.LayoutParams coreLayoutParams;
    public MenuAnchor anchor;
    /**
     * Holds the one menu view currently shown, or null; removeMenu clears it and releases the view
     * it held.
     */
    public final AtomicReference<BaseMenuView> menuRef = new AtomicReference<>();
    /**
     * Reused by getAnchorBounds, which returns this same Rect, so callers see its later updates.
     */
    public final Rect anchorBounds = new Rect();
    public final Context context;
    public final WindowManager windowManager;
    public final AllPref prefs;
    public final int menuIndex;
    public final int triggerIndex;
    public final int menuSize;
    public final Point point;
    public final int option;
    public final BrightnessManager listener;

    public MenuPresenter(Context context, WindowManager windowManager, int menuIndex, int triggerIndex, AllPref allPref, Point point, int option, BrightnessManager brightnessManager) {
        this.context = context;
        this.windowManager = windowManager;
        this.prefs = allPref;
        this.menuIndex = menuIndex;
        this.triggerIndex = triggerIndex;
        // Read once from the menu's preferences when the presenter is built.
        this.menuSize = allPref.getMenuPref(menuIndex).getIconSize();
        this.point = point;
        this.option = option;
        this.listener = brightnessManager;
    }

    public final void updateColor() {
        // Reapplies the tracker color only while a gesture exists and its cursor is active, and only
        // when the stored color changed.
        if (this.menuRef.get() == null || this.menuRef.get().gesture == null || !this.menuRef.get().gesture.isActive()) {
            return;
        }
        AutoCursor autoCursor = this.menuRef.get().gesture;
        Integer trackerColor = autoCursor.preferences.getMainPref().getInt(AppSettings.TRACKER_COLOR_MENU);
        if (trackerColor.intValue() != autoCursor.menuColor.intValue()) {
            autoCursor.menuColor = trackerColor;
            FilterMenuLayout filterMenuLayout = autoCursor.filterMenu;
            if (filterMenuLayout != null) {
                filterMenuLayout.setPrimaryColor(trackerColor);
                // The dark variant is AppUtil.darkenColor applied to the newly stored color.
                autoCursor.filterMenu.setPrimaryDarkColor(AppUtil.darkenColor(autoCursor.menuColor));
            }
        }
    }

    public final void removeMenu() {
        if (this.menuRef.get() != null) {
            // The gesture is stopped before the view leaves the window.
            this.menuRef.get().stopGesture();
            BaseMenuView menuView = this.menuRef.get();
            Logger3.tag("UBK_Menu").log("Remove view");
            AppUtil.removeViewSafely(menuView.windowManager, menuView);
            menuView.viewAdded = false;
            // getAndSet returns whatever the reference held at that moment, so releaseMenu runs on
            // that view once.
            BaseMenuView previous = this.menuRef.getAndSet(null);
            if (previous != null) {
                previous.releaseMenu();
            }
        }
    }

    public final void updateMenuBounds() {
        int[] location = new int[2];
        // anchor must be set before this call; unlike getAnchorBounds there is no null check.
        this.anchor.getLocationOnScreen(location);
        if (this.menuRef.get() != null) {
            // For an anchor at (100, 200) that is 50 wide and 80 tall, the bounds become left 100,
            // top 200, right 150, bottom 280.
            this.menuRef.get().windowBounds.left = location[0];
            this.menuRef.get().windowBounds.top = location[1];
            this.menuRef.get().windowBounds.right = this.anchor.getWidth() + location[0];
            this.menuRef.get().windowBounds.bottom = this.anchor.getHeight() + location[1];
            this.menuRef.get().prepareMenu();
        }
    }

    public final void showTutorial(int tutorialType) {
        Logger3.tag("UBK_TriggerBase").log("initPieTutoMenu");
        // Bounds are refreshed before the flavor check, so they update even when no tutorial is
        // shown.
        Rect anchorBounds = getAnchorBounds();
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            return;
        }
        // An unset value of -1 selects the touch overlay; 0, 1 and 2 pick the pie, curve and
        // cursor views; any other value shows nothing.
        int uiType = PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, -1);
        if (uiType == -1) {
            showMenu(new TouchMenuOverlayView(this.context, this.windowManager, this.menuIndex, this.triggerIndex, this.prefs, anchorBounds, true, this.point, this.option, this.listener), tutorialType);
            return;
        }
        if (uiType == 0) {
            showMenu(new PieMenuView(this.context, this.windowManager, this.menuIndex, this.triggerIndex, this.prefs, anchorBounds, true, this.point, this.option, this.listener), tutorialType);
        } else if (uiType == 1) {
            showMenu(new CurveCursorView(this.context, this.windowManager, this.menuIndex, this.triggerIndex, this.prefs, anchorBounds, true, this.point, this.option, this.listener), tutorialType);
        } else {
            if (uiType != 2) {
                return;
            }
            showMenu(new CursorMenuView(this.context, this.windowManager, this.menuIndex, this.triggerIndex, this.prefs, anchorBounds, true, this.point, this.option, this.listener), tutorialType);
        }
    }

    public final Rect getAnchorBounds() {
        int[] location = new int[2];
        // With no anchor, returns the last stored bounds, which start as an empty Rect.
        if (this.anchor == null) {
            return this.anchorBounds;
        }
        this.anchor.getLocationOnScreen(location);
        this.anchorBounds.left = location[0];
        this.anchorBounds.top = location[1];
        this.anchorBounds.right = this.anchor.getWidth() + location[0];
        this.anchorBounds.bottom = this.anchor.getHeight() + location[1];
        return this.anchorBounds;
    }

    public final void showMenu(BaseMenuView baseMenuView, int tutorialType) {
        this.menuRef.set(baseMenuView);
        this.tutorialLayoutParams = AppUtil.createLayoutParams(-1, -1, -1, -1, -1, 824);
        AppUtil.addViewSafely(this.windowManager, (View) this.menuRef.get(), this.tutorialLayoutParams);
        // Requires this presenter to be a TriggerBase; the item-building steps below run against
        // that subclass.
        TriggerBase triggerBase = (TriggerBase) this;
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            // In the cursor flavor the menu is populated with null and no tutorial items are
            // built.
            triggerBase.populateMenu(null);
            return;
        }
        // Items are built only while a view is still held.
        if (triggerBase.menuRef.get() != null) {
            AllPref allPref = triggerBase.prefs;
            Context context = triggerBase.context;
            // Tutorial 0 shows three placeholder items, tutorial 1 a single custom item
            if (tutorialType == 0) {
                MenuItem2[] items = new MenuItem2[3];
                PieActionItem item = MenuActionNative.FAKE;
                ArrayList list = new ArrayList<>();
                for (int index = 0; index < 3; index++) {
                    // Each of the three futures gets the shared items array and its own index.
                    list.add(item.getPieItemCompletable(context, 0, -1, allPref).thenCompose(new PieItemFunction(triggerBase, item, items, index, 1)));
                }
                // allOf waits for all three futures, and only then does MenuItemsUpdater run on
                // the main executor with mode 0.
                CompletableFuture.allOf((CompletableFuture[]) list.toArray(new CompletableFuture[0]))
                        .thenRunAsync(new MenuItemsUpdater(triggerBase, items, 0), ThreadPoolManager.mainExecutor);
                return;
            }
            if (tutorialType == 1) {
                PieActionItem item = MenuActionNative.CUSTOM_TUTO_1;
                MenuActionNative recordItem = MenuActionNative.RECORD_TUTO_1;
                MenuItem2[] items = new MenuItem2[1];
                // The custom tutorial item is chained through LambdaFunction with the record item,
                // and then MenuItemsUpdater runs with mode 1 on the main executor.
                item.getPieItemCompletable(context, 0, -1, allPref).thenCompose(new LambdaFunction(triggerBase, 4, recordItem, items))
                        .thenRunAsync(new MenuItemsUpdater(triggerBase, items, 1), ThreadPoolManager.mainExecutor);
                return;
            }
        }
    }

    /**
     * Removes the cursor only when it is active, then drops the gesture so updateColor and later
     * calls here do nothing.
     */
    public final void dismissMenu() {
        if (this.menuRef.get() != null && this.menuRef.get().gesture != null && this.menuRef.get().gesture.isActive()) {
            this.menuRef.get().gesture.removeCursor();
            this.menuRef.get().gesture = null;
        }
    }
}
