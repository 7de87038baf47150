/*
 * Settings screen for the permission routes the app uses: the accessibility service, secure
 * settings write access, root and the shizuku-based route, plus a switch that keeps the
 * accessibility service running. updateSupportState loads a PermissionSnapshot if none exists and
 * wires the listeners. onResume reloads the snapshot from storage. onCreatePreferences, also
 * reached through handleAction and onActivityResult, refreshes both button rows and the switches
 * from the snapshot. applyButtonConfig hides any action whose route is unavailable, and a missing
 * root permission forces the keep-running switch off and stops MonitorService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import eu.galsano.preference.AdvancedPreferenceButtons;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.MonitorService;

/**
 * permissionState is replaced and never edited in place. Changes go through toBuilder() and are
 * wrapped in a new PermissionSnapshot.
 */
public class PermissionSettingsFragment extends TipsFragment {
  /**
   * Description text for the accessibility service, picked once from the build flavor.
   */
  public final int accessibilityDescriptionRes;

  public VectorDrawableCompat disabledIcon;
  public VectorDrawableCompat enabledIcon;
  public AdvancedPreferenceButtons accessibilityButtons;
  public AdvancedPreferenceButtons secureButtons;
  /**
   * Shared change listener for the root and shizuku switches, also handed to the keep-running
   * switch setup.
   */
  public final PermissionSettingsListener switchListener;
  /**
   * Passed together with switchListener to ToastUtils.setupSwitch for the keep-running switch.
   */
  public final OverlayClickListener refreshTask;

  /**
   * Null until updateSupportState or onResume loads it. onCreatePreferences, refreshSecureButtons
   * and applyButtonConfig read it without a null check, so it must be set before they run.
   */
  public PermissionSnapshot permissionState;

  public PermissionSettingsFragment() {
    this.accessibilityDescriptionRes =
        UbikiTouchUtil.FLAVOR_CURSOR
            ? StringResources.accessibility_service_description_cursor
            : StringResources.accessibility_service_description;
    this.switchListener = new PermissionSettingsListener(this, 4);
    this.refreshTask = new OverlayClickListener(5, this);
  }

  /**
   * Unchecks the switch at once, saves false, drops root from the state and rebuilds the rows.
   * ActionStateUpdater runs 500 ms later on the main thread.
   */
  public static void disableRootPermission(PermissionSettingsFragment fragment) {
      // The lookup returns null when the switch is not present; the stored preference and the
      // snapshot are still updated below.
      SwitchPreference rootPermSwitch =
          (SwitchPreference) fragment.findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
      if (rootPermSwitch != null) {
          rootPermSwitch.setChecked(false);
          new Handler(Looper.getMainLooper()).postDelayed(
              new ActionStateUpdater(fragment, rootPermSwitch, 0), 500L);
      }
      PreferencesUtil.setPreference(fragment.requireContext(), AppSettings.ROOT_PERMISSION_SWITCH, false);
      PermissionState permissionState = fragment.permissionState.toBuilder();
      permissionState.rootPermission = false;
      fragment.permissionState = new PermissionSnapshot(permissionState);
      // When the fragment is added and the keep-running switch exists, rebuilding with
      // rootPermission now false also unchecks that switch and stops MonitorService.
      fragment.onCreatePreferences(null);
  }

  /**
   * Any action string is passed as rootKey, which the refresh does not read.
   */
  @Override public final void handleAction(String action) { onCreatePreferences(action); }
  public final void onCreatePreferences(String rootKey) {
    // The button rows are refreshed only when context is set. refreshSecureButtons also re-reads
    // the secure settings grant into permissionState.
    if (context != null) {
      refreshSecureButtons();
      refreshAccessibilityButtons();
    }
    if (isAdded()) {
      // DispatchTask with code 20 runs 500 ms later on the main thread, after this refresh.
      new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(20, this), 500L);

      AdvancedSwitchPreference switchPreference =
          (AdvancedSwitchPreference) findPreference(AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.getKey());
      // setupSwitch receives the setting, prefs and both listeners before the root check below
      // adjusts the same switch.
      ToastUtils.setupSwitch(switchPreference, AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING,
          prefs, this.switchListener, this.refreshTask);

      if (switchPreference != null) {
        // Without root, the keep-running option cannot stay on. The switch is unchecked, false is
        // written directly, MonitorService is stopped, the full summary is shown, and the switch
        // is deactivated with its own click listener.
        if (!this.permissionState.rootPermission) {
          switchPreference.setChecked(false);
          PreferencesUtil.putSettingDirect(
              AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING, false);
          Context context = getContext();
          context.stopService(new Intent(context, MonitorService.class));
          switchPreference.setSummary(StringResources.keep_accessibility_running_summary_full);
          switchPreference.deactivate(new DispatchClickListener(15, this));
        } else {
          switchPreference.setSummary(StringResources.keep_accessibility_running_summary);
          switchPreference.activate();
        }
      }
      final SwitchPreference rootSwitch =
          (SwitchPreference) findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
      if (rootSwitch != null) {
        // Both switches are re-synced from the snapshot, so they reflect changes made by
        // disableRootPermission or a reload.
        rootSwitch.setChecked(this.permissionState.rootPermission);
      }

      final SwitchPreference shizukuSwitch =
          (SwitchPreference) findPreference(AppSettings.SHIZUKU_PERMISSION_SWITCH.getKey());
      if (shizukuSwitch != null) {
        shizukuSwitch.setChecked(this.permissionState.shizukuPermission);
      }
    }
  }

  @Override public final void updateSupportState() {
    super.updateSupportState();

    // Loads from storage only when no snapshot exists, so a snapshot already changed in memory is
    // kept.
    if (permissionState == null) {
      PermissionState permissionState = new PermissionState();
      permissionState.load(requireContext());
      this.permissionState = new PermissionSnapshot(permissionState);
    }

    Preference menuPref = findPreference("MENU_OPTIONAL_PERMISSIONS_PREF");
    if (menuPref != null) {
      // Each row action gets its own PermissionSettingsListener with a distinct code: 5 to 9 for
      // the menu and the secure row, and 10 and 0 to 3 for the accessibility row.
      menuPref.setOnPreferenceClickListener(new PermissionSettingsListener(this, 5));
    }

    secureButtons = (AdvancedPreferenceButtons) findPreference("SECURE_PERMISSION_PREF");
    if (secureButtons != null) {
      String buttonPrefSummary;
      // The cursor flavor always shows the v30 text. Other builds show it only from API 30
      // (VERSION_CODES.R) onward.
      if (UbikiTouchUtil.FLAVOR_CURSOR) {
        buttonPrefSummary = getString(StringResources.prefs_secure_permission_explanation_v30);
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          buttonPrefSummary = getString(StringResources.prefs_secure_permission_explanation_v30);
        } else {
          buttonPrefSummary = getString(StringResources.prefs_secure_permission_explanation);
        }
      }
      secureButtons.setSubtitle(buttonPrefSummary);
      secureButtons.setBClickListener(new PermissionSettingsListener(this, 6));
      secureButtons.setCClickListener(new PermissionSettingsListener(this, 7));
      secureButtons.setDClickListener(new PermissionSettingsListener(this, 8));
      secureButtons.setOnPreferenceClickListener(new PermissionSettingsListener(this, 9));
    }

    accessibilityButtons = (AdvancedPreferenceButtons) findPreference("ACCESSIBLITY_PERMISSION_PREF");
    if (accessibilityButtons != null) {
      accessibilityButtons.setAClickListener(new PermissionSettingsListener(this, 10));
      accessibilityButtons.setBClickListener(new PermissionSettingsListener(this, 0));
      accessibilityButtons.setCClickListener(new PermissionSettingsListener(this, 1));
      accessibilityButtons.setDClickListener(new PermissionSettingsListener(this, 2));
      accessibilityButtons.setOnPreferenceClickListener(new PermissionSettingsListener(this, 3));
    }

    final SwitchPreference rootSwitch =
        (SwitchPreference) findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
    if (rootSwitch != null) {
      // The same switchListener handles both the root and shizuku switches.
      rootSwitch.setOnPreferenceChangeListener(this.switchListener);
      rootSwitch.setChecked(this.permissionState.rootPermission);
    }

    final SwitchPreference shizukuSwitch =
        (SwitchPreference) findPreference(AppSettings.SHIZUKU_PERMISSION_SWITCH.getKey());
    if (shizukuSwitch != null) {
      shizukuSwitch.setOnPreferenceChangeListener(this.switchListener);
      shizukuSwitch.setChecked(this.permissionState.shizukuPermission);
    }
  }

  public final void refreshAccessibilityButtons() {
    AdvancedPreferenceButtons prefButtons =
        (AdvancedPreferenceButtons) findPreference("ACCESSIBLITY_PERMISSION_PREF");
    if (prefButtons == null) {
      return;
    }
    // The service state picks the revoke or grant labels. D always offers the manual route with
    // the settings icon, while A, B and C still depend on the snapshot in applyButtonConfig.
    if (AccessibilityUtils.isServiceEnabled(context)) {
      prefButtons.setIcon(enabledIcon);
      prefButtons.setSummary(StringResources.permission_granted);
      applyButtonConfig(prefButtons,
          StringResources.revoke_permission_with_write_secure_settings,
          StringResources.revoke_permission_with_shizuku,
          StringResources.revoke_permission_with_root,
          DrawableResources.ic_settings_36dp,
          StringResources.revoke_permission_manually);
    } else {
      prefButtons.setIcon(disabledIcon);
      prefButtons.setSummary(StringResources.permission_not_granted);
      applyButtonConfig(prefButtons,
          StringResources.grant_permission_with_write_secure_settings,
          StringResources.grant_permission_with_shizuku,
          StringResources.grant_permission_with_root,
          DrawableResources.ic_settings_36dp,
          StringResources.grant_permission_manually);
    }
  }

  public final void refreshSecureButtons() {
    AdvancedPreferenceButtons prefButtons =
        (AdvancedPreferenceButtons) findPreference("SECURE_PERMISSION_PREF");
    // The grant is re-checked and stored before the null check, so the snapshot is refreshed even
    // when the row is absent.
    PermissionState permissionState = this.permissionState.toBuilder();
    permissionState.writeSecureSettingsGranted =
        AccessibilityUtils.hasSecureSettingsPermission(context);
    this.permissionState = new PermissionSnapshot(permissionState);
    if (prefButtons == null) {
      return;
    }
    if (this.permissionState.writeSecureSettingsGranted) {
      prefButtons.setIcon(enabledIcon);
      prefButtons.setSummary(StringResources.permission_granted);
      applyButtonConfig(prefButtons, -1, -1, -1, DrawableResources.ic_usb_36dp, -1);
    } else {
      prefButtons.setIcon(disabledIcon);
      prefButtons.setSummary(StringResources.permission_not_granted);
      // When the grant is missing, A is hidden by its -1 label, B and C appear only if their
      // routes are available, and D offers the adb route with the usb icon.
      applyButtonConfig(prefButtons,
          -1,
          StringResources.grant_permission_with_shizuku,
          StringResources.grant_permission_with_root,
          DrawableResources.ic_usb_36dp,
          StringResources.grant_permission_with_adb);
    }
  }

  // A resource id of -1 hides the matching button
  public final void applyButtonConfig(AdvancedPreferenceButtons prefButtons,
      int aRes, int bRes, int cRes, int dDrawable, int dRes) {
    // A needs writeSecureSettingsGranted, B needs both shizukuInstalled and shizukuPermission, and C
    // needs rootPermission. D shows whenever its id is not -1. For example, a granted secure row
    // passes -1 for all four and hides every button.
    if (aRes == -1) {
      prefButtons.hideAButton();
    } else {
      if (this.permissionState.writeSecureSettingsGranted) {
        prefButtons.setAButton(DrawableResources.ic_adb_36dp, aRes);
      } else {
        prefButtons.hideAButton();
      }
    }

    if (bRes == -1) {
      prefButtons.hideBButton();
    } else {
      // Example: shizukuInstalled true but shizukuPermission false hides B even though a label was
      // given.
      boolean canShowBButton =
          this.permissionState.shizukuInstalled && this.permissionState.shizukuPermission;
      if (canShowBButton) {
        prefButtons.setBButton(DrawableResources.ic_hashtag_36dp, bRes);
      } else {
        prefButtons.hideBButton();
      }
    }

    if (cRes == -1) {
      prefButtons.hideCButton();
    } else {
      if (this.permissionState.rootPermission) {
        prefButtons.setCButton(DrawableResources.ic_hashtag_36dp, cRes);
      } else {
        prefButtons.hideCButton();
      }
    }

    if (dRes == -1) {
      prefButtons.hideDButton();
    } else {
      prefButtons.setDButton(dDrawable, dRes);
    }
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request and result codes are ignored; any returning activity triggers a refresh.
    onCreatePreferences(null);
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both status icons get the same icons_tint color. The refresh methods then set one or the
    // other on each row by granted state.
    enabledIcon = VectorDrawableCompat.create(
        getResources(), DrawableResources.ic_check_circle_black_36dp, null);
    int color = context.getColor(ColorResources.icons_tint);
    
    Paint paint = AppInfoLoader.sharedPaint;
    
    enabledIcon.setTint(color);

    disabledIcon = VectorDrawableCompat.create(
        getResources(), DrawableResources.ic_warning_black_36dp, null);

    color = context.getColor(ColorResources.icons_tint);
    
    disabledIcon.setTint(color);
  }

  @Override public final void onResume() {
    super.onResume();
    // Each resume discards the in-memory snapshot, reloads it from storage and refreshes the whole
    // screen.
    PermissionState permissionState = new PermissionState();
    permissionState.load(requireContext());
    this.permissionState = new PermissionSnapshot(permissionState);
    onCreatePreferences(null);
  }

  @Override public final void onStop() {
    // Releases the activity's window and clears the loading state on both rows before the fragment
    // stops.
    WindowUtil.releaseWindow(requireActivity());
    if (secureButtons != null) {
      secureButtons.setLoading(false);
    }
    if (accessibilityButtons != null) {
      accessibilityButtons.setLoading(false);
    }
    super.onStop();
  }
}
