/*
 * Runs one of several menu tasks on a BaseMenuView, chosen by kind, reading and updating that
 * view's fields. Kind 0 acts on the trigger's click count, running the short-press or double-click
 * action with optional vibration and sound. Kind 1 marks the current item as long-selected and
 * gives throttled feedback. Kind 2 treats a held pointer as a release when swipe is off and it has
 * not moved too far. Any other kind cancels the edge reveal and starts AccessibleService with a
 * reveal action specific to the menu id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;

import np.NPFog;

public final class MenuRunnable implements Runnable
{

    /**
     * Fixed at construction; 0, 1 and 2 have their own branches and every other value takes the
     * default branch.
     */
    public final int kind;
    public final BaseMenuView menu;

    public MenuRunnable(BaseMenuView menuView, int kind) {
        super();
        this.kind = kind;
        this.menu = menuView;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            BaseMenuView menuView = this.menu;
            Context context = menuView.context;

            int clickCount = menuView.clickCount;
            // A count of 0 does nothing and 1 runs the short action. Any other count is treated as
            // a double click and runs the double-click action.
            if (clickCount == 0) {
                break;
            }
            else if (clickCount != 1) {
                // The double-click action runs only when MiscUtils.isUnlocked accepts the prefs;
                // otherwise a toast is shown and nothing runs.
                if (MiscUtils.isUnlocked(menuView.prefs)) {
                    boolean followSystem = menuView.triggerDoubleClickVibrateFollowSystem;
                    int period = menuView.triggerDoubleClickVibratePeriod;

                    Vibrator v = AppUtil.getVibrator(context);
                    // Following the system uses effect 2 in place of the configured period.
                    if (followSystem) {
                        AppUtil.vibrateEffect(v, 2);
                    }
                    else {
                        AppUtil.vibrateDuration(v, period);
                    }
                    if (menuView.triggerDoubleClickSound.intValue() != 0) {
                        ServiceState service = (ServiceState) BaseAccessibleService.instance;
                        service.playSound(service.triggerDoublePressLoadedId, service.triggerDoublePressSoundId);
                    }
                    // Set before performAction, so the flag is already true while the action runs.
                    menuView.triggerActionDone = true;
                    menuView.performAction(menuView.triggerItem.doubleClickAction);
                }
                else {
                    UbkUtil.showToast(1, context, context.getString(NPFog.d(2131186701)));
                }
            }
            else if (menuView.triggerItem != null) {
                PieActionItem pieAction = menuView.triggerItem.shortPressAction;
                // A missing or NONE short-press action gives no feedback and runs nothing.
                if (pieAction != null && pieAction != MenuActionNative.NONE) {
                    boolean followSystem = menuView.triggerShortPressVibrateFollowSystem;

                    AppUtil.vibrateClick(menuView.triggerShortPressVibratePeriod, context, followSystem);
                    if (menuView.triggerShortPressSound.intValue() != 0) {
                        ServiceState service = (ServiceState) BaseAccessibleService.instance;
                        service.playSound(service.triggerShortPressLoadedId, service.triggerShortPressSoundId);
                    }
                    menuView.triggerActionDone = true;
                    menuView.performAction(menuView.triggerItem.shortPressAction);
                }
            }

            break;

        case 1:
            // Both pending callbacks are cancelled before the item is marked long-selected.
            menu.cancelDelayedAction();
            menu.cancelLongClick();
            MenuItem2 currentItem = menu.getCurrentItem();
            if (currentItem != null) {
                currentItem.longSelected = true;
            }
            // Feedback is throttled but the timestamp is updated every time: with lastSelectTime
            // 1000 and now 1050, delta is 50, so there is no vibration or sound and lastSelectTime
            // becomes 1050.
            long now = SystemClock.uptimeMillis();
            long delta = now - menu.lastSelectTime;
            menu.lastSelectTime = now;
            if (delta > 100L) {
                context = menu.context;
                boolean followSystem = menu.menuLongPressVibrateFollowSystem;
                AppUtil.vibrateFeedback(menu.menuLongPressVibratePeriod, context, followSystem);
                if (menu.menuLongPressSound.intValue() != 0) {
                    ServiceState service = (ServiceState) BaseAccessibleService.instance;
                    service.playSound(service.menuLongPressLoadedId, service.menuLongPressSoundId);
                }
            }

            // Schedules a redraw so the new longSelected state can be drawn.
            menu.postInvalidateOnAnimation();
            // With auto trigger on, the current item's action fires at once, using the original
            // down event.
            if (menu.secondaryActionAutoTrigger) {
                menu.performCurrentAction(menu.downEvent);
            }

            break;
        case 2: {
            menu.cancelDelayedAction();
            menu.cancelLongClick();
            // With swipe enabled this branch does nothing beyond the cancellations above.
            if (!menu.isSwipeEnabled()) {
                if (menu instanceof BaseMenuView) {
                    float f;
                    int gravity = menu.gravityValue;
                    // Gravity must equal LEFT, RIGHT or BOTTOM exactly; LEFT and RIGHT measure the
                    // horizontal distance between the down and previous events, BOTTOM the
                    // vertical one, and any other gravity gives 0, which never blocks. For
                    // example, down x 10 and previous x 45 give 35, which exceeds 30, so no
                    // release happens.
                    if (gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
                        if (gravity != Gravity.BOTTOM) {
                            f = 0.0F;
                        }
                        else {
                            f = Math.abs(BaseMenuView.rawY(menu.previousEvent) - BaseMenuView.rawY(menu.downEvent));
                        }
                    }
                    else {
                        f = Math.abs(BaseMenuView.rawX(menu.previousEvent) - BaseMenuView.rawX(menu.downEvent));
                    }
                    // The pointer moved too far along the edge to count as a release
                    if (f > 30.0F) {
                        break;
                    }
                }

                // Marked pending before onRelease so the release handling sees it.
                menu.triggerPending = true;
                menu.onRelease(null);
            }
            break;

        } default:
            menu.cancelEdgeReveal();
            context = menu.context;
            // The menu id is appended to a fixed action prefix, so each menu gets its own action
            // string.
            AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction((new StringBuilder()).append("eu.galsano.accessibilityservice.action.REVEAL_EDGE").append(menu.menuId).toString()));
            break;
        }
    }
}
