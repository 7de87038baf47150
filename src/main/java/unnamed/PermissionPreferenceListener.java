/*
 * Handles clicks on permission preferences, choosing the behavior from a request code fixed at
 * construction. callback requests CALL_PHONE through root, or POST_NOTIFICATIONS through the
 * system dialog, root or Shizuku. When root rights or Shizuku are missing it shows a toast
 * instead. onPreferenceClick only reports with a toast whether CALL_PHONE or POST_NOTIFICATIONS is
 * currently granted. The root and Shizuku checks read the host fragment's permissionState, and
 * each grant request passes a PermissionAction built from the host and a code.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import eu.galsano.preference.ClickIconListener;

public final class PermissionPreferenceListener implements ClickIconListener, Preference.OnPreferenceClickListener {
   public final int requestCode;
   public final PermissionsFragment fragment;

   public PermissionPreferenceListener(PermissionsFragment fragment, int requestCode) {
      this.requestCode = requestCode;
      this.fragment = fragment;
   }

   @Override
   public void callback() {
      // Codes 0, 3 and 4 have their own branches; any other code, 1 included, takes the root
      // POST_NOTIFICATIONS path.
      PermissionsFragment host = this.fragment;
      switch(this.requestCode) {
      case 0:
         // Without root rights only a short toast is shown; with them, CALL_PHONE is requested
         // through root whether or not it is already held.
         if (host.permissionState.rootPermission) {
            PermissionAction action = new PermissionAction(host, 12);
            ToastUtils.grantViaRoot(host.requireContext().getPackageName(), "android.permission.CALL_PHONE", action);
         } else {
            UbkUtil.showToastResource(host.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
         }

         return;
      case 3:
         // Ask through the system dialog unless a rationale is due; otherwise fall back to settings
         if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && !host.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            // Reached only when the permission is missing and no rationale is due; an already
            // granted permission also ends in the settings branch.
            host.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
         } else {
            NodeUtils.openNotificationSettings(host.requireContext());
         }

         return;
      case 4:
         PermissionSnapshot state = host.permissionState;
         // Both installation and the Shizuku permission are needed; if either is missing, the
         // not-installed toast is shown.
         if (state.shizukuInstalled && state.shizukuPermission) {
            // The grant runs only when the permission is missing.
            if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
               PermissionAction action = new PermissionAction(host, 14);
               ToastUtils.grantViaShizuku(host.requireContext().getPackageName(), "android.permission.POST_NOTIFICATIONS", action);
            }
         } else {
            UbkUtil.showToastResource(host.requireContext(), StringResources.shizuku_is_not_installed, Toast.LENGTH_SHORT);
         }

         return;
      default:
         // Follows the same check-then-grant pattern as code 4, but goes through root and uses
         // action code 13.
         if (host.permissionState.rootPermission) {
            if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
               PermissionAction action = new PermissionAction(host, 13);
               ToastUtils.grantViaRoot(host.requireContext().getPackageName(), "android.permission.POST_NOTIFICATIONS", action);
            }
         } else {
            UbkUtil.showToastResource(host.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
         }

      }
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      Fragment host = this.fragment;
      // Code 1 checks CALL_PHONE and every other code checks POST_NOTIFICATIONS; a granted
      // permission gives a short toast, a missing one a long toast.
      switch(this.requestCode) {
      case 1:
         if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            UbkUtil.showToastResource(host.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
         } else {
            UbkUtil.showToastResource(host.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
         }
         break;
      default:
         if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            UbkUtil.showToastResource(host.requireContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
         } else {
            UbkUtil.showToastResource(host.requireContext(), StringResources.permission_not_granted, Toast.LENGTH_LONG);
         }
      }

      // Returning false marks the click as not handled by this listener, so the Preference's
      // default click handling still runs.
      return false;
   }
}
