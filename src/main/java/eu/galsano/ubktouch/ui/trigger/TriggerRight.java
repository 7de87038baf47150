/*
 * Places a thin touch strip along the right screen edge and prepares a side menu when the strip is
 * pressed. It follows the left-edge trigger but uses END gravity, keys ending in 1 and 1 as the
 * side argument for menus. Its edge listener reacts to state changes instead of offsets and moves
 * the strip by statusBarHeight. createTriggerView builds the strip and adds it with params from
 * updateLayoutParams. updateLayout re-anchors the strip while a menu of a given size is shown, and
 * a press sets the menu's centre and size measured from the strip's right edge.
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

public class TriggerRight extends Trigger {

    @Override
    public void showMenu(int offset) {
        List<String> items = MenuItems.items;
        // The stored style number picks one of four menu classes and defaults to 1; an unknown
        // value returns without opening anything.
        int choiceUI = AppCompatDelegateImpl.j.b("CHOOSE_UI_PREF-1", 1).intValue();
        MenuLeftRight menu;
        switch (choiceUI) {
            case -1:
                menu = new MenuLeftRightNone(context, 1, callback, true);
                break;
            case 0:
                menu = new MenuLeftRightPie(context, 1, callback, true);
                break;
            case 1:
                menu = new MenuLeftRightCurve(context, 1, callback, true);
                break;
            case 2:
                menu = new MenuLeftRightWave(context, 1, callback, true);
                break;
            default:
                return;
        }
        openMenu(menu, offset);
    }

    public TriggerRight(Context context, MenuCallback callback) {
        super(context, callback);
        windowManager = AppCompatDelegateImpl.j.U1(null, context);
        // Offsets are ignored here. State 0 puts the strip back at x 0, state 1 shifts it by
        // statusBarHeight, and any other state leaves it where it is.
        callback.rightListener = new MenuCallback.EdgeListener() {
            @Override
            public void onOffsetChanged(int offset) { }

            @Override
            public void onStateChanged(int state) {
                // When no params exist yet, there is no layout to update.
                if (layoutParams == null) {
                    return;
                }
                if (state == 0) {
                    layoutParams.x = 0;
                    WindowManager windowManager = AppCompatDelegateImpl.j.U1(TriggerRight.this.windowManager, TriggerRight.this.context);
                    AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
                }
                if (state == 1) {
                    layoutParams.x = statusBarHeight;
                    WindowManager windowManager = AppCompatDelegateImpl.j.U1(TriggerRight.this.windowManager, TriggerRight.this.context);
                    AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
                }
            }
        };
        edgeDrawable = Drawables.create(this.context, 2131231144);
        switchPrefKey = "RIGHT_EDGE_SWITCH_PREF";
        switchDefault = true;
        edgeColorPrefKey = "EDGE_COLOR_PREF1";
        // The defaults match the left edge: thickness 40, 60 percent of the screen height and the
        // centred position 50.
        edgeColorDefault = 0x3fceceff;
        edgeThicknessPrefKey = "EDGE_THICKNESS_PREF1";
        edgeThicknessDefault = 40;
        edgeHeightRatioPrefKey = "EDGE_HEIGHT_RATIO_PREF1";
        edgeHeightRatioDefault = 60;
        edgePositionPrefKey = "EDGE_POSITION_PREF1";
        edgePositionDefault = 50;
    }

    @Override
    public TriggerView createTriggerView(String currentPackage) {
        // The menu is created lazily; the press handler also creates it if it is still missing.
        if (menu == null) {
            createMenu(currentPackage);
        }
        int edgeColor = AppCompatDelegateImpl.j.b(edgeColorPrefKey, edgeColorDefault).intValue();
        int edgeThickness = AppCompatDelegateImpl.j.b(edgeThicknessPrefKey, edgeThicknessDefault).intValue();
        int edgeHeightRatio = AppCompatDelegateImpl.j.b(edgeHeightRatioPrefKey, edgeHeightRatioDefault).intValue();
        int edgePosition = AppCompatDelegateImpl.j.b(edgePositionPrefKey, edgePositionDefault).intValue();
        TriggerView triggerView = new HorizontalTriggerView(context, currentPackage);
        // Assigned before updateLayoutParams, because that method builds params only when
        // triggerView is non-null, and the add below needs those params.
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
        // A menuSize of 0 restores the placement from the settings; any other size may re-anchor
        // the strip at menuSize.
        if (menuSize == 0) {
            updateLayoutParams(edgeThickness, edgeHeightRatio, edgePosition);
        } else {
            Point screenSize = AppCompatDelegateImpl.j.G1(context, windowManager);
            int screenHeight = screenSize.y;
            int height = screenHeight * edgeHeightRatio / 100;
            // With screen height 2400, ratio 50 and position 40: 50 * 0.4 = 20 and 40 - 20 = 20,
            // so top = 480 and height = 1200. A menuSize of 600 then re-anchors the strip, while
            // 400 returns without a change.
            int top = screenHeight * ((int)(edgePosition - edgeHeightRatio * (edgePosition / 100f))) / 100;
            // When top is not below menuSize, the window is left untouched.
            if (!(top < menuSize)) {
                return;
            }
            if (triggerView == null) {
                return;
            }
            layoutParams = AppCompatDelegateImpl.j.R1(edgeThickness, height, 0, menuSize, Gravity.END | Gravity.BOTTOM);
        }
        WindowManager windowManager = AppCompatDelegateImpl.j.U1(this.windowManager, context);
        AppCompatDelegateImpl.j.g4(windowManager, triggerView, layoutParams);
    }

    @Override
    public void updateLayoutParams(int edgeThickness, int edgeHeightRatio, int edgePosition) {
        Point screenSize = AppCompatDelegateImpl.j.G1(context, windowManager);
        int screenHeight = screenSize.y;
        int height = screenHeight * edgeHeightRatio / 100;
        // A zero height falls back to 1000 and a zero thickness falls back to 40, so the strip
        // never has a zero size from these two values.
        if(height == 0) {
            height = 1000;
        }
        if (edgeThickness == 0) {
            edgeThickness = 40;
        }
        // No trigger view means layoutParams keeps its previous value.
        if (triggerView != null) {
            // The exact values 0, 50 and 100 map to END with bottom, centre or top gravity. Other
            // positions compute an offset: position 25 with ratio 60 gives 25 - 15 = 10 percent,
            // which is 200 px on a 2000 px screen.
            switch (edgePosition) {
                case 0:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.END | Gravity.BOTTOM);
                    break;
                case 50:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                case 100:
                    layoutParams = AppCompatDelegateImpl.j.Q1(edgeThickness, height, Gravity.END | Gravity.TOP);
                    break;
                default:
                    int top = screenHeight * ((int)(edgePosition - edgeHeightRatio * (edgePosition / 100f))) / 100;
                    layoutParams = AppCompatDelegateImpl.j.R1(edgeThickness, height, 0, top, Gravity.END | Gravity.BOTTOM);
                    break;
            }
        }
    }

    public class HorizontalTriggerView extends TriggerView {
        public final String triggerName;

        public HorizontalTriggerView(Context context, String triggerName) {
            super(context);
            this.triggerName = triggerName;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each event is handled while holding this view's monitor.
            synchronized (this) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only a down event with callback.view present prepares the menu; all events
                    // then reach the superclass.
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
                            int[] ubkOffset = new int[2];
                            getLocationOnScreen(ubkOffset);
                            int[] menuOffset = new int[2];
                            callback.view.getLocationOnScreen(menuOffset);
                            // The centre is the strip's right edge measured from callback.view's
                            // left edge, minus the strip's x shift, and menuSize is the same
                            // distance without the shift. For example, a view at 0 and a strip at
                            // 1040 with width 40 and x 0 give 1080 for both.
                            menu.setCenterX(ubkOffset[0] + getWidth() - menuOffset[0] - layoutParams.x);
                            if (menu instanceof MenuLeftRight) {
                                ((MenuLeftRight) menu).menuSize = ubkOffset[0] + getWidth() - menuOffset[0];
                            }
                        } else {
                            // Without a layout, both the centre and menuSize take the x of the
                            // Point returned by G1.
                            Point point = AppCompatDelegateImpl.j.G1(context, windowManager);
                            menu.setCenterX(point.x);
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
