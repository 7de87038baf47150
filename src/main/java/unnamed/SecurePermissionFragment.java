/*
 * Settings screen showing whether the app holds the secure-settings grant and root, plus a
 * navigation-bar mode switch. onPreferencesLoaded wires the button listeners. onTitleChanged
 * reloads the permission snapshot, redraws the buttons through updateButtons and sets the navbar
 * switch from whether the device has a navigation bar; onResume also calls it with a null key. The
 * two tinted icons built in onCreate are swapped by updateButtons according to the snapshot.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.SwitchPreference;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import eu.galsano.preference.AdvancedPreferenceButtons;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;

import np.NPFog;

public class SecurePermissionFragment extends BasePreferenceFragment {
  /**
   * Read by updateButtons, so it must be loaded before that call, as onTitleChanged does.
   */
  public PermissionSnapshot state;
  public VectorDrawableCompat activeIcon;
  public VectorDrawableCompat inactiveIcon;
  /**
   * A single listener instance, built with 3 (unlike the button listeners built with 0, 1 and 2),
   * is reattached to the navbar switch each time it is found.
   */
  public final SecurePermissionListener navbarListener = new SecurePermissionListener(this, 3);

  /**
   * Handed to the navbar switch's deactivate call while the secure-settings grant is missing.
   */
  public final ViewClickDispatcher deactivateCallback = new ViewClickDispatcher(13, this);

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    this.activeIcon = VectorDrawableCompat.create(this.getResources(), 2131231039, null);
    // Both icons get the same tint, so only the drawable shape tells the granted and missing
    // states apart.
    int tintColorId = NPFog.d(2131907941);
    this.activeIcon.setTint(this.context.getColor(tintColorId));
    this.inactiveIcon = VectorDrawableCompat.create(this.getResources(), 2131231255, null);
    this.inactiveIcon.setTint(this.context.getColor(tintColorId));
  }

  @Override
  public final void onTitleChanged(String key) {
    // Rebuilds the snapshot on each call, so grants that changed while the screen was away show
    // up.
    this.state = FlagUtil.createState(this.context);
    this.updateButtons();
    SwitchPreference navbarPref = (SwitchPreference)this.findPreference(AppSettings.NAVBAR_MODE.getKey());
    if (navbarPref != null) {
      navbarPref.setOnPreferenceChangeListener(this.navbarListener);
      // The switch follows the device's current navigation bar, not a stored value, so it is set
      // again on every refresh, with a summary chosen to match.
      boolean hasNavBar = AppUtil.hasNavigationBar(this.requireContext());
      navbarPref.setChecked(hasNavBar);
      if (hasNavBar) {
        navbarPref.setSummary(2131952613);
      } else {
        navbarPref.setSummary(2131952612);
      }
    }

  }

  @Override
  public final void onPreferencesLoaded() {
    // Loads the snapshot here as well, so a state exists before any button listener can act.
    this.state = FlagUtil.createState(this.requireContext());
    AdvancedPreferenceButtons buttons = (AdvancedPreferenceButtons)this.findPreference("SECURE_PERMISSION_PREF");
    if (buttons != null) {
      buttons.setAClickListener(new SecurePermissionListener(this, 0));
      buttons.setBClickListener(new SecurePermissionListener(this, 1));
      buttons.setOnPreferenceClickListener(new SecurePermissionListener(this, 2));
    }

    SwitchPreference navbarPref = (SwitchPreference)this.findPreference(AppSettings.NAVBAR_MODE.getKey());
    if (navbarPref != null) {
      navbarPref.setOnPreferenceChangeListener(this.navbarListener);
      boolean hasNavBar = AppUtil.hasNavigationBar(this.requireContext());
      navbarPref.setChecked(hasNavBar);
      if (hasNavBar) {
        navbarPref.setSummary(2131952613);
      } else {
        navbarPref.setSummary(2131952612);
      }
    }

  }

  @Override
  public final void onResume() {
    super.onResume();
    // onTitleChanged does not read its key, so null is passed.
    this.onTitleChanged(null);
  }

  public final void updateButtons() {
    AdvancedPreferenceButtons pref = (AdvancedPreferenceButtons)this.findPreference("SECURE_PERMISSION_PREF");
    AdvancedSwitchPreference navbar = (AdvancedSwitchPreference)this.findPreference(AppSettings.NAVBAR_MODE.getKey());
    // Without the buttons preference nothing is updated, not even the navbar switch's active
    // state.
    if (pref == null) {
      return;
    }

    // Button A is the same in both states and C and D are always hidden. B appears only when
    // root is granted, and its label depends on the secure-settings grant.
    if (this.state.writeSecureSettingsGranted) {
      pref.setIcon(this.activeIcon);
      pref.setSummary(2131952681);
      if (navbar != null) {
        // With the grant in place the navbar switch is enabled; the else branch disables it,
        // passing deactivateCallback.
        navbar.activate();
      }

      pref.setAButton(2131231249, 2131952051);
      if (this.state.rootPermission) {
        pref.setBButton(2131231101, 2131952837);
      } else {
        pref.hideBButton();
      }

      pref.hideCButton();
      pref.hideDButton();
    } else {
      pref.setIcon(this.inactiveIcon);
      pref.setSummary(2131952683);
      if (navbar != null) {
        navbar.deactivate(this.deactivateCallback);
      }

      pref.setAButton(2131231249, 2131952051);
      if (this.state.rootPermission) {
        pref.setBButton(2131231101, 2131952123);
      } else {
        pref.hideBButton();
      }

      pref.hideCButton();
      pref.hideDButton();
    }

  }
}
