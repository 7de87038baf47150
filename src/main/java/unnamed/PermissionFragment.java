/*
 * Settings screen that shows which elevated permissions the app holds (root, secure settings, the
 * accessibility service, Shizuku) and offers action buttons for each. A PermissionSnapshot in
 * permissionState is the shared state: onResume rebuilds it, updateSecureButtons refreshes its
 * secure-settings flag, and disableRootPermission clears its root flag. onTitleChanged is the
 * central refresh: it redraws both button rows, then syncs the accessibility-keeping switch and
 * the root switch from the snapshot. onPreferencesLoaded wires the click and change listeners, and
 * an integer tag tells each SettingsPermissionListener apart.
 */
package unnamed;

import android.content.Intent;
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

import np.NPFog;

public class PermissionFragment extends BasePreferenceFragment {

    // ── State ─────────────────────────────────────────────────────────────────
    public PermissionSnapshot permissionState;
    /**
     * Created and tinted in onCreate; each button row shows grantedIcon or missingIcon depending
     * on its permission check.
     */
    public VectorDrawableCompat grantedIcon, missingIcon;

    // ── Constants ─────────────────────────────────────────────────────────────
    public final int requestCode = 123;

    // ── Listeners ─────────────────────────────────────────────────────────────
    public final SettingsPermissionListener changeListener = new SettingsPermissionListener(this, 3);
    /**
     * Registered with Shizuku in onCreate and removed in onDestroy, so the same instance must be
     * used for both calls.
     */
    public final ShizukuListener shizukuListener            = new ShizukuListener(this);

    /**
     * Turns root off in three places (the on-screen switch, the stored preference and
     * permissionState), then redraws the screen. The ActionStateUpdater runs on the main thread
     * 500 ms later with the same switch.
     */
    public static void disableRootPermission(PermissionFragment fragment) {
        AppSettings settings = AppSettings.ROOT_PERMISSION_SWITCH;
        SwitchPreference rootSwitch = (SwitchPreference) fragment.findPreference(settings.getKey());
        if (rootSwitch != null) {
            rootSwitch.setChecked(false);
            new Handler(Looper.getMainLooper()).postDelayed(new ActionStateUpdater(fragment, rootSwitch, 0), 500L);
        }
        PreferencesUtil.setPreference(fragment.requireContext(), settings, Boolean.FALSE);
        // This must come before onTitleChanged, which re-checks the root switch from
        // permissionState.rootPermission and would turn it back on.
        fragment.permissionState = FlagUtil.withRootGranted(fragment.permissionState, false);
        fragment.onTitleChanged(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grantedIcon = VectorDrawableCompat.create(getResources(), 2131231039, null);
        // Both icons get the same tint; only their drawable resources differ.
        grantedIcon.setTint(context.getColor(NPFog.d(2131907941)));

        missingIcon = VectorDrawableCompat.create(getResources(), 2131231255, null);
        missingIcon.setTint(context.getColor(NPFog.d(2131907941)));

        rikka.shizuku.Shizuku.addRequestPermissionResultListener(shizukuListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped so that a NoClassDefFoundError from the Shizuku classes does not make
            // onDestroy fail.
            rikka.shizuku.Shizuku.removeRequestPermissionResultListener(shizukuListener);
        } catch (NoClassDefFoundError ignored) {}
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilt on every resume, so permission changes made elsewhere while this screen was
        // hidden show up.
        permissionState = FlagUtil.createState(requireContext());
        onTitleChanged(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the result, the screen is only redrawn from permissionState; requestCode,
        // resultCode and data are not checked.
        onTitleChanged(null);
    }

    @Override
    public final void onTitleChanged(String newTitle) {
        // The button rows are refreshed whenever a context exists, even before the fragment is
        // added; the switch updates below run only when isAdded() is true.
        if (context != null) {
            updateAccessibilityButtons(permissionState);
            updateSecureButtons();
        }
        if (!isAdded()) return;

        // Posted to the main looper, so it runs no sooner than 500 ms after this refresh; each
        // call queues another one.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(20, this), 500);

        AppSettings settings = AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING;
        AdvancedSwitchPreference accessibilitySwitch = (AdvancedSwitchPreference) findPreference(settings.getKey());

        if (accessibilitySwitch != null) {
            accessibilitySwitch.setOnPreferenceChangeListener(changeListener);
            // The checked state comes from the stored setting, not from permissionState.
            accessibilitySwitch.setChecked(PreferencesUtil.getBooleanSetting(settings));

            // Without root the switch gets its own summary and is deactivated with a
            // ViewClickDispatcher passed in; with root it gets the other summary and is activated.
            if (!permissionState.rootPermission) {
                accessibilitySwitch.setSummary(2131952206);
                accessibilitySwitch.deactivate(new ViewClickDispatcher(14, this));
            } else {
                accessibilitySwitch.setSummary(2131952205);
                accessibilitySwitch.activate();
            }
        }

        SwitchPreference rootSwitch = (SwitchPreference) findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
        if (rootSwitch != null) {
            rootSwitch.setChecked(permissionState.rootPermission);
        }
    }

    @Override
    public final void onPreferencesLoaded() {
        // The snapshot can still be null if preferences load before onResume, and rootPermission
        // is read from it below, so it is built here on demand.
        if (permissionState == null) {
            permissionState = FlagUtil.createState(requireContext());
        }

        Preference permHeader = findPreference("MENU_OPTIONAL_PERMISSIONS_PREF");
        if (permHeader != null) {
            // The integer given to each SettingsPermissionListener selects its action; this screen
            // uses tags 0 to 9 once each, with 3 being the shared changeListener.
            permHeader.setOnPreferenceClickListener(new SettingsPermissionListener(this, 4));
        }

        AdvancedPreferenceButtons securePrefs = (AdvancedPreferenceButtons) findPreference("SECURE_PERMISSION_PREF");
        if (securePrefs != null) {
            // Android 11 (API 30) and later get a different subtitle string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                securePrefs.setSubtitle(getString(NPFog.d(2131186063)));
            } else {
                securePrefs.setSubtitle(getString(NPFog.d(2131186060)));
            }
            securePrefs.setAClickListener(new SettingsPermissionListener(this, 5));
            securePrefs.setBClickListener(new SettingsPermissionListener(this, 6));
            securePrefs.setCClickListener(new SettingsPermissionListener(this, 7));
            securePrefs.setOnPreferenceClickListener(new SettingsPermissionListener(this, 8));
        }

        AdvancedPreferenceButtons accessibilityPrefs = (AdvancedPreferenceButtons) findPreference("ACCESSIBLITY_PERMISSION_PREF");
        if (accessibilityPrefs != null) {
            accessibilityPrefs.setAClickListener(new SettingsPermissionListener(this, 9));
            accessibilityPrefs.setBClickListener(new SettingsPermissionListener(this, 0));
            accessibilityPrefs.setCClickListener(new SettingsPermissionListener(this, 1));
            accessibilityPrefs.setOnPreferenceClickListener(new SettingsPermissionListener(this, 2));
        }

        SwitchPreference rootSwitch = (SwitchPreference) findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
        if (rootSwitch != null) {
            // The root switch and the accessibility switch share changeListener.
            rootSwitch.setOnPreferenceChangeListener(changeListener);
            rootSwitch.setChecked(permissionState.rootPermission);
        }

        // Held as a plain Preference because only a click listener is set on it.
        Preference shizukuPrefs = (AdvancedPreferenceButtons) findPreference("SHIZUKU_PERMISSION_SWITCH_PREF");
        if (shizukuPrefs != null) {
            shizukuPrefs.setOnPreferenceClickListener(new InputFilter2());
        }
    }

    /**
     * Checks the secure-settings permission and stores the result in permissionState even when the
     * preference is missing, then sets the icon, the summary and the A to D buttons. The B button
     * depends on root; the C button appears only when the Shizuku package is installed and its
     * binder answers.
     */
    public final void updateSecureButtons() {
        AdvancedPreferenceButtons securePrefs = (AdvancedPreferenceButtons) findPreference("SECURE_PERMISSION_PREF");
        boolean secureGranted  = AccessibilityUtils.hasSecureSettingsPermission(context);

        permissionState = FlagUtil.withSecureSettingsGranted(permissionState, secureGranted);

        if (securePrefs == null) return;

        // Secure permission already granted
        if (secureGranted) {
            securePrefs.setIcon(grantedIcon);
            securePrefs.setSummary(2131952681);
            securePrefs.hideAButton();

            // Once the permission is granted, the B button is the only action left, and only when
            // root is held.
            if (permissionState.rootPermission) {
                securePrefs.setBButton(2131231101, 2131952837);
            } else {
                securePrefs.hideBButton();
            }
            securePrefs.hideCButton();
            securePrefs.hideDButton();
            return;
        }

        // Secure permission not granted yet
        securePrefs.setIcon(missingIcon);
        // The summary differs by whether Shizuku permission is already held.
        securePrefs.setSummary(permissionState.shizukuPermission ? 2131952683 : 2131952682);
        securePrefs.setAButton(2131231249, 2131952051);

        if (permissionState.rootPermission) {
            securePrefs.setBButton(2131231101, 2131952123);
        } else {
            securePrefs.hideBButton();
        }

        // Without the Shizuku app installed no Shizuku button is offered
        try {
            // getApplicationInfo throws when the package is not installed, and any Throwable is
            // treated as the package being absent.
            getContext().getPackageManager().getApplicationInfo("moe.shizuku.privileged.api", 0);
        } catch (Throwable ignored) {
            securePrefs.hideCButton();
            securePrefs.hideDButton();
            return;
        }

        // The C button is offered only when pingBinder() returns true. The D button is hidden on every
        // path.
        if (rikka.shizuku.Shizuku.pingBinder()) {
            securePrefs.setCButton(2131231101, 2131952124);
            securePrefs.hideDButton();
        } else {
            securePrefs.hideCButton();
            securePrefs.hideDButton();
        }
    }

    /**
     * Redraws the accessibility row based on whether the service is enabled. In both branches B
     * needs root, C needs the writeSecureSettingsGranted flag from state, and D is hidden; only
     * the row icon, the summary and the text resource passed to each button differ.
     */
    public final void updateAccessibilityButtons(PermissionSnapshot state) {
        AdvancedPreferenceButtons accessibilityPrefs = (AdvancedPreferenceButtons) findPreference("ACCESSIBLITY_PERMISSION_PREF");
        if (accessibilityPrefs == null) return;

        if (AccessibilityUtils.isServiceEnabled(context)) {
            accessibilityPrefs.setIcon(grantedIcon);
            accessibilityPrefs.setSummary(2131952681);
            accessibilityPrefs.setAButton(2131231210, 2131952835);

            if (state.rootPermission) {
                accessibilityPrefs.setBButton(2131231101, 2131952837);
            } else {
                accessibilityPrefs.hideBButton();
            }
            if (state.writeSecureSettingsGranted) {
                accessibilityPrefs.setCButton(2131230938, 2131952836);
            } else {
                accessibilityPrefs.hideCButton();
            }
            accessibilityPrefs.hideDButton();

        } else {
            accessibilityPrefs.setIcon(missingIcon);

            boolean shizukuEnabled = state.shizukuPermission;
            int summary;
            // Picks one of four summaries from two flags: secure settings read from
            // permissionState and Shizuku read from state. For example, secure settings granted
            // without Shizuku gives 2131952685.
            if (permissionState.writeSecureSettingsGranted) {
                summary = shizukuEnabled ? 2131952684 : 2131952685;
            } else {
                summary = shizukuEnabled ? 2131952686 : 2131952682;
            }
            accessibilityPrefs.setSummary(summary);
            accessibilityPrefs.setAButton(2131231210, 2131952119);

            if (state.rootPermission) {
                accessibilityPrefs.setBButton(2131231101, 2131952123);
            } else {
                accessibilityPrefs.hideBButton();
            }
            if (state.writeSecureSettingsGranted) {
                accessibilityPrefs.setCButton(2131230938, 2131952120);
            } else {
                accessibilityPrefs.hideCButton();
            }
            accessibilityPrefs.hideDButton();
        }
    }
}
