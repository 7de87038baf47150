package unnamed;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * What a cursor action gives in the free version (kind 4 is the copy text action): the service's
 * alert that the action needs the Pro version.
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
