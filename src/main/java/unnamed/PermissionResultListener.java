package unnamed;

import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;

/**
 * Answer of the Shizuku permission prompt: a grant resumes the queued actions, a refusal drops them.
 */
public final class PermissionResultListener implements Shizuku.OnRequestPermissionResultListener {
    public final ShizukuUserServiceManager manager;

    public PermissionResultListener(ShizukuUserServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestPermissionResult(int requestCode, int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            manager.runOnMainThread(new UserServiceTask(manager, 6));
        } else {
            manager.clearPendingActions();
        }
    }
}
