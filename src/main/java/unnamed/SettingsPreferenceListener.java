/*
 * Handles clicks and value changes on a per-trigger action settings screen held by
 * ActionPreferenceFragment. A click opens the appearance page (kind 0) or the pro page (any other
 * kind) for the fragment's current UI and trigger. A change updates related preferences on the
 * same fragment and then saves the value through the activity. Each key is a setting's base key
 * followed by the trigger id, which is how a change is matched to its setting.
 */
package unnamed;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsPreferenceListener implements PreferenceClickListener, OnPreferenceChangeListener {
    public final int kind;
    public final ActionPreferenceFragment fragment;
    
    public SettingsPreferenceListener(ActionPreferenceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // uiId 1 selects the second-UI page and 2 the third; any other uiId opens nothing.
                switch (fragment.uiId) {
                    case 1:
                        // The trigger id is stored on the shared page constant before navigating,
                        // so the opened page works on this fragment's trigger.
                        SettingsPage.SECOND_UI_APPEARANCE.triggerId = fragment.triggerId;
                        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(SettingsPage.SECOND_UI_APPEARANCE, false);
                        break;
                    case 2:
                        SettingsPage.THIRD_UI_APPEARANCE.triggerId = fragment.triggerId;
                        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(SettingsPage.THIRD_UI_APPEARANCE, false);
                        break;
                }
                break;
            default:

                switch (fragment.uiId) {
                    case 1:
                        SettingsPage.SECOND_UI_PRO.triggerId = fragment.triggerId;
                        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(SettingsPage.SECOND_UI_PRO, false);
                        break;
                    case 2:
                        SettingsPage.THIRD_UI_PRO.triggerId = fragment.triggerId;
                        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(SettingsPage.THIRD_UI_PRO, false);
                        break;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // For example, with triggerId 3 this matches only the key made of the edge distance base
        // key followed by 3.
        boolean hasPreferenceEdgeStartedWithTrigger = preference.getKey()
                .equals(AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey() + fragment.triggerId);
        if (hasPreferenceEdgeStartedWithTrigger) {
            int currentDist = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(fragment.preferences, fragment.triggerId);
            // newValue must be an Integer here, or the cast throws ClassCastException.
            int edgeDist = (int) newValue;

            // updateSecondaryAction takes the secondary distance first and the edge distance
            // second; here the new edge value is paired with the stored secondary one.
            fragment.updateSecondaryAction(currentDist, edgeDist);
            fragment.edgeSwipeWarningPref.setVisible(edgeDist != 0);
        }

        boolean hasPreferenceSecondaryDistanceStartedWithTrigger = preference.getKey()
                .equals(AppSettings.SECONDARY_ACTION_DISTANCE.getKey() + fragment.triggerId);
        if (hasPreferenceSecondaryDistanceStartedWithTrigger) {
            int edgeDist = AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(fragment.preferences, fragment.triggerId);
            // This is the mirror case: the new secondary distance is paired with the stored edge
            // distance.
            fragment.updateSecondaryAction((int) newValue, edgeDist);
        }

        boolean hasPreferenceAutoTriggerStartedWithTrigger = preference.getKey()
                .equals(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey() + fragment.triggerId);
        if (hasPreferenceAutoTriggerStartedWithTrigger) {
            // A waiting time of 0 disables auto trigger and hides its warning; otherwise the
            // warning follows the stored auto-trigger setting.
            fragment.autoTriggerPref.setEnabled((int) newValue != 0);
            if ((int) newValue == 0)
                fragment.autoTriggerWarningPref.setVisible(false);
            else {
                boolean autoTriggerValue = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(fragment.preferences, fragment.triggerId);
                fragment.autoTriggerWarningPref.setVisible(autoTriggerValue);
            }
        }
        boolean hasPreferenceAutoTriggerStartedWithTrueTrigger = preference.getKey()
                .equals(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getKey() + fragment.triggerId);
        if (hasPreferenceAutoTriggerStartedWithTrueTrigger) {
            fragment.autoTriggerWarningPref.setVisible((boolean) newValue);
        }

        boolean hasPreferenceStartedWithAutoFollowTouch = preference.getKey()
                .equals(AppSettings.ANIMATION_FOLLOW_TOUCH.getKey() + fragment.triggerId);
        if (hasPreferenceStartedWithAutoFollowTouch) {
            Boolean followTouch = (Boolean) newValue;
            // The summary text and the toggle icon both follow the new follow-touch value.
            if (followTouch)
                fragment.followTouchPref.setSummary(2131951723);
            else
                fragment.followTouchPref.setSummary(2131951722);
            fragment.setToggleIcon(fragment.followTouchPref, followTouch);
        }

        ((ActivitySettingsMain) fragment.requireActivity()).savePreference(newValue, preference.getKey());
        // Each change, whether or not it matched one of the settings above, has been saved through
        // the activity before true is returned.
        return true;
    }
}
