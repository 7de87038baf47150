/*
 * Serves as the click, change and blacklist-edit listener for a recent-apps settings fragment,
 * with index choosing what a click does. Index 1 restores the last app removed from the blacklist,
 * using the position and package that onRemove stored on the host. The other values open a
 * settings sub-page. onClick starts the app-chooser screen, and onPreferenceChange saves any
 * changed value through the settings activity.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import eu.galsano.preference.AddBlacklistAppListener;
import eu.galsano.preference.BlackListAppsPreference;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class RecentAppsPreferenceListener implements OnPreferenceChangeListener, PreferenceClickListener, AddBlacklistAppListener {
    public final int index;
    public final RecentAppsSettingsFragment host;

    public RecentAppsPreferenceListener(RecentAppsSettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int position;
        // Index 1 is the restore action and 2 to 7 map to sub-pages. Any other value, 0 included,
        // opens the root actions page.
        switch (index) {
            case 1:
                position = host.pendingIndex;
                BlackListAppsPreference pref = host.blacklistPreference;
                // Without a blacklist preference nothing is restored, and the restore entry stays
                // visible.
                if (pref != null) {
                    pref.restore(position, host.pendingPackage,
                            "RECENT_APPS_BLACKLISTED_PREF");
                    preference.setVisible(false);
                }
                break;
            case 2:
                // requireActivity throws if the fragment is detached, and the cast needs the host
                // to live in ActivitySettingsMain.
                ActivitySettingsMain settingsMain = (ActivitySettingsMain) host.requireActivity();
                settingsMain.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_VIBRATION, false);
                break;
            case 3:
                ActivitySettingsMain settingsMain1 = (ActivitySettingsMain) host.requireActivity();
                settingsMain1.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_BLACKLIST, false);
                break;
            case 4:
                ActivitySettingsMain settingsMain2 = (ActivitySettingsMain) host.requireActivity();
                settingsMain2.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_APPEARANCE, false);
                break;
            case 5:
                ActivitySettingsMain settingsMain3 = (ActivitySettingsMain) host.requireActivity();
                settingsMain3.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_ACTIONS, false);
                break;
            case 6:
                ActivitySettingsMain settingsMain4 = (ActivitySettingsMain) host.requireActivity();
                settingsMain4.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_ACTIONS_CLASSIC, false);
                break;
            case 7:
                ActivitySettingsMain settingsMain5 = (ActivitySettingsMain) host.requireActivity();
                settingsMain5.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_ACTIONS_SHIZUKU, false);
                break;
            default:
                ActivitySettingsMain settingsMain6 = (ActivitySettingsMain) host.requireActivity();
                settingsMain6.navigateTo(SettingsPage.SETTINGS_RECENT_APPS_ACTIONS_ROOT, false);
                break;
        }
        // Returning false leaves the click unhandled, so androidx also runs the preference's
        // default click handling.
        return false;
    }

    @Override public void onClick() {
        // The title extra names the blacklist key, and request code 596 tags the result that comes
        // back to the host fragment.
        host.startActivityForResult(new Intent(host.getContext(),
                ActivitySettingsChooseAppsBlackList.class).putExtra(
                "eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE", "RECENT_APPS_BLACKLISTED_PREF"),
                596);
    }

    @Override public boolean onPreferenceChange(Preference preference, Object o) {
        ActivitySettingsMain settingsMain = (ActivitySettingsMain) host.requireActivity();
        settingsMain.savePreference(o, preference.getKey());
        // The value is saved under the preference's own key, and returning true lets the
        // preference accept the new value.
        return true;
    }

    /**
     * Does nothing when the restore preference is absent. Otherwise summary becomes its text and
     * summary1 is kept as the package to restore.
     */
    @Override public void onRemove(int position, String summary, String summary1) {
        Preference pref = host.restoreLastAppsPreference;
        if (pref != null) {
            pref.setSummary(summary);
            host.restoreLastAppsPreference.setVisible(true);
            host.pendingIndex = position;
            host.pendingPackage = summary1;
        }
    }
}
