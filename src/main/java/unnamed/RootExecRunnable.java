package unnamed;

import eu.galsano.ubktouch.service.RootAccessibleService;

/**
 * Makes sure the root service is bound before a root command runs.
 */
public final class RootExecRunnable implements Runnable {
    public final RootAccessibleService service;

    public RootExecRunnable(RootAccessibleService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        RootServiceManager.ensureBound(service);
    }
}
