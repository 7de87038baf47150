/*
 * Base for a menu overlay anchored to a trigger view. It copies the trigger's on-screen bounds
 * into a rectangle and builds one of four menu view styles chosen by a stored UI preference. That
 * view is attached with new layout params and filled with tutorial items loaded asynchronously. It
 * also keeps the cursor's menu color in sync with preferences and removes the cursor on dismiss.
 * menuView is the shared state: updateMenuColor, updateAnchorRect and dismissMenu return early
 * until showTutorial sets it, and showTutorial requires this object to be a TriggerPieMenu.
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

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

public abstract class PieMenuBase {
    public final Context context;
    public final WindowManager windowManager;
    public final AllPref prefs;
    public final int menuId;
    public final int menuStyle;
    public final Point screenSize;
    public TriggerView triggerView;
    public BaseMenuView menuView;
    /**
     * Reused rectangle filled by computeAnchorRect; it keeps its old contents, empty at first,
     * while triggerView is null.
     */
    public final Rect anchorRect;
    public final MenuConfig listener;
    public WindowManager.LayoutParams menuLayoutParams;
    /**
     * Set by showTutorial to the params applied to the menu view.
     */
    public WindowManager.LayoutParams touchLayoutParams;
    public final int menuPosition;
    
    public PieMenuBase(Context context, WindowManager windowManager, int menuId, int menuStyle, AllPref prefs, Point screenSize, int menuPosition, MenuConfig listener) {
        this.anchorRect=new Rect();
        this.context=context;
        this.windowManager=windowManager;
        this.prefs=prefs;
        this.menuId=menuId;
        this.menuStyle=menuStyle;
        prefs.getMenuPref(menuId).getIconSize().getClass(); // hidden null check
        this.screenSize=screenSize;
        this.menuPosition=menuPosition;
        this.listener=listener;
    }
    
    /**
     * Acts only when a menu view exists and its cursor is active. It rereads the tracker color and
     * does nothing when that equals the cached color.
     */
    public final void updateMenuColor() {
        BaseMenuView menuView=this.menuView;
        if (menuView == null) return;
        AutoCursor cursor=menuView.cursor;
        if (cursor == null) return;
        if (!cursor.isActive()) return;
        AutoCursor cursorRef=this.menuView.cursor;
        Integer color=cursorRef.allPref.getMainPref().getInt(AppSettings.TRACKER_COLOR_MENU);
        if (color.intValue()==cursorRef.menuColor.intValue()) return;
        // The cached color is updated even if no filter menu exists yet, so a later call with the
        // same color does nothing.
        cursorRef.menuColor=color;
        FilterMenuLayout filterMenu=cursorRef.filterMenu;
        if (filterMenu==null) return;
        filterMenu.setPrimaryColor(color);
        // The dark shade is derived from the newly cached color, so both colors stay in step.
        cursorRef.filterMenu.setPrimaryDarkColor(AppUtil.darkenColor(cursorRef.menuColor));
    }
    
    /**
     * Copies the trigger view's screen bounds into the menu view's screenRect. For example, a
     * 100×50 trigger at (20, 300) gives left 20, top 300, right 120, bottom 350.
     */
    public final void updateAnchorRect() {
        int[] location=new int[2];
        triggerView.getLocationOnScreen(location);
        final BaseMenuView menuView=this.menuView;
        if (menuView == null) return;
        final int left=location[0];
        final int top=location[1];
        final int right=triggerView.getWidth() + left;
        final int y=location[1];
        final int bottom=triggerView.getHeight() + y;
        final Rect screenRect=menuView.screenRect;
        screenRect.left=left;
        screenRect.top=top;
        screenRect.right=right;
        screenRect.bottom=bottom;
        // Items are laid out only after screenRect holds the new bounds.
        this.menuView.layoutItems();
    }
    
    /**
     * Computes the anchor rect first, then picks the style from CHOOSE_UI: 0 pie, 1 curve, 2 wave,
     * and unset (-1) sector. Any other value creates no menu.
     */
    public final void initPieTutoMenu(int sel) {
        Logger2.tag("TriggerBase").info("initPieTutoMenu");
        Rect rect=computeAnchorRect();
        
        // The cursor flavor returns before any menu view is created.
        if (UbikiTouchUtil.FLAVOR_CURSOR) return;
        int uiChoice=PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, -1);
        final Point screenSize=this.screenSize;
        
        if (uiChoice!=-1) {
            if (uiChoice==0) {
                final int menuPosition=this.menuPosition;
                final MenuConfig listener=this.listener;
                final android.content.Context context=this.context;
                final android.view.WindowManager windowManager=this.windowManager;
                final int menuId=this.menuId;
                final int menuStyle=this.menuStyle;
                final AllPref prefs=this.prefs;
                showTutorial(new PieMenuView(context, windowManager, menuId, menuStyle, prefs, rect, true, screenSize, menuPosition, listener), sel);
            } else if (uiChoice==1) {
                final int menuPosition=this.menuPosition;
                final MenuConfig listener=this.listener;
                final android.content.Context context=this.context;
                final android.view.WindowManager windowManager=this.windowManager;
                final int menuId=this.menuId;
                final int menuStyle=this.menuStyle;
                final AllPref prefs=this.prefs;
                showTutorial(new CurveMenuView(context, windowManager, menuId, menuStyle, prefs, rect, true, screenSize, menuPosition, listener), sel);
            } else if (uiChoice==2) {
                final int menuPosition=this.menuPosition;
                final MenuConfig listener=this.listener;
                final android.content.Context context=this.context;
                final android.view.WindowManager windowManager=this.windowManager;
                final int menuId=this.menuId;
                final int menuStyle=this.menuStyle;
                final AllPref prefs=this.prefs;
                showTutorial(new WaveMenuView(context, windowManager, menuId, menuStyle, prefs, rect, true, screenSize, menuPosition, listener), sel);
            }
        } else {
            final int menuPosition=this.menuPosition;
            final MenuConfig listener=this.listener;
            final android.content.Context context=this.context;
            final android.view.WindowManager windowManager=this.windowManager;
            final int menuId=this.menuId;
            final int menuStyle=this.menuStyle;
            final AllPref prefs=this.prefs;
            showTutorial(new SectorMenuView(context, windowManager, menuId, menuStyle, prefs, rect, true, screenSize, menuPosition, listener), sel);
        }

    }
    
    /**
     * Fills and returns the shared anchorRect. For example, a 200×80 trigger at (10, 500) yields
     * left 10, top 500, right 210, bottom 580.
     */
    public final Rect computeAnchorRect() {
        int[] location=new int[2];
        View view=triggerView;
        Rect rect=this.anchorRect;
        if (view == null) return rect;
        view.getLocationOnScreen(location);
        int left=rect.left = location[0];
        rect.top = location[1];
        rect.right = triggerView.getWidth() + left;
        int top=location[1];
        rect.bottom = triggerView.getHeight() + top;
        return rect;
    }
    
    /**
     * menuView is stored before anything else, because the population step below checks
     * triggerMenu.menuView. In the cursor flavor the menu is filled with populateMenu(null).
     * Otherwise sel 0 loads three tutorial items and sel 1 loads one custom tutorial item, and any
     * other sel adds nothing.
     */
    public final void showTutorial(BaseMenuView baseMenuView, int sel) {
        menuView=baseMenuView;
        WindowManager.LayoutParams params=AppUtil.createLayoutParams(-1, -1, -1, -1, -1, 824);
        touchLayoutParams=params;
        AppUtil.setLayoutParamsSafely(menuView, params);
        // A subclass other than TriggerPieMenu makes this cast throw ClassCastException.
        TriggerPieMenu triggerMenu=(TriggerPieMenu) this;
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            triggerMenu.populateMenu(null);
        } else if (triggerMenu.menuView!=null) {
            AllPref prefs=triggerMenu.prefs;
            Context context=triggerMenu.context;
            
            if (sel==0) {
                MenuItem2[] menuItems=new MenuItem2[3];
                ItemInfo item=EmptyResult.TUTO_ITEM;
                ArrayList list=new ArrayList<>();
                // The same item's icon is loaded three times, giving one future per slot, and each
                // ChainStep receives the shared array and its index 0 to 2.
                for (int index=0;index<3;index++) {
                    CompletableFuture completableFuture=item.loadIconAsync(context, 0, -1, prefs);
                    list.add(completableFuture.thenCompose(new ChainStep(triggerMenu, item, menuItems, index, 1)));
                }
            
                // allOf waits for all three chains, so SetItemsRunnable runs once on the thread
                // pool executor, after every slot's chain has finished.
                CompletableFuture.allOf((CompletableFuture[]) list.toArray(new CompletableFuture[0]))
                    .thenRunAsync(new SetItemsRunnable(triggerMenu, menuItems, 0), ThreadPoolManager.executor);
            } else if (sel==1) {
                ItemInfo customTuto1=MenuActionNative.CUSTOM_TUTO_1;
                ActionInfo customItem=EmptyResult.TUTO_ACTION;
                MenuItem2[] menuItems=new MenuItem2[1];
                // The icon comes from CUSTOM_TUTO_1 while the chained function gets TUTO_ACTION.
                // SetItemsRunnable runs on the thread pool once this single chain completes.
                customTuto1.loadIconAsync(context, 0, -1, prefs).thenCompose(new IconLoaderFunction(triggerMenu, customItem, menuItems, 0b10))
                    .thenRunAsync(new SetItemsRunnable(triggerMenu, menuItems, 1), ThreadPoolManager.executor);
            }
        }
    }
    
    /**
     * Removes only an active cursor, then clears the reference so later color updates and dismiss
     * calls return early.
     */
    public final void dismissMenu() {
        BaseMenuView menuView=this.menuView;
        if (menuView == null) return;
        AutoCursor cursor=menuView.cursor;
        if (cursor == null) return;
        if (!cursor.isActive()) return;
        this.menuView.cursor.removeCursor();
        this.menuView.cursor=null;
    }
}
