/*
 * Base for screen-edge triggers that own a thin overlay view and a menu opened from it. Subclasses
 * fill in preference keys and defaults and build the view; refresh and setTriggerShown add or
 * remove that view. createMenu lazily builds the menu variant chosen by the trigger index from Y3
 * and a CHOOSE_UI_PREF value, then fills its four item slots from per-trigger entries. Touches on
 * the view attach the menu to the window manager on ACTION_DOWN and then hand events to it while
 * it stays attached. The fields menu, touchParams, layoutParams, anchor, windowManager and
 * appContext come from the base class and are shared by all these steps.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.ui.menu.MenuBottomCurve;
import eu.galsano.ubktouch.ui.menu.MenuBottomNone;
import eu.galsano.ubktouch.ui.menu.MenuBottomPie;
import eu.galsano.ubktouch.ui.menu.MenuBottomWave;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightCurve;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightNone;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightPie;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightWave;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseTrigger;
import unnamed.CursorView;
import unnamed.MenuCallback;
import unnamed.MenuConfig;
import unnamed.MenuItem2;
import unnamed.Prefixes;
import unnamed.Screen;
import unnamed.UiNames;

public abstract class Trigger extends BaseTrigger {

  public boolean switchDefault;
  public int edgeColorDefault;
  public int edgeThicknessDefault;
  public int edgeHeightRatioDefault;
  public int edgePositionDefault;
  public String switchPrefKey;
  public String edgeColorPrefKey;
  public  String edgeThicknessPrefKey;
  public  String edgeHeightRatioPrefKey;
  public  String edgePositionPrefKey;
  @Nullable public Drawable edgeDrawable = null;

  /**
   * Read once at construction; subclasses use it as a fixed y offset.
   */
  public final int statusBarHeight;
  public TriggerView triggerView;

  public Trigger(Context context, MenuCallback callback) {
    super(context, callback);
    statusBarHeight = Screen.statusBarHeight(context);
    new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
  }


  public abstract static class CardinalView extends LinearLayout {
    public CardinalView(Context context) {
      super(context);
    }
  }

  public abstract class TriggerView extends LinearLayout {
    public TriggerView(Context context) {
      super(context);
    }

    /**
     * On API 21 and up the color goes onto the drawable j4 returns for edgeDrawable; mutate()
     * gives that drawable its own state so the change doesn't reach others sharing it. Older
     * versions get a flat background color.
     */
    public void setEdgeColor(int color) {
      if (Build.VERSION.SDK_INT >= 21) {
        Drawable background = AppCompatDelegateImpl.j.j4(edgeDrawable);
        AppCompatDelegateImpl.j.I3(background.mutate(), color);
        this.setBackground(background);
      } else {
        this.setBackgroundColor(color);
      }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      // getToolType is above zero for any known tool type, finger included, since
      // TOOL_TYPE_UNKNOWN is 0.
      boolean isFromStylus = event.getToolType(0) > 0 && true;
      if (!isFromStylus) {
        // without a known tool type, move events are ignored
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
          return false;
        }
      }
      // The lock is reentrant, so a subclass that already holds it and calls super, as
      // VerticalTriggerView does, doesn't block here.
      synchronized (this) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          if (menu != null && !menu.attached) {
            // Side triggers line the touch window up horizontally with the trigger; bottom
            // triggers keep touchParams.x as createMenu built it.
            if (!(Trigger.this instanceof TriggerBottom)) {
              touchParams.x = layoutParams.x;
            }
            Log.v("UBKTOUCH_DEBUG", "addView menu from trigger");
            menu.attachTo(windowManager, touchParams);
          }
        }
        // Every event, DOWN included, goes to the attached menu; with no menu or a detached one
        // the event is reported unhandled.
        if (menu != null && menu.attached) {
          return menu.onTouchEvent(event);
        }
        return false;
      }
    }
  }

  public abstract TriggerView createTriggerView(String menuTitle);
  public abstract void showMenu(int state);
  public abstract void updateLayout(int region);
  public abstract void updateLayoutParams(int finalEdgeThickness, int finalheight, int
      finalposition);

  /**
   * The menu is reset and detached before the view goes, and triggerView is cleared whatever c3
   * returns, so a later setTriggerShown(true) builds a new view.
   */
  public boolean removeTriggerView() {
    if (menu != null) {
      menu.resetCursor();
      menu.detach();
      menu = null;
    }
    WindowManager windowManager_ = AppCompatDelegateImpl.j.U1(windowManager, appContext);
    boolean result = AppCompatDelegateImpl.j.c3(windowManager_, triggerView);
    triggerView = null;
    return result;
  }

  /**
   * Needs a trigger view; an existing menu is reused and only gets its paints, touch params and
   * items refreshed.
   */
  public void createMenu(String menuTitle) {
    if (triggerView == null) {
      return;
    }
    if (menu == null) {
      List<String> view = UiNames.names;
      // Y3 values 0 and 1 pick a side menu built with that index and 2 picks a bottom menu; other
      // values, like CHOOSE_UI_PREF values outside -1..2, leave menu null.
      switch (AppCompatDelegateImpl.j.Y3(this)) {
        case 0:
          switch (AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF0", 1).intValue()) {
            case -1:
              menu = new MenuLeftRightNone(appContext, 0, anchor, false);
              break;
            case 0:
              menu = new MenuLeftRightPie(appContext, 0, anchor, false);
              break;
            case 1:
              menu = new MenuLeftRightCurve(appContext, 0, anchor, false);
              break;
            case 2:
              menu = new MenuLeftRightWave(appContext, 0, anchor, false);
              break;
          }
          break;
        case 1:
          switch (AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF1", 1).intValue()) {
            case -1:
              menu = new MenuLeftRightNone(appContext, 1, anchor, false);
              break;
            case 0:
              menu = new MenuLeftRightPie(appContext, 1, anchor, false);
              break;
            case 1:
              menu = new MenuLeftRightCurve(appContext, 1, anchor, false);
              break;
            case 2:
              menu = new MenuLeftRightWave(appContext, 1, anchor, false);
              break;
          }
          break;

        case 2:
          switch (AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF2", 1).intValue()) {
            case -1:
              menu = new MenuBottomNone(appContext, anchor, false);
              break;
            case 0:
              menu = new MenuBottomPie(appContext, anchor, false);
              break;
            case 1:
              menu = new MenuBottomCurve(appContext, anchor, false);
              break;
            case 2:
              menu = new MenuBottomWave(appContext, anchor, false);
              break;
          }
          break;
      }
    }

    // With menu still null, initPaints throws and the catch swallows it, so this returns normally
    // and callers must check menu for null.
    try {
      menu.initPaints();
      touchParams = AppCompatDelegateImpl.j.r1(-1, -1, -1,
          -1, -1, 568);
      AppCompatDelegateImpl.j.x3(menu, touchParams);
      loadMenuItems(menuTitle);
    } catch (Exception ignored) {
    }
  }

  public void loadMenuItems(String menuTitle) {
    int activeTrigger = AppCompatDelegateImpl.j.Y3(Trigger.this);
    // Slots keep their order index; an order with nothing configured stays null, e.g. entries only
    // at orders 0 and 2 give [item, null, item, null].
    MenuItem2[] itemArr = new MenuItem2[4];
    for(int i = 0; i < 4; i ++ ) {
      MenuItem2 menuItem = createMenuEntry(activeTrigger, i, menuTitle);
      if (menuItem != null){
        itemArr[i] = menuItem;
      }
    }
    // Without a menu the built items are dropped.
    if (menu != null) {
      // The old array is cleared before being replaced, so any other holder of that array also
      // loses its items.
      Arrays.fill(menu.itemSlots, null);
      menu.itemSlots = itemArr;
    }
  }

  /**
   * Keys are the trigger's prefix plus _MENU_ or _SUB_MENU_ and the order, e.g. order 2 gives
   * <prefix>_MENU_2, with "NONE" as the second argument; an activeTrigger outside prefixes throws.
   */
  public final MenuItem2 createMenuEntry(int activeTrigger, int order, String menuEntry) {
    MenuConfig menuConfig = AppCompatDelegateImpl.j
        .b4(appContext, AppCompatDelegateImpl.j.b(Prefixes.prefixes[activeTrigger] + "_MENU_" + order, "NONE"));
    menuConfig.setKey(menuEntry);
    // The item is built even when the main id is -1, so an order with only a sub entry still
    // returns an item carrying that sub item.
    MenuItem2 menuItem = menuConfig.createItem(appContext, activeTrigger);
    MenuConfig subMenuconfig =
        AppCompatDelegateImpl.j.b4(appContext, AppCompatDelegateImpl.j.b(Prefixes.prefixes[activeTrigger] + "_SUB_MENU_" + order, "NONE"));
    subMenuconfig.setKey(menuEntry);
    if (subMenuconfig.getId() != -1) {
      menuItem.subItem = subMenuconfig.createItem(appContext, activeTrigger);
    }
    if (menuConfig.getId() != -1 || subMenuconfig.getId() != -1) {
      return menuItem;
    }
    return null;
  }

  public void setTriggerShown(String title, boolean shown) {
    TriggerView triggerView;
    // Only the two real transitions act; showing an already shown view or hiding a hidden one
    // returns without change.
    if (shown && this.triggerView == null) {
      triggerView = createTriggerView(title);
    } else if (!shown && this.triggerView != null) {
      removeTriggerView();
      triggerView = null;
    } else {
      return;
    }
    this.triggerView = triggerView;
  }

  public void refresh(String title) {
    // The show flag is what b returns for switchPrefKey with switchDefault.
    setTriggerShown(title, AppCompatDelegateImpl.j.b(switchPrefKey, switchDefault));
  }

  /**
   * Rebuilds the menu from scratch, then replays a cursor position held in pendingPoint.
   */
  public void reopenMenu(String menuTitle) {
    if (triggerView == null) {
      return;
    }
    if (menu != null) {
      menu.resetCursor();
      menu.detach();
      menu = null;
    }
    createMenu(menuTitle);
    if (menu != null && menu.cursorView != null) {
      CursorView cursorView = menu.cursorView;
      Point posi = cursorView.pendingPoint;
      // x of -1 marks no pending point; resetting both coordinates to -1 afterwards makes the move
      // apply only once.
      if (posi.x != -1) {
        cursorView.moveTo(posi.x, posi.y, false);
        cursorView.moved = true;
        cursorView.pendingPoint.x = -1;
        cursorView.pendingPoint.y = -1;
      }
    }
  }
}
