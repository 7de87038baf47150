package unnamed;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * Finishes a start that first had to enable the accessibility service in the secure settings.
 */
public final class ActionStartTask {
    public AccessibleService service;
    public boolean force;
    public boolean restart;

    public void onFinish() {
        service.startRunning(force);
    }
}
