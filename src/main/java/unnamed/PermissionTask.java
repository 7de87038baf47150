/*
 * When run, asks RootServiceManager.ensureBound about the service and, only if that returns false,
 * sends a RootServiceCommand carrying name through callRemote. kind picks the command code: 0
 * sends 2, 1 sends 3, and any other value sends 4.
 */
package unnamed;

import eu.galsano.ubktouch.service.RootAccessibleService;

public final class PermissionTask
implements Task {
    public final int kind;
    public final RootAccessibleService service;
    public final String name;

    public PermissionTask(RootAccessibleService service, String name, int kind) {
        this.kind = kind;
        this.service = service;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                if (!RootServiceManager.ensureBound(service)) {
                    RootServiceManager.callRemote(new RootServiceCommand(name, 2), null);
                }
                return;
            }
            case 1: {
                if (!RootServiceManager.ensureBound(service)) {
                    RootServiceManager.callRemote(new RootServiceCommand(name, 3), null);
                }
                return;
            }
            // Any kind other than 0 or 1, negatives included, falls through to code 4.
            default: {
                if (!RootServiceManager.ensureBound(service)) {
                    RootServiceManager.callRemote(new RootServiceCommand(name, 4), null);
                }
                return;
            }
        }
    }
}
