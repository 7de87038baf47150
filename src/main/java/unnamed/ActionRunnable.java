package unnamed;

import eu.galsano.ubktouch.IUserService;

/**
 * Runs one deferred step chosen by kind. Kind 2: hands a user-service action to the connected
 * Shizuku service, or queues it (when asked to) and starts the connection.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public ActionRunnable(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ShizukuUserServiceManager manager = (ShizukuUserServiceManager) target;
                UserServiceCallback action = (UserServiceCallback) argument;
                IUserService service = manager.userService;
                if (service != null) {
                    manager.invokeAction(service, action);
                } else if (flag) {
                    manager.pendingActions.add(action);
                    manager.ensureConnection();
                } else {
                    action.onServiceDisconnected();
                }
                return;
            }
            default:
        }
    }
}
