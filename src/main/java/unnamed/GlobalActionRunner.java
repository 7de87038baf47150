package unnamed;

import android.accessibilityservice.AccessibilityService;

/**
 * Performs a global accessibility action on the service, with a fallback
 * when the system does not perform it.
 */
public final class GlobalActionRunner implements Runnable {
    public final int action;
    public final ServiceState service;

    public GlobalActionRunner(final ServiceState service, final int action) {
        this.action = action;
        this.service = service;
    }

    /**
     * Action 0 opens the recent apps, any other value toggles split screen.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0 ->
                    // recent apps
                    showRecents(service);
            // Every non-zero action lands here.
            default ->
                    // split screen
                    toggleSplitScreen(service);
        }
    }

    private static void toggleSplitScreen(final AccessibilityService service) {
        // When the system reports failure, the same fallback as recents runs.
        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN))
            AccessibilityActions.notifyFailure(service);
    }

    private static void showRecents(final AccessibilityService service) {
        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS))
            AccessibilityActions.notifyFailure(service);
    }
}
