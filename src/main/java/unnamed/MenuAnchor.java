package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * A non-drawing edge view that creates the pie menu on touch and forwards events to it.
 */
public final class MenuAnchor extends View {
    public final TriggerBase originState;
    public final String tag;
    public final TriggerBase trigger;

    public MenuAnchor(TriggerBase trigger, Context context, String tag) {
        super(context);
        this.trigger = trigger;
        this.originState = trigger;
        setWillNotDraw(true);
        this.tag = tag;
    }

    public final void applyEdgeStyle() {
        TriggerBase trigger = this.originState;
        MenuPref menuPref = trigger.menuPref;
        // A fully transparent edge color removes the background entirely instead of drawing an
        // invisible one.
        if (Color.alpha(menuPref.getInt(AppSettings.EDGE_COLOR).intValue()) == 0) {
            setBackground(null);
            return;
        }
        String edgeStyle = menuPref.getString(AppSettings.EDGE_SHAPE);
        edgeStyle.getClass();
        // Shapes "1" and "2" use a drawable. mutate() keeps the tint from affecting other users of
        // the same drawable state.
        if (edgeStyle.equals("1") || edgeStyle.equals("2")) {
            Drawable edgeDrawable = trigger.getEdgeDrawable(menuPref.getString(AppSettings.EDGE_SHAPE), false);
            edgeDrawable.mutate().setTint(menuPref.getInt(AppSettings.EDGE_COLOR).intValue());
            setBackground(edgeDrawable);
            return;
        }
        setBackgroundColor(menuPref.getInt(AppSettings.EDGE_COLOR).intValue());
    }

    // Shown in, and brought back to, the edge style: both restore what a reveal changed.
    public final void show() {
        applyEdgeStyle();
    }

    public final void hide() {
        applyEdgeStyle();
    }

    public final boolean dispatchMenuTouch(MotionEvent motionEvent) {
        TriggerBase trigger = this.originState;
        WindowManager windowManager = trigger.windowManager;
        BaseMenuView baseMenuView = trigger.menuRef.get();
        // Only ACTION_DOWN with an existing menu view repositions the menu window.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && baseMenuView != null) {
            // On the first down the view is not yet added. It is aligned to the anchor on x for
            // LEFT or RIGHT gravity and on y for BOTTOM, then added. It is marked as added only when
            // the window manager took it, so a failed add is tried again on the next down.
            if (!baseMenuView.viewAdded) {
                int gravity = trigger.gravity;
                if (gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
                    if (gravity == Gravity.BOTTOM) {
                        trigger.pieLayoutParams.y = trigger.coreLayoutParams.y;
                    }
                } else {
                    trigger.pieLayoutParams.x = trigger.coreLayoutParams.x;
                }
                trigger.updateMenuBounds();
                Logger2.tag("Trigger").debug("Add view menu");
                AppUtil.addViewSafely(windowManager, baseMenuView, trigger.pieLayoutParams);
                baseMenuView.viewAdded = baseMenuView.getParent() != null;
                baseMenuView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            } else {
                // Once the view is added, the window is updated only when the anchor coordinate
                // differs. pendingUpdate is consumed once per down.
                int gravity = trigger.gravity;
                if (gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
                    if (gravity == Gravity.BOTTOM) {
                        if (trigger.pieLayoutParams.y != trigger.coreLayoutParams.y) {
                            trigger.pieLayoutParams.y = trigger.coreLayoutParams.y;
                            AppUtil.updateViewSafely(windowManager, baseMenuView, trigger.pieLayoutParams);
                            trigger.updateMenuBounds();
                        }
                        if (trigger.dismissed) {
                            trigger.updateMenuBounds();
                            trigger.dismissed = false;
                        }
                    }
                } else {
                    if (trigger.pieLayoutParams.x != trigger.coreLayoutParams.x) {
                        trigger.pieLayoutParams.x = trigger.coreLayoutParams.x;
                        Logger2.tag("Trigger").debug("updateViewLayout " + trigger.menuRef.get());
                        AppUtil.updateViewSafely(windowManager, baseMenuView, trigger.pieLayoutParams);
                    }
                    if (trigger.dismissed) {
                        trigger.updateMenuBounds();
                        trigger.dismissed = false;
                    }
                }
            }
        }
        BaseMenuView currentView = trigger.menuRef.get();
        // The touch counts as handled only when the menu view has been added and consumes the
        // event.
        if (currentView != null && currentView.viewAdded && currentView.onTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.tag("Trigger").debug("Trigger onDetachedFromWindow");
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The menu is created lazily on the first down. updatePieMenu must set the menu view before
        // dispatch for this touch to reach it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (trigger.menuRef.get() == null) {
                trigger.updatePieMenu(this.tag);
            }
        }
        return dispatchMenuTouch(motionEvent);
    }
}
