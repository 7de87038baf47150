/*
 * Starts and reports changes on the permissions screen for BLUETOOTH_CONNECT, the notification
 * listener component, the write-settings mode and CALL_PHONE, using Shizuku, a root shell or the
 * platform runtime request. callback starts a change and hands a new PermissionAction to the
 * Shizuku, root or grant helper, and the result is expected in onChanged, which refreshes the
 * matching PermissionsFragment button or shows a failure toast. onPreferenceClick only reports the
 * current status, and accept handles the post-notifications answer. The fragment's permissionState
 * is the shared state: callback reads its Shizuku, root and write-settings flags, and four
 * follow-ups replace it.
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

/**
 * One class serves every callback on the permissions screen. caseId picks the branch, and each
 * follow-up action is created with the caseId that onChanged handles for that result.
 */
public final class PermissionAction implements Preference.OnPreferenceClickListener, ClickIconListener, ValueCallback, ChangeCallback {

    /**
     * Fixed at construction: in callback ids 1 to 9 and 22 pick the action, in onChanged ids 12 to
     * 27 pick the result handling, and any other id takes the default branch of whichever method
     * runs.
     */
    public final  int              caseId;
    /**
     * Every branch goes through this fragment, and requireContext, requireActivity and
     * startActivity throw IllegalStateException while it is not attached.
     */
    public final PermissionsFragment fragment;

    public PermissionAction(PermissionsFragment fragment, int i) {
        this.caseId   = i;
        this.fragment = fragment;
    }

    @Override
    public void callback() {
        // Ids with no case here, including 0 and 7 used by onPreferenceClick, run the default
        // CALL_PHONE Shizuku branch.
        switch(caseId) {
         case 1: {
            final PermissionSnapshot shizukuAccess4 = fragment.permissionState;
            // Both flags must be true; if Shizuku is installed but permission is missing, the same
            // shizuku_is_not_installed toast is shown.
            if (shizukuAccess4.shizukuInstalled && shizukuAccess4.shizukuPermission) {
               // A live check sets the direction: if granted, a ShizukuPermissionRequest with mode
               // 1 is dispatched, otherwise grantViaShizuku is called for BLUETOOTH_CONNECT.
               if (AccessibilityUtils.checkBluetoothPermission(fragment.requireActivity(), false)) {
                  final String packageName = fragment.requireContext().getPackageName();
                  // This result arrives in onChanged case 27. The grant path below
                  // reports as 28, which falls to the default case there.
                  final PermissionAction action = new PermissionAction(this.fragment, 27);
                  ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPermissionRequest(packageName, action, 1), true);
               } else {
                  ToastUtils.grantViaShizuku(fragment.requireContext().getPackageName(), "android.permission.BLUETOOTH_CONNECT", new PermissionAction(this.fragment, 28));
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_is_not_installed, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 2: {
            // The root path trusts the cached rootPermission flag and does not test root access
            // again here.
            if (fragment.permissionState.rootPermission) {
               PermissionAction action;
               if (AccessibilityUtils.checkBluetoothPermission(fragment.requireActivity(), false)) {
                  action = new PermissionAction(this.fragment, 25);
                  // The command is built from three parts whose literals carry the spaces, giving
                  // "pm revoke <package> android.permission.BLUETOOTH_CONNECT"; ActionDispatcher2
                  // with id 22 carries follow-up 25.
                  RootShell.execute(StringFormatter.concat("pm revoke ", fragment.requireContext().getPackageName(), " android.permission.BLUETOOTH_CONNECT")).addCallback(new ActionDispatcher2(22, action));
               } else {
                  action = new PermissionAction(this.fragment, 26);
                  // Follow-ups 25 and 26 are handled alike: refresh the Bluetooth button on
                  // success, reset root permission on failure.
                  ToastUtils.grantViaRoot(fragment.requireContext().getPackageName(), "android.permission.BLUETOOTH_CONNECT", action);
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 3: {

            // 6580 is the request code the activity's onRequestPermissionsResult receives; this
            // path creates no follow-up, so onChanged is not involved.
            ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.BLUETOOTH_CONNECT"}, 6580);
            return;
         }
         case 4: {
            // Same reset as onChanged case 21, done only while the linked-streams
            // setting reads -1.
            if (PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED) == -1) {
               PreferencesUtil.putSettingDirect(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT, 0L);
            }
            // The access request runs whatever the linked-streams setting holds.
            NodeUtils.requestDndAccess(fragment.requireContext(), false);
            return;
         }
         case 5: {
            final PermissionSnapshot shizukuAccess = fragment.permissionState;
            if (shizukuAccess.shizukuInstalled && shizukuAccess.shizukuPermission) {
               // A granted check leads to mode 2 with follow-up 17, otherwise mode 3 with
               // follow-up 18; both refresh the notification-policy button on success.
               if (AccessibilityUtils.checkDndPermission(fragment.requireActivity(), false)) {
                  final Context context = fragment.requireContext();
                  final PermissionAction action = new PermissionAction(this.fragment, 17);
                  ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPermissionRequest(context, action, 2), true);
               } else {
                  final Context context = fragment.requireContext();
                  final PermissionAction action = new PermissionAction(this.fragment, 18);
                  ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPermissionRequest(context, action, 3), true);
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_is_not_installed, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 6: {
            if (fragment.permissionState.rootPermission) {
               if (AccessibilityUtils.checkDndPermission(fragment.requireActivity(), false)) {
                  // Follow-up 20 resets root permission on failure and refreshes the
                  // notification-policy button on success.
                  final PermissionAction action = new PermissionAction(this.fragment, 20);
                  // Package/class form of the listener component, for example
                  // "<package>/eu.galsano.ubktouch.service.NotificationListener", used unchanged
                  // by disallow_listener from API 28.
                  final String component = fragment.requireContext().getPackageName() + "/eu.galsano.ubktouch.service.NotificationListener";
                  String command = "cmd notification disallow_listener " + component;
                  // Below API 28 this component is removed from enabled_notification_listeners
                  // directly, keeping the other entries.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                     final String current = Settings.Secure.getString(fragment.requireContext().getContentResolver(), "enabled_notification_listeners");
                     command = "settings put secure enabled_notification_listeners \"" + AccessibilityUtils.removeListEntry(current, component) + "\"";
                  }
                  RootShell.execute(command).addCallback(new ActionDispatcher2(20, action));
               } else {
                  // Follow-up 21 also clears the probe timestamp on success when the
                  // linked-streams setting reads -1.
                  final PermissionAction action = new PermissionAction(this.fragment, 21);
                  final Context context = fragment.requireContext();
                  // Below API 28 the setting is written with this one component as its whole
                  // value; from API 28 allow_listener is used instead.
                  String command = "settings put secure enabled_notification_listeners " + context.getPackageName() + "/eu.galsano.ubktouch.service.NotificationListener";
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                     command = "cmd notification allow_listener " + context.getPackageName() + "/eu.galsano.ubktouch.service.NotificationListener";
                  }
                  RootShell.execute(command).addCallback(new ActionDispatcher2(21, action));
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 8: {
            final PermissionSnapshot shizukuAccess3 = fragment.permissionState;
            if (shizukuAccess3.shizukuInstalled && shizukuAccess3.shizukuPermission) {
               final PermissionAction action;
               // writeSettingsAllowed sets the direction: allowed leads to deny (follow-up 15), otherwise
               // allow (16). Both follow-ups update writeSettingsAllowed and the system-write
               // button.
               if (shizukuAccess3.writeSettingsAllowed) {
                  action = new PermissionAction(this.fragment, 15);
                  String packageName = fragment.requireContext().getPackageName();
                  // Both directions pass 2 as the last argument; only the "deny" or "allow" string
                  // differs.
                  ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPolicyRequest(packageName, "deny", action, 2), true);
               } else {
                  action = new PermissionAction(this.fragment, 16);
                  String packageName = fragment.requireContext().getPackageName();
                  ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPolicyRequest(packageName, "allow", action, 2), true);
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_is_not_installed, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 9: {
            final PermissionSnapshot rootAccess = fragment.permissionState;
            // Root counterpart of case 8 with the same direction rule, using setAppOpsMode with
            // follow-ups 23 and 24, which also reset root permission on failure.
            if (rootAccess.rootPermission) {
               PermissionAction action;
               if (rootAccess.writeSettingsAllowed) {
                  action = new PermissionAction(this.fragment, 23);
                  ToastUtils.setAppOpsMode(fragment.requireContext().getPackageName(), "deny", action);
               } else {
                  action = new PermissionAction(this.fragment, 24);
                  ToastUtils.setAppOpsMode(fragment.requireContext().getPackageName(), "allow", action);
               }
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
            }
            return;
         }
         case 22: {
            // A granted CALL_PHONE is not revoked here; the app details screen opens so the user can
            // change it.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
               Intent intent = new Intent();
               intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
               intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
               // Opens the system details page for this package, built from a package: URI.
               fragment.startActivity(intent);
            } else {

               // 6579 is the request code the activity's onRequestPermissionsResult receives for
               // CALL_PHONE.
               ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.CALL_PHONE"}, 6579);
            }
            return;
         }
         default: {
            final PermissionSnapshot shizukuAccess2 = fragment.permissionState;
            // Same two flags as the other Shizuku branches, but the failure toast is
            // shizuku_is_not_enabled.
            if (shizukuAccess2.shizukuPermission && shizukuAccess2.shizukuInstalled) {
               final PermissionAction action = new PermissionAction(this.fragment, 19);
               // Follow-up 19 refreshes the call button on success.
               ToastUtils.grantViaShizuku(fragment.requireContext().getPackageName(), "android.permission.CALL_PHONE", action);
            } else {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_is_not_enabled, Toast.LENGTH_SHORT);
            }
         }
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {

            // Never changed, so every caseId returns false, which tells the preference that the
            // click was not handled.
            boolean result = false;
            switch(caseId) {
               case 0: {
                  // A live check with false as the second argument; case 7 does the same through
                  // checkDndPermission.
                  if (AccessibilityUtils.checkBluetoothPermission(fragment.requireActivity(), false)) {
                     UbkUtil.showToastResource(fragment.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
                  } else {
                     // Not-granted toasts are long here and in case 7 but short in the default
                     // branch.
                     UbkUtil.showToastResource(fragment.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
                  }
                  break;
               }
               case 7: {
                  if (AccessibilityUtils.checkDndPermission(fragment.requireActivity(), false)) {
                     UbkUtil.showToastResource(fragment.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
                  } else {
                     UbkUtil.showToastResource(fragment.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
                  }
                  break;
               }
               default: {
                  // The default branch reads the cached permissionState flag, so it shows the last
                  // value stored by follow-ups 15, 16, 23 or 24 or by the fragment.
                  if (fragment.permissionState.writeSettingsAllowed) {
                     Context requireContext = fragment.requireContext();
                     UbkUtil.showToastResource(requireContext, StringResources.permission_granted, Toast.LENGTH_SHORT);
                  } else {
                     Context requireContext = fragment.requireContext();
                     UbkUtil.showToastResource(requireContext, StringResources.permission_not_granted, Toast.LENGTH_SHORT);
                  }
               }
            }
            return result;
    }

    @Override
    public void accept(Object state) {
        // state must be a Boolean: null throws NullPointerException on unboxing and any other type
        // throws ClassCastException.
        final boolean b = (boolean) state;
        // Notification settings open only when the answer is a denial and the fragment reports no
        // rationale to show.
        if(!b && !fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")){
            NodeUtils.openNotificationSettings(fragment.requireContext());
        }
        // The button is refreshed in both cases, after any settings screen has been started.
        fragment.updatePostNotificationButton();
    }

    @Override
    public void onChanged(final boolean isGranted) {

            // Each branch calls requireContext or fragment update methods, so a result that
            // arrives after the fragment is detached is dropped.
            if (!fragment.isAdded()) {
                return;
            }
        switch(caseId) {
         case 12: {
            // Root results fail with a toast and resetRootPermission; on success case 12 refreshes
            // the call button and case 13 the post-notification button.
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               fragment.updateCallButton();
            }
            break;
         }
         case 13: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               fragment.updatePostNotificationButton();
            }
            break;
         }
         case 14: {
            // A failed result in case 14 shows nothing and changes nothing.
            if (isGranted) {
               fragment.updatePostNotificationButton();
            }
            break;
         }
         case 15: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               // permissionState is replaced by a new PermissionSnapshot built from a builder copy
               // before the button is refreshed.
               final PermissionState builder = fragment.permissionState.toBuilder();
               // The builder starts as a copy of the current snapshot, so only
               // writeSettingsAllowed changes.
               builder.writeSettingsAllowed = false;
               fragment.permissionState = new PermissionSnapshot(builder);
               fragment.updateSystemWriteButton();
            }
            break;
         }
         case 16: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               final PermissionState builder7 = fragment.permissionState.toBuilder();
               builder7.writeSettingsAllowed = true;
               fragment.permissionState = new PermissionSnapshot(builder7);
               fragment.updateSystemWriteButton();
            }
            break;
         }
         // Cases 17 and 18 are handled the same way; Shizuku failures only toast and never reset
         // root permission.
         case 17: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               fragment.updateNotificationPolicyButton();
            }
            break;
         }
         case 18: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               fragment.updateNotificationPolicyButton();
            }
            break;
         }
         case 19: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               fragment.updateCallButton();
            }
            break;
         }
         case 20: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               fragment.updateNotificationPolicyButton();
            }
            break;
         }
         case 21: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               // The reset runs only after a successful change, before the button refresh.
               if (PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED) == -1) {
                  PreferencesUtil.putSettingDirect(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT, 0L);
               }
               fragment.updateNotificationPolicyButton();
            }
            break;
         }
         // Root counterparts of 15 and 16: the same snapshot replacement on success, plus
         // resetRootPermission on failure.
         case 23: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               final PermissionState builder6 = fragment.permissionState.toBuilder();
               builder6.writeSettingsAllowed = false;
               fragment.permissionState = new PermissionSnapshot(builder6);
               fragment.updateSystemWriteButton();
            }
            break;
         }
         case 24: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               final PermissionState builder8 = fragment.permissionState.toBuilder();
               builder8.writeSettingsAllowed = true;
               fragment.permissionState = new PermissionSnapshot(builder8);
               fragment.updateSystemWriteButton();
            }
            break;
         }
         // 25 and 26 are handled the same way and differ only in which command produced the
         // result.
         case 25: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               fragment.updateBluetoothButton();
            }
            break;
         }
         case 26: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
               fragment.resetRootPermission();
            } else {
               fragment.updateBluetoothButton();
            }
            break;
         }
         // Case 27 and the default are handled the same way; the default also catches 28 and any
         // id without its own case.
         case 27: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               fragment.updateBluetoothButton();
            }

            break;
         }
         default: {
            if (!isGranted) {
               UbkUtil.showToastResource(fragment.requireContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
            } else {
               fragment.updateBluetoothButton();
            }
         }
      }
    }

}
