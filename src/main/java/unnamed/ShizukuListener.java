package unnamed;

import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;

/**
 * Answer of the Shizuku permission prompt asked for by the secure-settings row: once granted,
 * WRITE_SECURE_SETTINGS is granted through Shizuku and the screen is redrawn.
 */
public final class ShizukuListener implements Shizuku.OnRequestPermissionResultListener {
    public final PermissionFragment fragment;

    public ShizukuListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestPermissionResult(int requestCode, int grantResult) {
        if (requestCode != fragment.requestCode || grantResult != PackageManager.PERMISSION_GRANTED || !fragment.isAdded()) {
            return;
        }
        ToastUtils.grantViaShizuku(fragment.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS",
                (ChangeCallback) granted -> fragment.onTitleChanged(null));
    }
}
