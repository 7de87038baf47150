/*
 * Shows one settings row per permission (Bluetooth connect, notification policy access, system
 * settings write, phone calls, posting notifications), each with a granted or denied icon, a
 * summary and up to three action buttons. updateSupportState sets subtitles, visibility and click
 * listeners. onCreatePreferences reloads a PermissionState into the shared permissionState
 * snapshot and redraws every row through setupButtons, which reads that snapshot to show or hide
 * the Shizuku and root buttons. onCreate must run first because it builds the two tinted icons the
 * rows use; onResume and resetRootPermission repeat the redraw.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import eu.galsano.preference.AdvancedPreferenceButtons;
import eu.galsano.preference.AppSettings;

public class PermissionsFragment extends TipsFragment {

    /**
     * Created and tinted in onCreate. Every update method assigns one of these two icons, so both
     * must be set before any redraw.
     */
    public VectorDrawableCompat grantedIcon;
    public VectorDrawableCompat deniedIcon;

    /**
     * Replaced on every reload. setupButtons and updateSystemWriteButton read it, so it must be
     * assigned before either runs.
     */
    public PermissionSnapshot permissionState;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; each result goes to PermissionAction variant 10.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionAction(this, 10)::accept);

    @Override public final void handleAction(String action) { onCreatePreferences(action); }
    public final void onCreatePreferences(String str) {
        // Without the inherited context nothing is reloaded or redrawn.
        if (this.context != null) {
            PermissionState permissionState = new PermissionState();
            permissionState.load(requireContext());
            this.permissionState = new PermissionSnapshot(permissionState);
            // Each redraw comes after the snapshot assignment above, since updateSystemWriteButton
            // and setupButtons read it.
            updateSystemWriteButton();
            updateNotificationPolicyButton();
            updateCallButton();
            updateBluetoothButton();
            updatePostNotificationButton();
        }
    }

    @Override
    public final void updateSupportState() {
        // Reloads the snapshot here too, but only wires subtitles, visibility and listeners; icons
        // and summaries are left to onCreatePreferences.
        super.updateSupportState();
        PermissionState permissionState = new PermissionState();
        permissionState.load(requireContext());

        this.permissionState = new PermissionSnapshot(permissionState);

        AdvancedPreferenceButtons bluetoothPerm = (AdvancedPreferenceButtons) findPreference("BLUETOOTH_CONNECT_PERMISSION_PREF");
        if (bluetoothPerm != null) {
            bluetoothPerm.setSubtitle(getString(StringResources.used_by_action) + " " + getString(StringResources.toggle_bluetooth));
            // The Bluetooth row stays visible only on API 31 and 32 (S through S_V2). On any other
            // level it is hidden and gets no listeners.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                bluetoothPerm.setVisible(false);
            } else {
                bluetoothPerm.setOnPreferenceClickListener(new PermissionAction(this, 0));
                bluetoothPerm.setBClickListener(new PermissionAction(this, 1));
                bluetoothPerm.setCClickListener(new PermissionAction(this, 2));
                bluetoothPerm.setDClickListener(new PermissionAction(this, 3));
            }
        }

        AdvancedPreferenceButtons notifPolicyPerm = (AdvancedPreferenceButtons) findPreference("NOTIFICATION_POLICY_PERMISSION_PREF");
        if (notifPolicyPerm != null) {
            notifPolicyPerm.setSubtitle(getString(StringResources.used_by_action) + " " + getString(StringResources.toggle_sound));
            notifPolicyPerm.setDClickListener(new PermissionAction(this, 4));
            notifPolicyPerm.setBClickListener(new PermissionAction(this, 5));
            notifPolicyPerm.setCClickListener(new PermissionAction(this, 6));
            notifPolicyPerm.setOnPreferenceClickListener(new PermissionAction(this, 7));
        }

        AdvancedPreferenceButtons sysWrite = (AdvancedPreferenceButtons) findPreference("SYSTEM_WRITE_PERMISSION_PREF");
        if (sysWrite != null) {
            sysWrite.setSubtitle(getString(StringResources.used_by_actions) + " " + getString(StringResources.toggle_screen_autorotate) + ", " + getString(StringResources.toggle_brightness_mode));
            // The D button of this row uses DelegateHolder variant 8 instead of a PermissionAction
            // like the other buttons.
            sysWrite.setDClickListener(new DelegateHolder(8, this));
            sysWrite.setBClickListener(new PermissionAction(this, 8));
            sysWrite.setCClickListener(new PermissionAction(this, 9));
            sysWrite.setOnPreferenceClickListener(new PermissionAction(this, 11));
        }

        AdvancedPreferenceButtons callPerm = (AdvancedPreferenceButtons) findPreference("CALL_PERMISSION_PREF");
        if (callPerm != null) {
            callPerm.setSubtitle(getString(StringResources.used_by_action) + " " + getString(StringResources.direct_dial));
            callPerm.setDClickListener(new PermissionAction(this, 22));
            callPerm.setBClickListener(new PermissionAction(this, 29));
            callPerm.setCClickListener(new PermissionPreferenceListener(this, 0));
            callPerm.setOnPreferenceClickListener(new PermissionPreferenceListener(this, 1));
        }

        AdvancedPreferenceButtons notifPerm = (AdvancedPreferenceButtons) findPreference("POST_NOTIFICATION_PERMISSION_PREF");
        if (notifPerm != null) {
            // Below API 33 the row is hidden and the method returns. This block is last, so
            // nothing else is skipped, but code added after it would not run on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                notifPerm.setVisible(false);
                return;
            }
            notifPerm.setSubtitle(requireContext().getString(StringResources.use_to_alert_the_user_about_missing_settings));
            notifPerm.setOnPreferenceClickListener(new PermissionPreferenceListener(this, 2));
            notifPerm.setDClickListener(new PermissionPreferenceListener(this, 3));
            notifPerm.setBClickListener(new PermissionPreferenceListener(this, 4));
            notifPerm.setCClickListener(new PermissionPreferenceListener(this, 5));
        }
    }

    public final void updateBluetoothButton() {
        AdvancedPreferenceButtons bluetoothPerm = (AdvancedPreferenceButtons) findPreference("BLUETOOTH_CONNECT_PERMISSION_PREF");
        // Skipped below API 31, where updateSupportState also hides the row.
        if (bluetoothPerm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        // Granted offers revoking through Shizuku or root and no manual button; denied offers
        // granting through Shizuku, root or manually.
        if (AccessibilityUtils.checkBluetoothPermission(requireContext(), false)) {
            bluetoothPerm.setIcon(this.grantedIcon);
            bluetoothPerm.setSummary(StringResources.permission_granted);
            setupButtons(bluetoothPerm, StringResources.revoke_permission_with_shizuku, StringResources.revoke_permission_with_root, DrawableResources.ic_settings_36dp, -1);
        } else {
            bluetoothPerm.setIcon(this.deniedIcon);
            bluetoothPerm.setSummary(StringResources.permission_not_granted);
            setupButtons(bluetoothPerm, StringResources.grant_permission_with_shizuku, StringResources.grant_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.grant_permission_manually);
        }
    }

    public final void updateCallButton() {
        AdvancedPreferenceButtons callPerm = (AdvancedPreferenceButtons) findPreference("CALL_PERMISSION_PREF");
        if (callPerm == null) {
            return;
        }

        // Checked against the system directly rather than the snapshot. When granted, the Shizuku
        // and root buttons are hidden by their -1 text, and only manual revocation remains.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            callPerm.setIcon(this.grantedIcon);
            callPerm.setSummary(StringResources.permission_granted);
            setupButtons(callPerm, -1, -1, DrawableResources.ic_settings_36dp, StringResources.revoke_permission_manually);
        } else {
            callPerm.setIcon(this.deniedIcon);
            callPerm.setSummary(StringResources.permission_not_granted);
            setupButtons(callPerm, StringResources.grant_permission_with_shizuku, StringResources.grant_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.grant_permission_manually);
        }
    }

    public final void updateNotificationPolicyButton() {
        AdvancedPreferenceButtons notifPolicyPerm = (AdvancedPreferenceButtons) findPreference("NOTIFICATION_POLICY_PERMISSION_PREF");
        if (notifPolicyPerm == null) {
            return;
        }

        if (AccessibilityUtils.checkDndPermission(requireActivity(), false)) {
            // The && chain stops early. The notification service is queried only when the
            // linked-streams setting is still -1 and the probe is due. The volume probe runs only
            // when that service also reports that policy access is granted.
            if (PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED) == -1 && VolumeSlider.isProbeDue() && ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted()) {
                VolumeSlider.probeLinkedVolume((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
            }
            notifPolicyPerm.setIcon(this.grantedIcon);
            notifPolicyPerm.setSummary(StringResources.permission_granted);

            setupButtons(notifPolicyPerm, StringResources.revoke_permission_with_shizuku, StringResources.revoke_permission_with_root, DrawableResources.ic_settings_36dp, -1);
        } else {
            notifPolicyPerm.setIcon(this.deniedIcon);
            notifPolicyPerm.setSummary(StringResources.permission_not_granted);
            setupButtons(notifPolicyPerm, StringResources.grant_permission_with_shizuku, StringResources.grant_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.grant_permission_manually);
        }
    }

    public final void updatePostNotificationButton() {
        AdvancedPreferenceButtons notifPerm = (AdvancedPreferenceButtons) findPreference("POST_NOTIFICATION_PERMISSION_PREF");
        // Skipped below API 33, matching the row being hidden there.
        if (notifPerm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            notifPerm.setIcon(this.grantedIcon);
            notifPerm.setSummary(StringResources.permission_granted);
            setupButtons(notifPerm, -1, -1, DrawableResources.ic_settings_36dp, StringResources.revoke_permission_manually);
        } else {
            notifPerm.setIcon(this.deniedIcon);
            notifPerm.setSummary(StringResources.permission_not_granted);
            setupButtons(notifPerm, StringResources.grant_permission_with_shizuku, StringResources.grant_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.grant_permission_manually);
        }
    }

    public final void updateSystemWriteButton() {
        AdvancedPreferenceButtons sysWrite = (AdvancedPreferenceButtons) findPreference("SYSTEM_WRITE_PERMISSION_PREF");
        if (sysWrite == null) {
            return;
        }

        // Uses the snapshot value from the last reload, not a fresh system check. It is the only
        // row whose granted state offers all three buttons, subject to the Shizuku and root
        // checks.
        if (this.permissionState.writeSettingsAllowed) {
            sysWrite.setIcon(this.grantedIcon);
            sysWrite.setSummary(StringResources.permission_granted);
            setupButtons(sysWrite, StringResources.revoke_permission_with_shizuku, StringResources.revoke_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.revoke_permission_manually);
        } else {
            sysWrite.setIcon(this.deniedIcon);
            sysWrite.setSummary(StringResources.permission_not_granted);
            setupButtons(sysWrite, StringResources.grant_permission_with_shizuku, StringResources.grant_permission_with_root, DrawableResources.ic_settings_36dp, StringResources.grant_permission_manually);
        }
    }

    public final void resetRootPermission() {
        PreferencesUtil.setPreference(requireContext(), AppSettings.ROOT_PERMISSION_SWITCH, Boolean.FALSE);
        PermissionState permState = this.permissionState.toBuilder();
        permState.rootPermission = false;
        this.permissionState = new PermissionSnapshot(permState);
        // This reload builds a new snapshot and replaces the copy with rootPermission cleared, so
        // the rows are drawn from the reloaded state rather than from that copy.
        onCreatePreferences(null);
    }

    // A text resource of -1 hides the matching button.
    public final void setupButtons(AdvancedPreferenceButtons prefButtons, int via_shizuku, int via_root, int icon, int via_settings) {
        // Button A is always hidden. Worked case: updateCallButton with CALL_PHONE granted passes
        // -1, -1, the icon and revoke_permission_manually, so B and C hide and only D shows.
        prefButtons.hideAButton();
        if (via_shizuku == -1) {
            prefButtons.hideBButton();
        } else {
            PermissionSnapshot state = this.permissionState;
            // B needs both Shizuku installed and its permission held in the snapshot. Without
            // them, B stays hidden even when given a real text resource.
            if (state.shizukuInstalled && state.shizukuPermission) {
                prefButtons.setBButton(DrawableResources.ic_hashtag_36dp, via_shizuku);
            } else {
                prefButtons.hideBButton();
            }
        }

        if (via_root == -1) {
            prefButtons.hideCButton();
        } else if (this.permissionState.rootPermission) {
            prefButtons.setCButton(DrawableResources.ic_hashtag_36dp, via_root);
        } else {
            prefButtons.hideCButton();
        }

        // D ignores the snapshot: any text other than -1 shows it with the given icon.
        if (via_settings == -1) {
            prefButtons.hideDButton();
        } else {
            prefButtons.setDButton(icon, via_settings);
        }
    }

    /**
     * Only RESULT_OK results are acted on; any other request code or result code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6579 is the CALL_PHONE request made in onCreate, and its refresh runs on the main looper
        // after 1000 ms. 6580 refreshes only the Bluetooth row.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6579) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(16, this), 1000L);
            } else if (requestCode == 6580) {
                updateBluetoothButton();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards against an empty result array, which Android delivers when the
        // request is interrupted, and 0 is PackageManager.PERMISSION_GRANTED. A grant posts the
        // same delayed DispatchTask as onActivityResult.
        if (requestCode == 6579 && grantResults.length > 0 && grantResults[0] == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(16, this), 1000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both icons are built from vector resources and tinted with the icons_tint color before
        // any row uses them.
        this.grantedIcon = VectorDrawableCompat.create(getResources(), DrawableResources.ic_check_circle_black_36dp, null);
        int tintColor = this.context.getColor(ColorResources.icons_tint);
        Paint paint = AppInfoLoader.sharedPaint;
        this.grantedIcon.setTint(tintColor);
        this.deniedIcon = VectorDrawableCompat.create(getResources(), DrawableResources.ic_warning_black_36dp, null);
        this.deniedIcon.setTint(this.context.getColor(ColorResources.icons_tint));

        // Opened from the "call permission needed" notification: dismiss it and ask for the permission.
        if (getArguments() != null && "CALL_PERMISSION_NEEDED".equals(getArguments().getString("ACTION"))) {
            ((NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
            // This request code must stay 6579 to match the branch in onRequestPermissionsResult.
            requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 6579);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws on every resume so the rows reflect permission changes made while the fragment
        // was paused.
        onCreatePreferences(null);
    }
}
