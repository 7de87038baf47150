/*
 * Places the trigger along the bottom edge of the screen. The constructor fills in the bottom-edge
 * preference keys and defaults and a listener that moves the view's y between 0 and the status-bar
 * height. Layout turns the length ratio, thickness and position preferences into window params,
 * and createTriggerView adds a VerticalTriggerView with them. Its touch handler builds the menu on
 * ACTION_DOWN if needed and sets the menu's center Y from the trigger's bottom edge, then leaves
 * attaching and forwarding to the base view. showMenu instead builds a variant from
 * CHOOSE_UI_PREF-1 with the flag true and passes it to attachMenu.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.GravityCompat;

import eu.galsano.ubktouch.ui.menu.MenuBottom;
import eu.galsano.ubktouch.ui.menu.MenuBottomCurve;
import eu.galsano.ubktouch.ui.menu.MenuBottomNone;
import eu.galsano.ubktouch.ui.menu.MenuBottomPie;
import eu.galsano.ubktouch.ui.menu.MenuBottomWave;

import java.util.List;

import unnamed.Drawables;
import unnamed.MenuCallback;
import unnamed.UiNames;

public class TriggerBottom extends Trigger {

  public TriggerBottom(Context context, MenuCallback callback) {
    super(context, callback);
    windowManager = AppCompatDelegateImpl.j.U1(null, context);
    callback.listener = new MenuCallback.Listener() {
      @Override
      public void onEdgeChanged(int pos) {
        // Edge changes that arrive before layout params exist are ignored; positions other than 0
        // and 1 leave the view where it is.
        if (layoutParams == null) {
          return;
        }
        switch (pos) {
          default:
            return;
          case 0:
            layoutParams.y = 0;
            AppCompatDelegateImpl.j.g4(AppCompatDelegateImpl.j.U1(windowManager, appContext), triggerView, layoutParams);
            break;
          case 1:
            // Offsets the view by the status-bar height cached in the base constructor.
            layoutParams.y = statusBarHeight;
            AppCompatDelegateImpl.j.g4(AppCompatDelegateImpl.j.U1(windowManager, appContext), triggerView, layoutParams);
            break;
        }
      }

      @Override
      public void onEdgeCleared(int pos) {

      }
    };
    // Ratio and position defaults are percents used by updateLayoutParams, e.g. ratio 60 spans 60%
    // of the width and position 50 centers the view.
    switchDefault = false;
    edgeColorDefault = 1070518015;
    edgeThicknessDefault = 40;
    edgeHeightRatioDefault = 60;
    edgePositionDefault = 50;
    switchPrefKey = "BOTTOM_EDGE_SWITCH_PREF";
    edgeColorPrefKey = "EDGE_COLOR_PREF2";
    edgeThicknessPrefKey = "EDGE_THICKNESS_PREF2";
    edgeHeightRatioPrefKey = "EDGE_HEIGHT_RATIO_PREF2";
    edgePositionPrefKey = "EDGE_POSITION_PREF2";
    edgeDrawable = Drawables.get(appContext, eu.galsano.ubktouch.R.drawable.trigger_bottom);
  }

  @Override
  public void updateLayout(int rotation) {
    if (triggerView == null) {
      return;
    }
    // Only rotation 0 rereads thickness and position; any other rotation uses the ratio alone with
    // thickness 0 and bottom gravity, e.g. ratio 60 with x 1080 gives width 648.
    if(rotation == 0) {
      int edgePosition = AppCompatDelegateImpl.j.b(edgePositionPrefKey, edgePositionDefault);
      int height = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault);
      int width = AppCompatDelegateImpl.j.b(edgeThicknessPrefKey, edgeThicknessDefault);
      updateLayoutParams(width, height, edgePosition);
      WindowManager windowManager_ = AppCompatDelegateImpl.j.U1(windowManager, appContext);
      AppCompatDelegateImpl.j.g4(windowManager_, triggerView, layoutParams);
    }else {
      int width = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault)
          * AppCompatDelegateImpl.j.G1(appContext, windowManager).x / 100;
      if (triggerView != null) {
        layoutParams = AppCompatDelegateImpl.j.Q1(width, 0, Gravity.BOTTOM);
        AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
      }
    }
  }


  @Override
  public void showMenu(int state) {
    if(triggerView == null) {
      return;
    }
    MenuBottom menuBottom;
    List<String> wert = UiNames.names;
    // Values outside -1..2 build no menu and return before attachMenu.
    switch (AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF-1", 1).intValue()) {
      case -1:
        menuBottom = new MenuBottomNone(appContext, anchor, true);
        break;
      case 0:
        menuBottom = new MenuBottomPie(appContext, anchor, true);
        break;
      case 1:
        menuBottom = new MenuBottomCurve(appContext, anchor, true);
        break;
      case 2:
        menuBottom = new MenuBottomWave(appContext, anchor, true);
        break;
      default:
        return;
    }
    attachMenu(menuBottom, state);
  }

  @Override
  public TriggerView createTriggerView(String menuTitle) {
    // createMenu returns at once while triggerView is still null, as it is when setTriggerShown
    // calls this, so the menu is then built on the first ACTION_DOWN instead.
    if (menu == null) {
      createMenu(menuTitle);
    }
    int edgeColor = AppCompatDelegateImpl.j.b(edgeColorPrefKey, edgeColorDefault);
    int edgeThickness = AppCompatDelegateImpl.j.b(edgeThicknessPrefKey, edgeThicknessDefault);
    int edgeHeight = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault);
    int edgePosition = AppCompatDelegateImpl.j.b(edgePositionPrefKey, edgePositionDefault);
    // triggerView must be set before updateLayoutParams, which builds params only while a view
    // exists.
    triggerView = new VerticalTriggerView(appContext, menuTitle);
    triggerView.setEdgeColor(edgeColor);
    updateLayoutParams(edgeThickness, edgeHeight, edgePosition);
    WindowManager windowManager_ = AppCompatDelegateImpl.j.U1(windowManager, appContext);
    AppCompatDelegateImpl.j.j(windowManager_, triggerView, layoutParams);
    triggerView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
    return triggerView;
  }

  @Override
  public void updateLayoutParams(int finalEdgeThickness, int finalheight,
      int finalposition) {
    int screenWidth = AppCompatDelegateImpl.j.G1(appContext, windowManager).x;
    // Length is a percent of screenWidth, e.g. ratio 60 on 1080 gives 648; a zero result becomes
    // 1000, and thickness 0 becomes 40.
    int width = finalheight * screenWidth / 100;
    if (width == 0) {
      width = 1000;
    }
    if (finalEdgeThickness == 0) {
      finalEdgeThickness = 40;
    }
    if (triggerView != null) {
      // Positions 0, 50 and 100 snap to start, center and end; any other value becomes an x offset
      // from the start.
      switch (finalposition) {
        case 0:
          layoutParams =
              AppCompatDelegateImpl.j.Q1(width, finalEdgeThickness, Gravity.BOTTOM | GravityCompat.START);
          break;
        case 50:
          layoutParams =
              AppCompatDelegateImpl.j.Q1(width, finalEdgeThickness, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
          break;
        case 100:
          layoutParams =
              AppCompatDelegateImpl.j.Q1(width, finalEdgeThickness, Gravity.BOTTOM
                  | GravityCompat.END);
          break;
        default:
          // The offset is the position as a percent of the free width: position 25, ratio 60,
          // width 1080 gives (int)(25 − 15) = 10, then 10 × 1080 / 100 = 108, a quarter of the 432
          // free pixels. The cast drops the fraction before the multiply, e.g. position 33 gives
          // 13.2 → 13 → 140.
          layoutParams =
              AppCompatDelegateImpl.j.R1(width, finalEdgeThickness, (int) (finalposition
                  - finalheight * (finalposition / 100f)) * screenWidth / 100, 0, Gravity.BOTTOM | GravityCompat.START);
          break;
      }
    }
  }

  public class VerticalTriggerView extends TriggerView {
    public final String menuTitle;
    public VerticalTriggerView(Context context, String title) {
      super(context);
      menuTitle = title;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
      synchronized (this) {
        // Only ACTION_DOWN prepares the menu; the base handler then attaches it and forwards
        // events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (menu == null) {
            createMenu(menuTitle);
          }
          if (menu == null) {
            return super.onTouchEvent(event);
          }
          // center the menu at the bottom of this trigger, relative to the anchor view
          if (anchor.view != null) {
            int[] menuLocation = new int[2];
            getLocationOnScreen(menuLocation);
            int[] triggerLocation = new int[2];
            anchor.view.getLocationOnScreen(triggerLocation);
            // E.g. trigger top at 2300, height 40 and anchor top at 0 give a center Y of 2340.
            menu.setCenterY((menuLocation[1] + getHeight()) - triggerLocation[1]);
          } else {
            Point screenRes = AppCompatDelegateImpl.j.G1(appContext,
                windowManager);
            // Without an anchor view the y of G1's point is used as it is.
            menu.setCenterY(screenRes.y);
          }
        }
        // Events then go through TriggerView.onTouchEvent, which leaves touchParams.x alone for
        // this bottom trigger.
        return super.onTouchEvent(event);
      }
    }
  }
}
