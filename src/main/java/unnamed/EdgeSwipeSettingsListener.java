/*
 * Handles clicks and value changes for one trigger's edge-swipe preferences on a settings
 * fragment. A click passes the fragment's trigger id to the pie size page and then navigates
 * there. A change matches the preference key against each setting's key with the trigger id
 * appended. It then refreshes the dependent preferences, reading the other setting's value from
 * storage, and saves the new value through the hosting activity, which must be an
 * ActivitySettingsMain.
 */
package unnamed;

import static eu.galsano.preference.AppSettings.EDGE_SWIPE_ACTION_DISTANCE;
import static eu.galsano.preference.AppSettings.SECONDARY_ACTION_AUTO_TRIGGER;
import static eu.galsano.preference.AppSettings.SECONDARY_ACTION_DISTANCE;
import static eu.galsano.preference.AppSettings.SECONDARY_ACTION_WAITING_TIME;

import androidx.preference.Preference;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class EdgeSwipeSettingsListener implements PreferenceClickListener, OnPreferenceChangeListener {
    public final ActionSettingsFragment2 fragment;
    public EdgeSwipeSettingsListener(ActionSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The page receives the trigger id before navigation, so it opens showing this trigger's
        // settings.
        SettingsPage.SETTINGS_UI_PIE_SIZE.setIdTrigger(fragment.triggerId);
        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_UI_PIE_SIZE, false);
        return false;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals(EDGE_SWIPE_ACTION_DISTANCE.getKey()+ fragment.triggerId)) {
            // Only the changed value arrives in newValue, so the companion distance is read from
            // the stored preferences for this trigger.
            int getB = SECONDARY_ACTION_DISTANCE.getIntForTrigger(fragment.preferences, fragment.triggerId);
            // The cast expects an Integer; any other value type throws ClassCastException.
            int sizePiePref = (int) newValue;
            // Both branches pass the secondary distance first and the edge-swipe distance second.
            fragment.updateSecondaryState(getB, sizePiePref);
            // Any non-zero size shows the warning, and 0 hides it.
            fragment.edgeSwipeWarningPreference.setVisible(sizePiePref != 0);
        }
        if (preference.getKey().equals(SECONDARY_ACTION_DISTANCE.getKey()+ fragment.triggerId)) {
            int gestureDistancePref = EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(fragment.preferences, fragment.triggerId);
            int newDistance = (int) newValue;
            fragment.updateSecondaryState(newDistance, gestureDistancePref);
        }
        if (preference.getKey().equals(SECONDARY_ACTION_WAITING_TIME.getKey()+ fragment.triggerId)) {
            int newValueInt = (int)newValue;
            // A waiting time of 0 disables auto-trigger and always hides its warning. Any other
            // value shows the warning exactly when the stored auto-trigger flag is true.
            fragment.autoTriggerPreference.setEnabled(newValueInt != 0);
            if (newValueInt == 0) fragment.autoTriggerWarningPreference.setVisible(false);
            else {
                boolean autoTriggerPref = SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(fragment.preferences, fragment.triggerId);
                fragment.autoTriggerWarningPreference.setVisible(autoTriggerPref);
            }
        }
        ((ActivitySettingsMain) this.fragment.requireActivity()).savePreference(newValue, preference.getKey());
        // Returning true lets the preference accept and keep the new value.
        return true;
    }
}
