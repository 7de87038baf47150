package unnamed;

import eu.galsano.ubktouch.service.RootAccessibleService;

/**
 * Removes the current app (onlyFirst) or every app from the recents list through the root
 * service. While the root service is not bound yet, a bind starts and nothing is removed.
 */
public final class RecentRemoveTask implements Runnable {
    public final RootAccessibleService service;
    public final boolean onlyFirst;
    public final int kind;

    public RecentRemoveTask(RootAccessibleService service, boolean onlyFirst, int kind) {
        this.service = service;
        this.onlyFirst = onlyFirst;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!RootServiceManager.ensureBound(service)) {
            RootServiceManager.callRemote(new RecentsRemover(onlyFirst), null);
        }
    }
}
