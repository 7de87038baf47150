package unnamed;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * What a Pro-gated action gives in the free version (kind 4 the cursor's copy text action, kind 16
 * an app or shortcut launch): the service's alert that the action needs the Pro version.
 */
public final class DefaultActionRunnable implements Runnable {
    public final int kind;

    public DefaultActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        AccessibleService.performAction(ActionType.ALERT_PLAY_STORE);
    }
}
