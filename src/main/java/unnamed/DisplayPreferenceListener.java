/*
 * Handles clicks and value changes on display preferences of a settings fragment. A click opens
 * the brightness calibration activity. A change to the slider orientation swaps the entry arrays
 * of both position lists, and every change is handed to the hosting settings activity to be saved.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.brightness.BrightnessCalibrationActivity;

public final class DisplayPreferenceListener implements PreferenceClickListener, OnPreferenceChangeListener {
	public final SliderPreferenceFragment settingsFragment;

	public DisplayPreferenceListener(final SliderPreferenceFragment fragment) {
		settingsFragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference prefs) {
		Intent activity = new Intent(settingsFragment.context, BrightnessCalibrationActivity.class);
		settingsFragment.startActivity(activity);
		return false;
	}

	@Override
	public boolean onPreferenceChange(Preference prefs, Object value) {
		if (prefs.getKey().equals(AppSettings.SLIDER_ORIENTATION.getKey())) {
			// Value "0" picks one entries array and any other value picks the other, so the volume
			// and brightness lists always show the same set.
			if (value.equals("0")) {
				settingsFragment.volumePositionPreference.setEntries(2130903075);
				settingsFragment.brightnessPositionPreference.setEntries(2130903075);
			} else {
				settingsFragment.volumePositionPreference.setEntries(2130903077);
				settingsFragment.brightnessPositionPreference.setEntries(2130903077);
			}
		}
		((ActivitySettingsMain) settingsFragment.requireActivity()).savePreference(value, prefs.getKey());
		// Returns true, so the framework stores the value as well as savePreference.
		return true;
	}
}
