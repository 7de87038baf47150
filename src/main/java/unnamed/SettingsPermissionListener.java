/*
 * One class serves as click, icon-click and change listener on a permissions settings screen, and
 * kind, fixed at construction, chooses the branch in each method. The branches read the fragment's
 * permissionState snapshot of root, Shizuku and WRITE_SECURE_SETTINGS access, then show a toast,
 * open a screen or dialog, or start a grant. onPreferenceChange is the only method that writes
 * permissionState and the only one that calls savePreference.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.ubktouch.service.MonitorService;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import rikka.shizuku.Shizuku;

public final class SettingsPermissionListener implements ClickIconListener, PreferenceClickListener, OnPreferenceChangeListener {
    public final int kind;
    public final PermissionFragment fragment;

    public SettingsPermissionListener(PermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.PreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        // Fallback message id, used by the default branch when Shizuku is not granted and by kind
        // 2 when neither flag is set.
        int i = 2131952682;
        switch (this.kind) {
            case 2:
                // Kind 2: when the accessibility service is already enabled, only a short toast
                // with a fixed id is shown.
                if (AccessibilityUtils.isServiceEnabled(this.fragment.requireContext())) {
                    UbkUtil.showToastResource(this.fragment.requireContext(), 2131952681, Toast.LENGTH_SHORT);
                    return false;
                }
                Context requireContext = this.fragment.requireContext();
                PermissionSnapshot actionCallback2 = this.fragment.permissionState;
                boolean enabled = actionCallback2.shizukuPermission;
                // writeSecureSettingsGranted picks one pair of messages and shizukuPermission picks within the pair; the
                // toast uses the long duration.
                if (actionCallback2.writeSecureSettingsGranted) {
                    i = enabled ? 2131952684 : 2131952685;
                } else {
                    i = 2131952682;
                    if (enabled) {
                        i = 2131952686;
                    }
                }
                UbkUtil.showToastResource(requireContext, i, Toast.LENGTH_LONG);
                return false;
            // Labels 3 and default sit before case 4, but switch order does not matter: kind 4
            // still jumps to its own case, and every kind except 2 and 4 lands here.
            case 3:
            default:
                if (this.fragment.permissionState.writeSecureSettingsGranted) {
                    UbkUtil.showToastResource(this.fragment.requireContext(), 2131952681, Toast.LENGTH_SHORT);
                    return false;
                }
                if (this.fragment.permissionState.shizukuPermission) {
                    i = 2131952683;
                }
                UbkUtil.showToastResource(this.fragment.requireContext(), i, Toast.LENGTH_LONG);
                return false;
            // Kind 4 opens the optional permissions page; every branch of this method returns
            // false.
            case 4:
                ((ActivitySettingsMain) this.fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_OPTIONAL_PERMISSIONS, false);
                return false;
        }
    }

    @Override // unnamed.OnPreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Both key checks run on every change; the keep-running switch starts or stops
        // MonitorService and then still falls through to savePreference.
        if (preference.getKey().equals(AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.getKey())) {
            if (((Boolean) obj).booleanValue()) {
                MonitorService.startMonitor(this.fragment.getContext());
            } else {
                Context context = this.fragment.getContext();
                context.stopService(new Intent(context, MonitorService.class));
            }
        }
        if (preference.getKey().equals(AppSettings.ROOT_PERMISSION_SWITCH.getKey())) {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            // The snapshot returned by FlagUtil.withRootGranted replaces the fragment's
            // permissionState before the title refresh.
            this.fragment.permissionState = FlagUtil.withRootGranted(this.fragment.permissionState, booleanValue);
            this.fragment.onTitleChanged(null);
            // Turning root on returns false without calling savePreference; turning it off, or
            // changing any other key, saves the value and returns true.
            if (booleanValue) {
                // Reuse the cached shell if there is one, otherwise create it on the shell executor
                TaskDispatcher shellCallback = new TaskDispatcher(13, this);
                ExecutorService executorService = RootShell.EXECUTOR;
                Executor uiExecutor = ThreadPoolManager.mainExecutor;
                RootShell shell = RootShell.getCachedShell();
                // A cached shell is delivered at once, on the main executor when one is set, or on
                // the calling thread when it is null.
                if (shell != null) {
                    if (uiExecutor == null) {
                        shellCallback.onEvent(shell);
                    } else {
                        uiExecutor.execute(() -> shellCallback.onEvent(shell));
                    }
                } else {
                    // With no cached shell, getShell runs on RootShell.EXECUTOR and the result is
                    // handed to the main executor.
                    RootShell.EXECUTOR.execute(() -> {
                        RootShell opened = RootShell.getShell();
                        uiExecutor.execute(() -> shellCallback.onEvent(opened));
                    });
                }
                return false;
            }
        }
        ((ActivitySettingsMain) this.fragment.requireActivity()).savePreference(obj, preference.getKey());
        return true;
    }

    @Override // eu.galsano.preference.ClickIconListener
    public void callback() {
        switch (this.kind) {
            case 0:
                // Clears the stored request date by writing 0 before deciding what to do.
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
                // Kind 0 requires root, while kind 1 requires WRITE_SECURE_SETTINGS; otherwise both follow
                // the same enable-or-dialog steps.
                if (this.fragment.permissionState.rootPermission) {
                    if (AccessibilityUtils.isServiceEnabled(this.fragment.requireContext())) {
                        AccessibilityUtils.disableAccessibilityService(this.fragment.permissionState, 2, this.fragment.requireContext(), new MultiTypeListener(10, this)::onResult);
                        return;
                    }
                    AccessibilityActions.showActivateDialog(this.fragment.requireActivity(), this.fragment.permissionState, new DismissListener2(2, this));
                    return;
                }
                UbkUtil.showToastResource(this.fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                return;
            case 1:
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
                if (this.fragment.permissionState.writeSecureSettingsGranted) {
                    if (AccessibilityUtils.isServiceEnabled(this.fragment.requireContext())) {
                        // Unlike kind 0, disabling passes mode 1 and the activity rather than the
                        // context.
                        AccessibilityUtils.disableAccessibilityService(this.fragment.permissionState, 1, this.fragment.requireActivity(), new MultiTypeListener(11, this)::onResult);
                        return;
                    }
                    AccessibilityActions.showActivateDialog(this.fragment.requireActivity(), this.fragment.permissionState, new DismissListener2(3, this));
                    return;
                }
                UbkUtil.showToastResource(this.fragment.requireContext(), 2131953383, Toast.LENGTH_SHORT);
                return;
            // The default label comes before cases 5 to 7 yet only catches kinds without their own
            // case. It opens accessibility settings when the service is on and requests the
            // service otherwise.
            default:
                if (AccessibilityUtils.isServiceEnabled(this.fragment.requireContext())) {
                    AccessibilityUtils.openAccessibilitySettings(this.fragment.requireActivity());
                    return;
                } else {
                    AccessibilityActions.requestAccessibilityService(this.fragment.requireActivity());
                    return;
                }
            case 5:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), ActivityAdb.class));
                return;
            case 6:
                PermissionSnapshot actionCallback23 = this.fragment.permissionState;
                // WRITE_SECURE_SETTINGS for this package is granted through root when it is already
                // held, and through Shizuku otherwise.
                if (actionCallback23.rootPermission || actionCallback23.shizukuPermission) {
                    if (actionCallback23.rootPermission) {
                        // The root and Shizuku grants report to MultiTypeListener kinds 10 and 11,
                        // the same kinds used by the disable calls in kinds 0 and 1.
                        ToastUtils.grantViaRoot(this.fragment.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", new MultiTypeListener(10, this));
                        return;
                    } else {
                        ToastUtils.grantViaShizuku(this.fragment.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", new MultiTypeListener(11, this));
                        return;
                    }
                }
                // With neither root nor Shizuku, the same short toast as kind 0 without root is
                // shown.
                UbkUtil.showToastResource(this.fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                return;
            case 7:
                // Shizuku.checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when
                // this app already holds Shizuku permission; only then is the grant attempted and
                // the title refreshed.
                if (Shizuku.pingBinder() && Shizuku.checkSelfPermission() == 0) {
                    ToastUtils.grantViaShizuku(this.fragment.getActivity().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", new MultiTypeListener(11, this));
                    this.fragment.onTitleChanged(null);
                    return;
                } else if (Shizuku.shouldShowRequestPermissionRationale()) {
                    UbkUtil.showToastResource(this.fragment.requireContext(), 2131953269, Toast.LENGTH_SHORT);
                    return;
                }
                // Otherwise permission is requested with the fragment's requestCode; a
                // RuntimeException from the request is passed to ThrowHelper.throwUnchecked.
                try {
                    Shizuku.requestPermission(this.fragment.requestCode);
                    return;
                } catch (RuntimeException e) {
                    ThrowHelper.throwUnchecked(e);
                    return;
                }
        }
    }
}
