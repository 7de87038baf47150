/*
 * Serves four roles for the recent-apps settings fragment. Removing a blacklisted app shows the
 * fragment's restore preference with that app's summary and stores its index and package. Clicking
 * the restore preference uses those stored values to put the app back into the blacklist
 * preference, then hides itself. Adding an app opens the chooser activity, and preference changes
 * go to ToastUtils.handlePreferenceChange. onRemove must run before the restore click so the
 * stored index and package are current.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import eu.galsano.preference.AddBlacklistAppListener;
import eu.galsano.preference.BlackListAppsPreference;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;

public final class RecentAppsBlacklistListener implements Preference.OnPreferenceClickListener, AddBlacklistAppListener, OnPreferenceChangeListener {
    public final RecentAppsSettingsFragment fragment;

    public RecentAppsBlacklistListener(RecentAppsSettingsFragment recentAppsSettingsFragment) {
        this.fragment = recentAppsSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        RecentAppsSettingsFragment recentAppsSettingsFragment = this.fragment;
        BlackListAppsPreference blackListAppsPreference = recentAppsSettingsFragment.blacklistPreference;
        if (blackListAppsPreference == null) {
            // Both paths return false, so the click is not reported as handled.
            return false;
        }
        // The key names the blacklist that the stored entry is restored into.
        blackListAppsPreference.restore(recentAppsSettingsFragment.pendingIndex, recentAppsSettingsFragment.pendingPackage, "RECENT_APPS_BLACKLISTED_PREF");
        preference.setVisible(false);
        return false;
    }

    @Override // eu.galsano.preference.AddBlacklistAppListener
    public final void onClick() {
        RecentAppsSettingsFragment recentAppsSettingsFragment = this.fragment;
        Context context = recentAppsSettingsFragment.getContext();
        // Request code 596 comes back with the chooser's result to this fragment; the extra passes
        // the same blacklist key as the title.
        recentAppsSettingsFragment.startActivityForResult(new Intent(context, ActivitySettingsChooseAppsBlackList.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE", "RECENT_APPS_BLACKLISTED_PREF"), 596);
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        RecentAppsSettingsFragment recentAppsSettingsFragment = this.fragment;
        return ToastUtils.handlePreferenceChange(recentAppsSettingsFragment.requireActivity(), preference, newValue);
    }

    @Override // eu.galsano.preference.AddBlacklistAppListener
    public final void onRemove(int index, String summary, String packageName) {
        RecentAppsSettingsFragment recentAppsSettingsFragment = this.fragment;
        Preference preference = recentAppsSettingsFragment.restoreLastAppsPreference;
        // Without a restore preference, a removal leaves the stored index and package unchanged.
        if (preference != null) {
            preference.setSummary(summary);
            recentAppsSettingsFragment.restoreLastAppsPreference.setVisible(true);
            recentAppsSettingsFragment.pendingIndex = index;
            recentAppsSettingsFragment.pendingPackage = packageName;
        }
    }
}
