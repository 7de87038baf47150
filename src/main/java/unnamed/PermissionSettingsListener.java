/*
 * Reacts to buttons, switches and rows on a permission settings fragment, with the constructor's
 * mode choosing what a button callback or row click does. Button callbacks can toggle the
 * accessibility service along three grant paths, request WRITE_SECURE_SETTINGS through Shizuku or
 * root, or open the ADB screen. Switch changes start or stop MonitorService, or replace the host's
 * permission snapshot for root or Shizuku and rebuild its preferences. Changes are then saved
 * through ActivitySettingsMain, except when root is being enabled, which instead fetches a root
 * shell asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.ubktouch.service.MonitorService;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class PermissionSettingsListener implements ClickIconListener, Preference.OnPreferenceClickListener, OnPreferenceChangeListener {

    public final PermissionSettingsFragment host;
    public final int mode;

    public PermissionSettingsListener( PermissionSettingsFragment host, int mode ) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void callback() {
        // Mode 0, mode 1 and the default branch each toggle the accessibility service. They
        // disable it when it is on and otherwise show the grant dialog, passing 3, 2 or 1
        // respectively. Mode 0 has no precondition, mode 1 needs root, and the default needs
        // WRITE_SECURE_SETTINGS.
        switch (this.mode) {
            case 0:
                // The request-date preference is reset to 0 before each toggle attempt.
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
                if (AccessibilityUtils.isServiceEnabled( host.requireContext())) {
                    AccessibilityUtils. disableAccessibilityService( host.permissionState, 3, host.requireActivity(), new DelegateHolder( 12, this ));
                } else {
                    // The loading state is set only on the enabling path; the disabling path
                    // reports through a DelegateHolder instead.
                    host.accessibilityButtons.setLoading(true);
                    AccessibilityUtils.showPermissionDialog( host.requireActivity(), host.permissionState, 3, host.accessibilityDescriptionRes, new PermissionCallback(this), new PermissionCallback(this));
                }
                break;
            case 1:
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
                if (host.permissionState.rootPermission) {
                    if (AccessibilityUtils.isServiceEnabled( host.requireContext())) {
                        AccessibilityUtils.disableAccessibilityService( host.permissionState, 2, host.requireContext(), new DelegateHolder( 13, this ));
                    } else {
                        host.accessibilityButtons.setLoading(true);
                        AccessibilityUtils.showPermissionDialog( host.requireActivity(), host.permissionState, 2, host.accessibilityDescriptionRes, new PermissionResultHandler(this), new PermissionResultHandler(this));
                    }
                } else {
                    // Without root nothing is toggled; only a short toast is shown.
                    UbkUtil.showToastResource( host.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                }
                break;
            // Mode 2 changes nothing itself. It opens the system accessibility settings when the
            // service is on, and otherwise shows an info dialog.
            case 2:
                if (AccessibilityUtils.isServiceEnabled( host.requireContext())) {
                    AccessibilityUtils. openAccessibilitySettings( host.requireActivity());
                } else {
                    AccessibilityUtils.showInfoDialog( host.requireActivity(), host.accessibilityDescriptionRes);
                }
                break;
            default:
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
                if (host.permissionState.writeSecureSettingsGranted) {
                    if (AccessibilityUtils.isServiceEnabled( host.requireContext())) {
                        AccessibilityUtils. disableAccessibilityService( host.permissionState, 1, host.requireActivity(), new DelegateHolder( 16, this ));
                    } else {
                        host.accessibilityButtons.setLoading(true);
                        AccessibilityUtils.showPermissionDialog( host.requireActivity(), host.permissionState, 1, host.accessibilityDescriptionRes, new PermissionResultHandler(this), new PermissionResultHandler(this));
                    }
                } else {
                    UbkUtil.showToastResource( host.requireContext(), StringResources.write_secure_settings_not_granted, Toast.LENGTH_SHORT);
                }
                break;
            case 6:
                host.secureButtons.setLoading(true);
                ToastUtils.grantViaShizuku( host.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", new DelegateHolder( 14, this ));
                // The preferences are rebuilt right after the request is issued, without waiting
                // for the DelegateHolder callback.
                host.onCreatePreferences(null );
                break;
            case 7:
                // Root grants need the root flag in the current snapshot; otherwise a toast is
                // shown.
                if (host.permissionState.rootPermission) {
                    host.secureButtons.setLoading(true);
                    ToastUtils.grantViaRoot( host.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", new DelegateHolder( 15, this ));
                } else {
                    UbkUtil.showToastResource( host.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                }
                break;
            case 8:
                // Mode 8 only starts the ADB screen.
                host.startActivity(new Intent( host.getContext(), ActivityAdb.class));
                break;
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Each key check below is independent. A key that matches none of them falls through to
        // the save at the end.
        boolean equals = preference.getKey().equals(AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.getKey());
        if (equals) {
            // Turning the switch on starts MonitorService; turning it off stops it using the
            // host's context.
            boolean enable = (Boolean) newValue;
            if ( enable ) {
                MonitorService.startMonitor(host.getContext());
            } else {
                Context context = host.getContext();
                context.stopService(new Intent(context, MonitorService.class));
            }
        }
        if (preference.getKey().equals(AppSettings.ROOT_PERMISSION_SWITCH.getKey())) {
            boolean enable = (Boolean) newValue;
            // The state is not edited in place. A builder copy gets the new flag and is wrapped in
            // a new PermissionSnapshot, and then the preferences are rebuilt from it.
            PermissionState toggleRoot = host.permissionState.toBuilder();
            toggleRoot.rootPermission = enable;
            host.permissionState = new PermissionSnapshot(toggleRoot);

            host.onCreatePreferences(null );

            if ( enable ) {

                // Use the cached root shell when there is one, otherwise obtain it on the shell executor
                ActionDispatcher2 dispatcher = new ActionDispatcher2( 5, this);
                ExecutorService exSysRoot = RootShell.EXECUTOR;
                Executor executor = ThreadPoolManager.mainExecutor;
                RootShell rootShell = RootShell.getCachedShell();
                if (rootShell != null) {
                    // The main executor may be null, in which case the cached shell is delivered
                    // on the calling thread.
                    if (executor == null) {
                        dispatcher.onPermissionResult(rootShell);
                    } else {
                        executor.execute(new TaskRunnable(dispatcher, 27,rootShell));
                    }
                } else {
                    RootShell.EXECUTOR.execute( new TaskRunnable( executor, 26, dispatcher));
                }
                // Enabling root returns false before savePreference, so on this path the value is
                // neither saved here nor accepted by the preference.
                return false;

            }

        }
        // Same snapshot update as for root, but with no shell request; execution continues to the
        // save.
        if ( preference.getKey().equals(AppSettings.SHIZUKU_PERMISSION_SWITCH.getKey()) ){
            boolean enable = (boolean) newValue;
            PermissionState toggleShizuku = host.permissionState.toBuilder();
            toggleShizuku.shizukuPermission = enable;
            host.permissionState = new PermissionSnapshot(toggleShizuku);

            host.onCreatePreferences(null );
        }
        ( ( ActivitySettingsMain ) host.requireActivity() ).savePreference( newValue, preference.getKey() );
        // Returning true lets the preference keep the new value.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            // Reports the accessibility service state as a toast: short when granted, long when
            // not.
            case 3:
                if (AccessibilityUtils.isServiceEnabled( host.requireContext())) {
                    UbkUtil.showToastResource( host.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource( host.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
            // Mode 5 opens the optional permissions page.
            case 5:
                ( ( ActivitySettingsMain ) host.requireActivity() ).navigateTo( SettingsPage.SETTINGS_OPTIONAL_PERMISSIONS, false );
                break;
            // Any other mode reports the WRITE_SECURE_SETTINGS state from the current snapshot.
            default:
                if (host.permissionState.writeSecureSettingsGranted) {
                    UbkUtil.showToastResource( host.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
                    break;
                }
                UbkUtil.showToastResource( host.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
                break;
        }
        // Every click returns false.
        return false;
    }
}
