package unnamed;

import android.os.IBinder;

/**
 * Death of the Shizuku user service: the manager drops its connection on the main thread.
 */
public final class BinderDeathCallback implements IBinder.DeathRecipient {
    public final int kind;
    public final ShizukuUserServiceManager manager;

    public BinderDeathCallback(int kind, ShizukuUserServiceManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void binderDied() {
        manager.runOnMainThread(new UserServiceTask(manager, 1));
    }
}
