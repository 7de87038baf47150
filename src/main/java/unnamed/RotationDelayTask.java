package unnamed;

import android.accessibilityservice.AccessibilityService;

import eu.galsano.ubktouch.util.SettingsWriter;

/**
 * The delayed second step of a global action, as GlobalActionRunner is for the service: kind 1
 * opens recents again (two presses switch to the previous app), kind 2 asks again for split
 * screen, and kind 3 writes the upside-down rotation again once the first write has settled.
 */
public final class RotationDelayTask implements Runnable {
    public final GlobalActionController controller;
    public final int kind;

    public RotationDelayTask(GlobalActionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                if (!controller.gestureService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)) {
                    AccessibilityActions.notifyFailure(controller.appService);
                }
                return;
            case 2:
                if (!controller.gestureService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN)) {
                    AccessibilityActions.notifyFailure(controller.appService);
                }
                return;
            default:
                SettingsWriter.putSystemInt((PermissionSnapshot) controller.stateHolder.stateRef.get(), controller.appService, "user_rotation", 2);
        }
    }
}
