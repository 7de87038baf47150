package unnamed;

import rikka.shizuku.Shizuku;

/**
 * The Shizuku binder arrived: queued actions or a deferred bind go on.
 */
public final class BinderReceivedListener implements Shizuku.OnBinderReceivedListener {
    public final ShizukuUserServiceManager manager;

    public BinderReceivedListener(ShizukuUserServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBinderReceived() {
        manager.runOnMainThread(new UserServiceTask(manager, 6));
    }
}
