/*
 * Delayed touch step for a menu view, with the mode chosen at construction. Mode 0 resolves a
 * finished tap. Mode 1 handles a long press that has fired. Mode 2 arms the long press, unless a
 * sub-menu is shown or an edge overlay was dragged too far. Any other mode reveals an edge menu
 * through the service. All modes read and write the menu view's touch state directly.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Context;
import android.os.SystemClock;

import eu.galsano.ubktouch.service.AccessibleService;

public final class TouchGestureTask implements Runnable {
    public final int mode;
    public final BaseMenuView target;

    public TouchGestureTask(BaseMenuView baseMenuView, int i) {
        this.mode = i;
        this.target = baseMenuView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BaseMenuView baseMenuView = this.target;
        switch (i) {
            case 0:
                int tapCount = baseMenuView.tapCount;
                // A tap count of 0 does nothing and exactly 1 fires the trigger action. Any other
                // count goes to the double_tap experiment, with GestureCallback modes 0 and 1.
                if (tapCount != 0) {
                    if (tapCount != 1) {
                        ExperimentBuckets.runByKey("double_tap", new GestureCallback(this, 0), new GestureCallback(this, 1));
                        return;
                    }
                    TriggerItem triggerItem = baseMenuView.triggerItem;
                    if (triggerItem != null) {
                        ItemInfo itemInfo = triggerItem.action;
                        // Nothing fires when no action is set or the action is NONE.
                        if (itemInfo != null && itemInfo != MenuActionNative.NONE) {
                            Context context = baseMenuView.context;
                            boolean followSystem = baseMenuView.triggerVibrateFollowSystemOnShort;
                            AppUtil.vibrateClick(baseMenuView.triggerVibratePeriodOnShort, context, followSystem);
                            if (baseMenuView.triggerSoundOnShort.intValue() != 0) {
                                AccessibleService.performAction(ActionType.SOUND_TRIGGER_CLICK);
                            }
                            baseMenuView.pendingTriggerFired = true;
                            baseMenuView.runAction(baseMenuView.triggerItem.action);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Cancelling the pending open and long-press callbacks first stops them from
                // firing after this long press.
                baseMenuView.cancelOpen();
                baseMenuView.cancelLongPress();
                ActionIconItem currentItem = baseMenuView.getCurrentItem();
                if (currentItem != null) {
                    currentItem.longPressed = true;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsed = uptimeMillis - baseMenuView.lastTapUptime;
                // The timestamp is updated even when feedback is skipped. Feedback plays only when
                // more than 100 ms have passed since the last recorded press, so a press 80 ms
                // after the previous one stays silent.
                baseMenuView.lastTapUptime = uptimeMillis;
                if (elapsed > 100) {
                    Context context2 = baseMenuView.context;
                    boolean followSystemOnLong = baseMenuView.vibrateFollowSystemOnLong;
                    AppUtil.vibrateFeedback(baseMenuView.vibratePeriodOnLong, context2, followSystemOnLong);
                    if (baseMenuView.soundOnLong.intValue() != 0) {
                        AccessibleService.performAction(ActionType.SOUND_MENU_LONG_CLICK);
                    }
                }
                baseMenuView.postInvalidateOnAnimation();
                // With autoTrigger on, the item at the original down touch is handled at once.
                if (baseMenuView.autoTrigger) {
                    TaggedLogger.tag("Menu").debug("secondaryActionAutoTrigger %s ", baseMenuView.menuId);
                    baseMenuView.handleItemAction(baseMenuView.downTouch);
                    return;
                }
                return;
            case 2:
                baseMenuView.cancelOpen();
                baseMenuView.cancelLongPress();
                // While a sub-menu is open, the long press is not armed.
                if (baseMenuView.isSubMenuShown()) {
                    return;
                }
                // Gravity values are Android's Gravity constants: 3 is left, 5 is right and 80 is
                // bottom. Any other gravity gives a distance of 0 and always arms. For example, a
                // left overlay pressed at x 10 and released at x 50 moved 40, which is more than
                // 30, so nothing is armed.
                if (baseMenuView instanceof TriggerOverlayView) {
                    TouchPoint touchPoint = baseMenuView.downTouch;
                    TouchPoint touchPoint2 = baseMenuView.upTouch;
                    int gravity = baseMenuView.gravity;
                    // Distance moved along the axis away from the edge the overlay sits on
                    float abs = (gravity == 3 || gravity == 5) ? Math.abs(touchPoint2.rawX - touchPoint.rawX) : gravity != 80 ? 0.0f : Math.abs(touchPoint2.rawY - touchPoint.rawY);
                    if (abs > 30.0f) {
                        return;
                    }
                }
                // Arming sets the flag and passes the down touch to onLongPressArmed.
                baseMenuView.longPressArmed = true;
                baseMenuView.onLongPressArmed(baseMenuView.downTouch);
                return;
            default:
                // Stops any pending reveal before asking the service to reveal the edge menu for
                // this menu's id.
                baseMenuView.cancelEdgeReveal();
                IndexHolder indexHolder = new IndexHolder(baseMenuView.menuId);
                AccessibleService.performActionWithArgs(ActionType.REVEAL_EDGE, indexHolder);
                return;
        }
    }
}
