/*
 * Handles taps on the permission entries of PermissionsFragment, where action selects both the
 * permission and the branch. callback() handles icon taps: it opens system settings, requests a
 * runtime permission, or grants, revokes or toggles a permission through ToastUtils or RootShell.
 * In the last case the result goes to a callback built with this handler. onPreferenceClick
 * handles taps on the entry itself and only shows a toast saying whether the permission is held.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;

public final class PermissionPrefClickHandler implements PreferenceClickListener, ClickIconListener {
    /**
     * Used by both switches. Values missing from callback's cases fall into its appOps toggle, and
     * values missing from onPreferenceClick's cases fall into its DND check.
     */
    public final int action;
    public final PermissionsFragment fragment;

    public PermissionPrefClickHandler(PermissionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Icon click. Shell-based actions need permissionState.rootPermission. Without it a toast is shown and no
     * command runs.
     */
    @Override
    public void callback() {
        switch (action) {
            case 1:
                // Cases 1 and 7 behave the same way. With CALL_PHONE held they open this app's
                // details page in system settings. Otherwise they request it with code 6579, whose
                // result is delivered to the activity, not to this handler.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI scopes ACTION_APPLICATION_DETAILS_SETTINGS to this app's
                    // own page.
                    Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                    intent.setData(uri);
                    fragment.startActivity(intent);
                } else {
                    String[] strings = new String[1];
                    strings[0] = "android.permission.CALL_PHONE";
                    ActivityCompat.requestPermissions(fragment.requireActivity(), strings, 6579);
                }
                break;
            case 2:
                // Case 2 grants CALL_PHONE through root, and the outcome goes to a
                // MultiTypeListener built with code 3 and this handler.
                if (fragment.permissionState.rootPermission) {
                    MultiTypeListener listener = new MultiTypeListener(3, this);
                    String pkg = fragment.requireContext().getPackageName();
                    ToastUtils.grantViaRoot(pkg, "android.permission.CALL_PHONE", listener);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 5:
                // If notifications are already allowed, or the system would show a rationale, the
                // notification settings page opens. Otherwise the fragment's permissionLauncher
                // asks for POST_NOTIFICATIONS.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                        || fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    NodeUtils.openNotificationSettings(fragment.requireContext());
                } else {
                    fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                }
                break;
            case 6:
                if (fragment.permissionState.rootPermission) {
                    // Case 6 only ever grants. If POST_NOTIFICATIONS is already held, nothing runs
                    // and no toast appears.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        TaskDispatcher dispatcher = new TaskDispatcher(8, this);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.grantViaRoot(pkg, "android.permission.POST_NOTIFICATIONS", dispatcher);
                    }
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 7:
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                    intent.setData(uri);
                    fragment.startActivity(intent);
                } else {
                    String[] strings = new String[1];
                    strings[0] = "android.permission.CALL_PHONE";
                    ActivityCompat.requestPermissions(fragment.requireActivity(), strings, 6579);
                }
                break;
            case 8:
                if (fragment.permissionState.rootPermission) {
                    // Case 8 grants CALL_PHONE through root like case 2, but it reports through a
                    // TaskDispatcher built with code 9.
                    TaskDispatcher dispatcher = new TaskDispatcher(9, this);
                    String pkg = fragment.requireContext().getPackageName();
                    ToastUtils.grantViaRoot(pkg, "android.permission.CALL_PHONE", dispatcher);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 10:
                fragment.startActivity(new Intent(fragment.getContext(), ActivityAdb.class));
                break;
            // Toggles WRITE_SECURE_SETTINGS: revoked when writeSecureSettingsGranted is set, granted
            // otherwise. The callback flag is 0 after a revoke and 1 after a grant.
            case 11:
                PermissionSnapshot perms = fragment.permissionState;
                if (perms.rootPermission) {
                    if (perms.writeSecureSettingsGranted) {
                        // Revoke path: a FlagResultCallback with flag 0 receives the result of
                        // revoking WRITE_SECURE_SETTINGS.
                        FlagResultCallback rootGranted = new FlagResultCallback(this, 0);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.revokeViaRoot(pkg, "android.permission.WRITE_SECURE_SETTINGS", rootGranted);
                    } else {
                        FlagResultCallback rootRequired = new FlagResultCallback(this, 1);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.grantViaRoot(pkg, "android.permission.WRITE_SECURE_SETTINGS", rootRequired);
                    }
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 13:
                String[] strings1 = new String[1];
                strings1[0] = "android.permission.BLUETOOTH_CONNECT";
                // Case 13 needs no root and asks for BLUETOOTH_CONNECT with code 6580. Using a
                // different code from the CALL_PHONE requests lets the two results be told apart.
                ActivityCompat.requestPermissions(fragment.requireActivity(), strings1, 6580);
                break;
            case 15:
                if (fragment.permissionState.rootPermission) {
                    // Case 15 toggles BLUETOOTH_CONNECT through root. It revokes when
                    // checkBluetoothPermission reports the permission held (TaskDispatcher code
                    // 10) and grants otherwise (MultiTypeListener code 4).
                    if (AccessibilityUtils.checkBluetoothPermission(fragment.requireActivity(), false)) {
                        TaskDispatcher dispatcher = new TaskDispatcher(10, this);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.revokeViaRoot(pkg, "android.permission.BLUETOOTH_CONNECT", dispatcher);
                    } else {
                        MultiTypeListener listener = new MultiTypeListener(4, this);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.grantViaRoot(pkg, "android.permission.BLUETOOTH_CONNECT", listener);
                    }
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 16:
                // Case 16: when ARE_RING_AND_SYSTEM_STREAMS_LINKED reads -1,
                // RING_SYSTEM_PROBE_LAST_ATTEMPT is reset to 0 before requestDndAccess opens its
                // screen.
                int v = PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED);
                if (v == -1) {
                    PreferencesUtil.putSettingDirect(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT, 0L);
                }
                NodeUtils.requestDndAccess(fragment.requireContext(), false);
                break;
            case 17:
                if (fragment.permissionState.rootPermission) {
                    // Case 17 toggles this app's NotificationListener component through root,
                    // based on checkDndPermission. If it reports the permission held, the
                    // component is disallowed with callback flag 0; otherwise it is allowed with
                    // flag 1.
                    if (AccessibilityUtils.checkDndPermission(fragment.requireActivity(), false)) {
                        NotificationListenerCallback callback = new NotificationListenerCallback(this, 0);
                        // The component string takes the form package/class name. Both cmd
                        // notification and the secure setting use that form.
                        String component = fragment.requireContext().getPackageName()
                                + "/eu.galsano.ubktouch.service.NotificationListener";
                        String cmd = "cmd notification disallow_listener " + component;
                        // Below API 28 this component is removed from enabled_notification_listeners
                        // directly, keeping the other entries.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            String current = Settings.Secure.getString(fragment.requireContext().getContentResolver(),
                                    "enabled_notification_listeners");
                            // The edited list is wrapped in quotes so the shell passes it as one
                            // argument to settings put.
                            cmd = "settings put secure enabled_notification_listeners \""
                                    + AccessibilityUtils.removeListEntry(current, component) + "\"";
                        }
                        RootShell.execute(cmd).addCallback(callback);
                    } else {
                        NotificationListenerCallback callback = new NotificationListenerCallback(this, 1);
                        Context ctx = fragment.requireContext();
                        // Below API 28 this command replaces the whole setting with just this
                        // component. From API 28 cmd notification allow_listener is run instead.
                        String cmd = "settings put secure enabled_notification_listeners " + ctx.getPackageName()
                                + "/eu.galsano.ubktouch.service.NotificationListener";
                        RootShell.execute(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? "cmd notification allow_listener " + ctx.getPackageName()
                                + "/eu.galsano.ubktouch.service.NotificationListener" : cmd)
                                .addCallback(callback);
                    }
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
            case 19:
                // Case 19 needs no root and only opens the write-settings screen for the activity.
                NodeUtils.openWriteSettings(fragment.requireActivity(), false);
                break;
            // Toggles through setAppOpsMode: "deny" when writeSettingsAllowed is set, "allow"
            // otherwise. The callback flag is 0 after deny and 1 after allow.
            default:
                PermissionSnapshot aPerms = fragment.permissionState;
                if (aPerms.rootPermission) {
                    if (aPerms.writeSettingsAllowed) {
                        FragmentResultCallback callback = new FragmentResultCallback(this, 0);
                        String pkg = fragment.requireContext().getPackageName();
                        // setAppOpsMode receives a method reference to onResult, so the callback's
                        // flag, 0 here and 1 on the allow path, tells the result handler which way
                        // the toggle went.
                        ToastUtils.setAppOpsMode(pkg, "deny", callback::onResult);
                    } else {
                        FragmentResultCallback callback = new FragmentResultCallback(this, 1);
                        String pkg = fragment.requireContext().getPackageName();
                        ToastUtils.setAppOpsMode(pkg, "allow", callback::onResult);
                    }
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Every case only shows a toast. Held permissions get resource 2131952681 with
        // LENGTH_SHORT, and missing ones mostly get a LENGTH_LONG not-granted message.
        switch (action) {
            // Reflects writeSettingsAllowed only; no permission is checked here.
            case 0:
                // Here a missing grant shows 2131952682 with LENGTH_SHORT, unlike the other
                // not-granted cases.
                if (fragment.permissionState.writeSettingsAllowed) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952682, Toast.LENGTH_SHORT);
                }
                break;
            case 3:
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
            case 4:
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
            case 9:
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
            case 12:
                if (fragment.permissionState.writeSecureSettingsGranted) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    // Without WRITE_SECURE_SETTINGS the message depends on root: 2131952683 with
                    // root and 2131952682 without, both shown long.
                    int statusSumId = fragment.permissionState.rootPermission ? 2131952683 : 2131952682;
                    UbkUtil.showToastResource(fragment.requireContext(), statusSumId, Toast.LENGTH_LONG);
                }
                break;
            case 14:
                if (AccessibilityUtils.checkBluetoothPermission(fragment.requireActivity(), false)) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
            // Every action not listed above lands here, including 15, 16 and 17, and checks DND
            // access for the activity.
            default:
                if (AccessibilityUtils.checkDndPermission(fragment.requireActivity(), false)) {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            2131952681, Toast.LENGTH_SHORT);
                } else {
                    UbkUtil.showToastResource(fragment.requireContext(),
                            StringResources.permission_not_granted, Toast.LENGTH_LONG);
                }
                break;
        }
        // Returning false leaves the click unconsumed, so the preference framework goes on with
        // its normal click handling.
        return false;
    }
}
