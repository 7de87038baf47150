package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.MenuState;

/**
 * Menu style 4: the items stand on a ring set back from the edge, beside the point where the
 * finger goes down on the trigger; touches come in the trigger strip's coordinates (windowBounds
 * is the strip on screen). Sliding onto an item selects it, a longer stay on an item with a
 * secondary action selects that one, and lifting the finger runs the selection. A release with
 * nothing selected is a tap on the trigger.
 */
public final class RingMenuView extends BaseMenuView implements StaticMenuView {
    public int ringRadius;
    public int secondaryActionWaitingTime;
    // From the trigger strip's coordinates, which the touches come in, to this view's.
    public int offsetX;
    public int offsetY;

    public RingMenuView(Context context, WindowManager windowManager, int id, int gravity, AllPref prefs, Rect bounds, boolean curved, Point screenSize, int displayRotation, BrightnessManager helper) {
        super(context, windowManager, id, gravity, prefs, bounds, curved, screenSize, displayRotation, helper);
    }

    @Override
    public final void loadSettings() {
        super.loadSettings();
        ringRadius = AppUtil.dpToPixels(menuPrefs.getInt(AppSettings.PIE_INNER_RADIUS) + menuPrefs.getInt(AppSettings.PIE_OUTER_RADIUS) / 2);
        secondaryActionWaitingTime = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
    }

    @Override
    public final void prepareMenu() {
    }

    // Each item gets an equal share of the circle, the first one to the right of the centre,
    // turning clockwise on screen: four items stand at 0, π/2, π and 3π/2.
    @Override
    public final void layoutItems() {
        int count = getItemsSize();
        if (count == 0) return;
        float arc = (float) (2 * Math.PI / count);
        float angle = 0;
        for (MenuItem2 item : items) {
            if (item == null) continue;
            item.startAngle = angle;
            item.sweepAngle = arc;
            item.piePosX = center.x + (int) (Math.cos(angle) * ringRadius) - iconSize / 2;
            item.piePosY = center.y + (int) (Math.sin(angle) * ringRadius) - iconSize / 2;
            angle += arc;
        }
    }

    @Override
    public final void onDown(MotionEvent event) {
        releaseMenu();
        itemPressed = false;
        if (menuPrefs.hasLongTriggerActions()) scheduleLongClick();
        // The ring stands inwards from the finger, far enough that no item lies under it.
        int shift = ringRadius + 2 * iconSize;
        int dx = gravityValue == Gravity.LEFT ? shift : gravityValue == Gravity.RIGHT ? -shift : 0;
        int dy = gravityValue == Gravity.TOP ? shift : gravityValue == Gravity.BOTTOM ? -shift : 0;
        center.set((int) event.getX() + dx, (int) event.getY() + dy);
        int[] location = new int[2];
        getLocationOnScreen(location);
        offsetX = windowBounds.left - location[0];
        offsetY = windowBounds.top - location[1];
        open();
    }

    // The item whose icon is under the finger, or null.
    public final MenuItem2 itemAt(float x, float y) {
        for (MenuItem2 item : items) {
            if (item == null) continue;
            float dx = x - (item.piePosX + iconSize / 2f);
            float dy = y - (item.piePosY + iconSize / 2f);
            if (dx * dx + dy * dy <= iconSize * iconSize) return item;
        }
        return null;
    }

    @Override
    public final boolean onMove(MotionEvent event) {
        MenuItem2 item = itemAt(event.getX(), event.getY());
        MenuItem2 current = getCurrentItem();
        if (item == null) {
            // Off the items: nothing is selected.
            if (current != null) {
                current.selected = false;
                current.longSelected = false;
                currentSelection.index = -1;
                cancelDelayedAction();
                postInvalidateOnAnimation();
            }
            return false;
        }
        cancelLongClick();
        if (item != current) {
            cancelDelayedAction();
            selectItem(item);
            if (item.hasSubItem()) {
                if (secondaryActionWaitingTime > 0) scheduleDelayedAction(secondaryActionWaitingTime, item);
                else item.longSelected = true;
            }
            postInvalidateOnAnimation();
        }
        return false;
    }

    @Override
    public final void onRelease(MotionEvent event) {
        MenuItem2 item = getCurrentItem();
        if (state == MenuState.OPEN && item != null && item.selected) {
            cancelLongClick();
            performItemAction(item.longSelected && item.hasSubItem() ? item.subItem : item);
        } else {
            handleTriggerAction(event);
        }
        releaseMenu();
        cancelDelayedAction();
        currentSelection.index = -1;
        state = MenuState.CLOSED;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (state != MenuState.OPEN || items == null) return;
        for (MenuItem2 item : items) {
            if (item == null) continue;
            int half = iconSize / 2;
            int x = item.piePosX + offsetX;
            int y = item.piePosY + offsetY;
            canvas.drawCircle(x + half, y + half, half + half / 2f, item.selected ? selectedPaint : normalPaint);
            Drawable icon = item.getDisplayDrawable();
            if (icon != null) {
                icon.setBounds(x, y, x + iconSize, y + iconSize);
                icon.draw(canvas);
            }
        }
    }
}
