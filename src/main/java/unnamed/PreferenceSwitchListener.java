/*
 * Sends a toggle's checked change to one of several targets, chosen by kind. Kind 1 and any
 * unlisted kind ask the preference's change listener first and undo the toggle if it refuses. Kind
 * 0 stores a setting and mirrors it into a preferences model. Kind 2 only relabels a fragment's
 * switch.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreferenceCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

public final class PreferenceSwitchListener
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picks the branch in onCheckedChanged; target must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public PreferenceSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                CheckBoxPreference preference = (CheckBoxPreference) target;
                // If the listener rejects the value, the button flips back so it matches the
                // unchanged preference.
                if (!preference.callChangeListener(isChecked)) {
                    buttonView.setChecked(!isChecked);
                } else {
                    preference.setChecked(isChecked);
                }
                return;
            }
            case 0: {
                // The stored setting is written first, then the in-memory main preference gets the
                // same value.
                PreferencesUtil.putSettingDirect(AppSettings.SKIP_DEGRADED_MODE_CURSOR, isChecked);
                ((AllPref) target).getMainPref().setSkipDegradedModeCursor(isChecked);
                return;
            }
            case 2: {
                RecordedActionsFragment fragment = (RecordedActionsFragment) target;
                SwitchViewHolder holder = fragment.binding;
                if (isChecked) {
                    holder.switchView.setText(StringResources.test_switch_on);
                    // The content description mirrors the visible text, so accessibility services
                    // report the same on/off state.
                    fragment.binding.switchView.setContentDescription(fragment.getString(StringResources.test_switch_on));
                } else {
                    holder.switchView.setText(StringResources.test_switch_off);
                    fragment.binding.switchView.setContentDescription(fragment.getString(StringResources.test_switch_off));
                }
                return;
            }
            default:
                break;
        }

        // Any kind other than 0, 1 or 2 lands here and treats target as a switch preference, with
        // the same reject-and-revert handling as kind 1.
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) target;
        if (!preference.callChangeListener(isChecked)) {
            buttonView.setChecked(!isChecked);
        } else {
            preference.setChecked(isChecked);
        }
    }
}
