/*
 * Places a thin touch strip along the left screen edge and prepares a side menu when the strip is
 * pressed. Its size, colour and vertical placement come from the key and default pairs set in the
 * constructor, each key ending in 0. createTriggerView builds the strip, stores it in triggerView
 * and adds it with the params from updateLayoutParams. updateLayout later re-anchors the strip
 * while a menu of a given size is open, and the edge listener slides it left by the menu offset.
 * On a press, the strip's view sets the menu's centre and menuSize before normal touch handling
 * runs.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.ui.menu.MenuLeftRight;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightCurve;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightNone;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightPie;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightWave;

import java.util.List;

import unnamed.Drawables;
import unnamed.MenuCallback;
import unnamed.MenuItems;

public class TriggerLeft extends Trigger {

    @Override
    public void showMenu(int offset) {
        // Does nothing until createTriggerView has set triggerView.
        if (triggerView == null) {
            return;
        }
        List<String> items = MenuItems.items;
        // The style number picks one of four menu classes and defaults to 1; any other value
        // returns without opening a menu. The left trigger passes 0 as the second argument, where
        // the right trigger passes 1.
        int choiceUI = AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF-1", 1).intValue();
        MenuLeftRight menu;
        switch (choiceUI) {
            case -1:
                menu = new MenuLeftRightNone(context, 0, callback, true);
                break;
            case 0:
                menu = new MenuLeftRightPie(context, 0, callback, true);
                break;
            case 1:
                menu = new MenuLeftRightCurve(context, 0, callback, true);
                break;
            case 2:
                menu = new MenuLeftRightWave(context, 0, callback, true);
                break;
            default:
                return;
        }
        openMenu(menu, offset);
    }

    public TriggerLeft(Context context, MenuCallback callback) {
        super(context, callback);
        windowManager = AppCompatDelegateImpl.j.U1(null, context);
        // The strip follows the menu offset by moving left: an offset of 30 sets x to -30, and the
        // new params are then applied to the attached view.
        callback.leftListener = new MenuCallback.EdgeListener() {
            @Override
            public void onOffsetChanged(int offset) {
                // Offsets that arrive before any params exist are ignored.
                if (layoutParams == null) {
                    return;
                }
                layoutParams.x = - offset;
                WindowManager windowManager = AppCompatDelegateImpl.j.U1(TriggerLeft.this.windowManager, TriggerLeft.this.context);
                AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
            }

            @Override
            public void onStateChanged(int state) {
            }
        };
        edgeDrawable = Drawables.create(this.context, 2131231143);
        switchPrefKey = "LEFT_EDGE_SWITCH_PREF";
        switchDefault = true;
        edgeColorPrefKey = "EDGE_COLOR_PREF0";
        edgeColorDefault = 0x3fceceff;
        edgeThicknessPrefKey = "EDGE_THICKNESS_PREF0";
        // With these defaults the strip is 40 thick, covers 60 percent of the screen height and
        // sits at position 50, which is the centred case in updateLayoutParams.
        edgeThicknessDefault = 40;
        edgeHeightRatioPrefKey = "EDGE_HEIGHT_RATIO_PREF0";
        edgeHeightRatioDefault = 60;
        edgePositionPrefKey = "EDGE_POSITION_PREF0";
        edgePositionDefault = 50;
    }

    @Override
    public Trigger.TriggerView createTriggerView(String currentPackage) {
        // The menu is created lazily, either here or on the first press of the strip.
        if (menu == null) {
            createMenu(currentPackage);
        }
        int edgeColor = AppCompatDelegateImpl.j.b(edgeColorPrefKey, edgeColorDefault).intValue();
        int edgeThickness = AppCompatDelegateImpl.j.b(edgeThicknessPrefKey, edgeThicknessDefault).intValue();
        int edgeHeightRatio = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault).intValue();
        int edgePosition = AppCompatDelegateImpl.j.b(edgePositionPrefKey, edgePositionDefault).intValue();
        TriggerView triggerView = new HorizontalTriggerView(context, currentPackage);
        // triggerView must be set before updateLayoutParams runs, because that method builds
        // params only for a non-null view; without it the add below would use stale or null
        // params.
        this.triggerView = triggerView;
        updateLayoutParams(edgeThickness, edgeHeightRatio, edgePosition);
        WindowManager windowManager = AppCompatDelegateImpl.j.U1(this.windowManager, context);
        AppCompatDelegateImpl.j.j(windowManager, triggerView, layoutParams);
        triggerView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
        triggerView.setEdgeColor(edgeColor);
        return triggerView;
    }

    @Override
    public void updateLayout(int menuSize) {
        int edgeThickness = AppCompatDelegateImpl.j.b(edgeThicknessPrefKey, edgeThicknessDefault).intValue();
        int edgeHeightRatio = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault).intValue();
        int edgePosition = AppCompatDelegateImpl.j.b(edgePositionPrefKey, edgePositionDefault).intValue();
        // A menuSize of 0 restores the normal placement from the settings.
        if (menuSize == 0) {
            updateLayoutParams(edgeThickness, edgeHeightRatio, edgePosition);
        } else {
            Point screenSize = AppCompatDelegateImpl.j.G1(context, windowManager);
            int screenHeight = screenSize.y;
            int height = screenHeight * edgeHeightRatio / 100;
            // Worked example: screen height 2000, ratio 60 and position 30 give 60 * 0.3 = 18 and
            // 30 - 18 = 12, so top = 2000 * 12 / 100 = 240 and height = 1200.
            int top = screenHeight * ((int)(edgePosition - edgeHeightRatio * (edgePosition / 100f))) / 100;
            // The strip is re-anchored at menuSize only when top is below menuSize; otherwise the
            // method returns without touching the window.
            if (!(top < menuSize)) {
                return;
            }
            if (triggerView == null) {
                return;
            }
            layoutParams = AppCompatDelegateImpl.j.R1(edgeThickness, height, 0, menuSize, Gravity.START | Gravity.BOTTOM);
        }
        WindowManager windowManager = AppCompatDelegateImpl.j.U1(this.windowManager, context);
        AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
    }

    @Override
    public void updateLayoutParams(int edgeThickness, int edgeHeightRatio, int edgePosition) {
        Point screenSize = AppCompatDelegateImpl.j.G1(context, windowManager);
        int screenHeight = screenSize.y;
        int height = screenHeight * edgeHeightRatio / 100;
        // A computed height of 0, for example from ratio 0, falls back to 1000, and a thickness of
        // 0 falls back to 40.
        if(height == 0) {
            height = 1000;
        }
        if (edgeThickness == 0) {
            edgeThickness = 40;
        }
        // Without a trigger view, layoutParams is left as it was.
        if (triggerView != null) {
            // Only the exact values 0, 50 and 100 use fixed bottom, centre or top anchors. Any
            // other position takes position - ratio * position / 100 percent of the screen height:
            // position 80 with ratio 60 gives 80 - 48 = 32 percent, which is 640 on a 2000 px
            // screen.
            switch (edgePosition) {
                case 0:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.START | Gravity.BOTTOM);
                    break;
                case 50:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 100:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.START | Gravity.TOP);
                    break;
                default:
                    int top = screenHeight * ((int)(edgePosition - edgeHeightRatio * (edgePosition / 100f))) / 100;
                    layoutParams = AppCompatDelegateImpl.j.R1(edgeThickness, height, 0, top, Gravity.START | Gravity.BOTTOM);
                    break;
            }
        }
    }

    public class HorizontalTriggerView extends TriggerView{
        public final String triggerName;

        public HorizontalTriggerView(Context context, String triggerName) {
            super(context);
            this.triggerName = triggerName;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The whole handling of each event holds this view's monitor.
            synchronized (this) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Menu geometry is prepared only on ACTION_DOWN and only while callback.view
                    // exists; every event still ends in the superclass handler.
                    if (callback.view != null) {
                        if (menu == null) {
                            createMenu(triggerName);
                        }
                        // If lazy creation still yields no menu, the event goes straight to the
                        // superclass.
                        if (menu == null) {
                            return super.onTouchEvent(event);
                        }
                        if (callback.view != null && callback.layout != null) {
                            int[] menuOffset = new int[2];
                            callback.layout.getLocationOnScreen(menuOffset);
                            int[] ubkOffset = new int[2];
                            getLocationOnScreen(ubkOffset);
                            // With a layout present, the centre is the strip's current x and
                            // menuSize is the horizontal gap from the strip to the layout plus
                            // one: a strip at 0 and a layout at 300 give 301.
                            menu.setCenterX(layoutParams.x);
                            if (menu instanceof MenuLeftRight) {
                                ((MenuLeftRight) menu).menuSize = menuOffset[0] + 1 - ubkOffset[0];
                            }
                        } else {
                            Point point = AppCompatDelegateImpl.j.G1(context, windowManager);
                            // Without a layout, the centre is 0 and menuSize is the x of the Point
                            // returned by G1, the same call that supplies the screen height above.
                            menu.setCenterX(0);
                            if (menu instanceof MenuLeftRight) {
                                ((MenuLeftRight) menu).menuSize = point.x;
                            }
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        }
    }
}
