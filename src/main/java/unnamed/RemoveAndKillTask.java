package unnamed;

import eu.galsano.ubktouch.service.RootAccessibleService;

/**
 * Removes an app from the recents list and stops it through the root service (RootServiceAction
 * of the same kind). While the root service is not bound yet, a bind starts and nothing is done.
 */
public final class RemoveAndKillTask implements Runnable {
    public final RootAccessibleService service;
    public final int kind;
    public final String packageName;
    public final String stackId;

    public RemoveAndKillTask(RootAccessibleService service, int kind, String packageName, String stackId) {
        this.service = service;
        this.kind = kind;
        this.packageName = packageName;
        this.stackId = stackId;
    }

    @Override
    public final void run() {
        if (!RootServiceManager.ensureBound(service)) {
            RootServiceManager.callRemote(new RootServiceAction(packageName, stackId, kind), null);
        }
    }
}
