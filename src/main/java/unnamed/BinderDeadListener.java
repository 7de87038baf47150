package unnamed;

import rikka.shizuku.Shizuku;

/**
 * The Shizuku server died: the connection is reset and rebound when needed.
 */
public final class BinderDeadListener implements Shizuku.OnBinderDeadListener {
    public final ShizukuUserServiceManager manager;

    public BinderDeadListener(ShizukuUserServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBinderDead() {
        manager.runOnMainThread(new UserServiceTask(manager, 5));
    }
}
