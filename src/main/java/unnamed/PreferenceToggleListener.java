/*
 * Checked-change listener whose kind picks the target and the action. Kind 1 drives a
 * CheckBoxPreference, 0 stores a setting, 2 relabels a switch, and any other kind drives a
 * SwitchPreferenceCompat. target must be of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreferenceCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

public final class PreferenceToggleListener
implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public PreferenceToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            default: {
                // If the preference's change listener rejects the new value, the button is flipped
                // back and the preference is left unchanged.
                if (!((SwitchPreferenceCompat)target).callChangeListener(isChecked)) {
                    compoundButton.setChecked(!isChecked);
                    return;
                }
                ((SwitchPreferenceCompat)target).setChecked(isChecked);
                return;
            }
            case 1: {
                if (!((CheckBoxPreference)target).callChangeListener(isChecked)) {
                    compoundButton.setChecked(!isChecked);
                    return;
                }
                ((CheckBoxPreference)target).setChecked(isChecked);
                return;
            }
            case 0: {
                // Writes the value both to the persisted settings and to the in-memory main
                // preferences, so the two stay in step.
                PreferencesUtil.putSettingDirect(AppSettings.SKIP_DEGRADED_MODE_CURSOR, isChecked);
                ((AllPref)target).getMainPref().setSkipDegradedModeCursor(isChecked);
                return;
            }
            case 2: {
                SwitchViewHolder switchViewHolder = ((RecordedActionsFragment)target).binding;
                // Text and accessibility description are set together, so screen readers announce
                // the same on or off state that is shown.
                if (isChecked) {
                    switchViewHolder.switchView.setText(StringResources.test_switch_on);
                    ((RecordedActionsFragment)target).binding.switchView.setContentDescription((CharSequence)((RecordedActionsFragment)target).getString(StringResources.test_switch_on));
                    return;
                }
                switchViewHolder.switchView.setText(StringResources.test_switch_off);
                ((RecordedActionsFragment)target).binding.switchView.setContentDescription((CharSequence)((RecordedActionsFragment)target).getString(StringResources.test_switch_off));
            }
        }
    }
}
