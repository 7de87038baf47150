/*
 * Settings screen for recent apps. It looks up each preference by key and wires it to a shared
 * change handler and to listener objects. It also adds an entry to the blacklist when a result for
 * request code 596 arrives. updateSupportState does all the wiring and resets the pending restore
 * state. onActivityResult stores the returned URI under RECENT_APPS_BLACKLISTED_PREF and refreshes
 * the blacklist view. pendingPackage and pendingIndex are cleared together whenever the restore
 * preference is hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.BlackListAppsPreference;
import eu.galsano.preference.IndicatorSeekBarPreference;

public class RecentAppsSettingsFragment extends TipsFragment {

    /**
     * This one handler instance is passed to every bind and setup call in updateSupportState, so
     * each preference there shares it.
     */
    public final DispatchClickListener onChangeHandler = new DispatchClickListener(16, this);
    /**
     * Shared listener for the seek bars, switches and list preferences. Its second argument, 0, is
     * the same one given to the add-blacklist listener.
     */
    public final RecentAppsPreferenceListener settingsListener = new RecentAppsPreferenceListener(this, 0);
    /**
     * Cached by updateSupportState and null when the screen has no such key. Both methods
     * null-check it before use.
     */
    public Preference restoreLastAppsPreference;
    /**
     * pendingPackage and pendingIndex are reset as a pair, to null and -1, in both
     * updateSupportState and onActivityResult. Keep them in step when changing either.
     */
    public String pendingPackage;
    public BlackListAppsPreference blacklistPreference;
    public int pendingIndex;

    /**
     * Packs the resource id and both keys into the arguments bundle. key is stored as
     * PREFERENCES_NAME and rootKey as PREFERENCES_ROOT_KEY, so mind the parameter order at call
     * sites.
     */
    public static RecentAppsSettingsFragment newInstance(int resId, String key, String rootKey, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("PREFERENCES_RES_ID", resId);
        bundle.putString("PREFERENCES_ROOT_KEY", rootKey);
        bundle.putString("PREFERENCES_NAME", key);
        RecentAppsSettingsFragment fragment = new RecentAppsSettingsFragment();
        // title is set as a field rather than put in the bundle, so it is not part of the
        // fragment's arguments.
        fragment.title = title;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void handleAction(String key) {
    }

    @Override
    public final void updateSupportState() {
        // The superclass setup runs before any preference here is looked up or bound.
        super.updateSupportState();
        Preference preference = findPreference("RESTORE_LAST_APPS_BLACKLISTED_PREF");
        restoreLastAppsPreference = preference;

        // The restore preference starts hidden with no pending entry, and listener variant 1
        // handles its clicks.
        if (preference != null) {
            preference.setVisible(false);
            pendingPackage = null;
            pendingIndex = -1;
            preference.setOnPreferenceClickListener(new RecentAppsPreferenceListener(this, 1));
        }

        // Each menu entry gets its own second argument, 2 through 8, in the order listed. Keep
        // each number paired with its key when adding or reordering entries.
        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_VIBRATION_PREF"), new RecentAppsPreferenceListener(this, 2), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_BLACKLIST_PREF"), new RecentAppsPreferenceListener(this, 3), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_SIZE_APPEARANCE_PREF"), new RecentAppsPreferenceListener(this, 4), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_ACTIONS_PREF"), new RecentAppsPreferenceListener(this, 5), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_ACTIONS_CLASSIC_PREF"), new RecentAppsPreferenceListener(this, 6), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_ACTIONS_SHIZUKU_PREF"), new RecentAppsPreferenceListener(this, 7), onChangeHandler);

        ToastUtils.bindClickAction((AdvancedPreference) findPreference("MENU_RECENT_APPS_ACTIONS_ROOT_PREF"), new RecentAppsPreferenceListener(this, 8), onChangeHandler);

        BlackListAppsPreference preference2 = (BlackListAppsPreference) findPreference("RECENT_APPS_BLACKLISTED_PREF");
        blacklistPreference = preference2;
        if (preference2 != null) {
            // Variant 0 is reused here for the add-blacklist listener, the same variant as
            // settingsListener.
            preference2.setAddBlacklistAppListener(new RecentAppsPreferenceListener(this, 0));
        }

        // Each call looks up the preference by the setting's own key, so the preference and the
        // setting passed beside it refer to the same entry.
        ToastUtils.bindSeekBar((IndicatorSeekBarPreference) findPreference(AppSettings.RECENT_APPS_ROWS_COUNT.getKey()), AppSettings.RECENT_APPS_ROWS_COUNT, prefs, settingsListener, onChangeHandler);
        ToastUtils.bindSeekBar((IndicatorSeekBarPreference) findPreference(AppSettings.RECENT_APPS_COLS_COUNT.getKey()), AppSettings.RECENT_APPS_COLS_COUNT, prefs, settingsListener, onChangeHandler);
        ToastUtils.bindSeekBar((IndicatorSeekBarPreference) findPreference(AppSettings.RECENT_APPS_ICON_SIZE.getKey()), AppSettings.RECENT_APPS_ICON_SIZE, prefs, settingsListener, onChangeHandler);
        // The clear-all and current-app options are switches, so they go through setupSwitch
        // rather than bindSeekBar.
        ToastUtils.setupSwitch((AdvancedSwitchPreference) findPreference(AppSettings.RECENT_APPS_SHOW_CLEAR_ALL.getKey()), AppSettings.RECENT_APPS_SHOW_CLEAR_ALL, prefs, settingsListener, onChangeHandler);
        ToastUtils.setupSwitch((AdvancedSwitchPreference) findPreference(AppSettings.RECENT_APPS_SHOW_CURRENT_APP.getKey()), AppSettings.RECENT_APPS_SHOW_CURRENT_APP, prefs, settingsListener, onChangeHandler);

        // The entry arrays are loaded but not passed on
        AdvancedListPreference positionPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_POSITION.getKey());
        getResources().getStringArray(ArrayResourceIds.position_entries);
        ToastUtils.bindListPreference(positionPreference, AppSettings.RECENT_APPS_POSITION, prefs, settingsListener, onChangeHandler);
        // The click, long-click and double-click actions are bound three times: once for the plain
        // keys, once for the keys ending in ROOT, and once for the third suffixed set below.
        AdvancedListPreference clickPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_CLICK.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_entries);
        ToastUtils.bindListPreference(clickPreference, AppSettings.RECENT_APPS_CLICK, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference longClickPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_LONG_CLICK.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_entries);
        ToastUtils.bindListPreference(longClickPreference, AppSettings.RECENT_APPS_LONG_CLICK, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference doubleClickPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_DOUBLE_CLICK.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(doubleClickPreference, AppSettings.RECENT_APPS_DOUBLE_CLICK, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference clickRootPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_CLICK_ROOT.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(clickRootPreference, AppSettings.RECENT_APPS_CLICK_ROOT, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference longClickRootPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_LONG_CLICK_ROOT.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(longClickRootPreference, AppSettings.RECENT_APPS_LONG_CLICK_ROOT, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference doubleClickRootPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_DOUBLE_CLICK_ROOT.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(doubleClickRootPreference, AppSettings.RECENT_APPS_DOUBLE_CLICK_ROOT, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference clickShizukuPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_CLICK_SHIZUKU.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(clickShizukuPreference, AppSettings.RECENT_APPS_CLICK_SHIZUKU, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference longClickShizukuPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_LONG_CLICK_SHIZUKU.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(longClickShizukuPreference, AppSettings.RECENT_APPS_LONG_CLICK_SHIZUKU, prefs, settingsListener, onChangeHandler);
        AdvancedListPreference doubleClickShizukuPreference = (AdvancedListPreference) findPreference(AppSettings.RECENT_APPS_DOUBLE_CLICK_SHIZUKU.getKey());
        getResources().getStringArray(ArrayResourceIds.recent_apps_actions_root_entries);
        ToastUtils.bindListPreference(doubleClickShizukuPreference, AppSettings.RECENT_APPS_DOUBLE_CLICK_SHIZUKU, prefs, settingsListener, onChangeHandler);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request code 596, the blacklist preference is made clickable again on any result,
        // cancel included. Other request codes are ignored by this method.
        if (requestCode == 596 && blacklistPreference != null) {
            blacklistPreference.setClickable(true);
        }
        // Only a successful result with a non-null data URI changes the blacklist.
        if (resultCode == Activity.RESULT_OK && requestCode == 596) {
            Uri data = intent.getData();
            if (data != null) {
                // The URI is stored as a string under the same key the blacklist preference was
                // found by, and then the preference is refreshed.
                PreferencesUtil.addToBlacklist(requireContext(), data.toString(), "RECENT_APPS_BLACKLISTED_PREF");
                if (blacklistPreference != null) {
                    blacklistPreference.refresh();
                }

                Preference preference = restoreLastAppsPreference;
                if (preference != null) {
                    // Adding an entry hides the restore preference and clears the pending pair,
                    // matching the reset in updateSupportState.
                    preference.setVisible(false);
                    pendingPackage = null;
                    pendingIndex = -1;
                }
            }
        }
    }

}
