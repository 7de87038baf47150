package unnamed;

import eu.galsano.ubktouch.service.RootAccessibleService;

/**
 * Sends a command for name to the root service. Kind 0 sends code 2, kind 1 sends code 3, and any
 * other kind sends code 4.
 */
public final class PermissionTask
implements Task {
    public final int kind;
    public final RootAccessibleService service;
    public final String name;

    public PermissionTask(RootAccessibleService rootAccessibleService, String string, int n) {
        this.kind = n;
        this.service = rootAccessibleService;
        this.name = string;
    }

    @Override
    public final void run() {
        String string = this.name;
        RootAccessibleService rootAccessibleService = this.service;
        switch (kind) {
            case 0: {
                // The command is sent only when ensureBound returns false.
                if (!RootServiceManager.ensureBound(rootAccessibleService)) {
                    RootServiceManager.callRemote(new RootServiceCommand(string, 2), null);
                }
                return;
            }
            case 1: {
                if (!RootServiceManager.ensureBound(rootAccessibleService)) {
                    RootServiceManager.callRemote(new RootServiceCommand(string, 3), null);
                }
                return;
            }
            default: {
                if (!RootServiceManager.ensureBound(rootAccessibleService)) {
                    RootServiceManager.callRemote(new RootServiceCommand(string, 4), null);
                }
                return;
            }
        }
    }
}
