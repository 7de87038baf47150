package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * SettingsHelper's preset listener, which only the older menu page ActionPreferenceFragment builds
 * (its constructor takes that page); nothing builds the page (GestureSettingsFragment, with
 * PresetChangeListener, is its live version) and the page cannot compile against the live
 * classes. Moved unchanged out of SettingsHelper; this file stays out of the build.
 */
public abstract class SettingsHelperOrphanBranches implements OnPreferenceChangeListener {
	public int mode;
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;

	public SettingsHelperOrphanBranches(final ActionPreferenceFragment fragment, final IndicatorSeekBarPreference releasePreference,
						  final IndicatorSeekBarPreference startPreference, final IndicatorSeekBarPreference targetPreference,
						  final IndicatorSeekBarPreference speedPreference, final ListPreference displayPreference, final int state) {
		mode = state;
		sixth = fragment;
		first = releasePreference;
		second = startPreference;
		third = targetPreference;
		fourth = speedPreference;
		fifth = displayPreference;
	}


	/**
	 * Returns false, so the framework does not store the value itself. It is saved through
	 * savePreference and copied into the list preference in fifth. The value must be a numeric
	 * string, since it is parsed as an index into the entries.
	 */
	@Override
	public final boolean onPreferenceChange(Preference preference, Object object) {
		int index;
		switch (mode) {
			case 2: {
				final ActionPreferenceFragment fragment = (ActionPreferenceFragment) sixth;
				final String [] gesturePresetOptions = fragment.getResources().getStringArray(2130903074);
				index = 0;
				while (index < gesturePresetOptions.length) {
					if ((gesturePresetOptions[index]).equals(object)) {
						break;
					}
					++index;
				}

				// When object is not in the array, index equals its length and no preset is
				// applied. The summary and setting are still updated.
				switch (index) {
					case 0:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								60, 45, 15, 10);
						break;

					case 1:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								50, 25, 10, 7);
						break;

					case 2:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								90, 70, 25, 15);
						break;
				}

				preference.setSummary(((ListPreference) preference).getEntries()[Integer.parseInt((String) object)]);
				((ActivitySettingsMain) fragment.requireActivity()).savePreference(object, preference.getKey());
				((ListPreference) fifth).setValue((String) object);
				break;
			}
			default: {
				final ActionPreferenceFragment fragment = (ActionPreferenceFragment) sixth;
				final String [] offsetPresetOptions = fragment.getResources().getStringArray(2130903041);
				// Same lookup. A value that is not found gives an index equal to the array length,
				// which is passed on to applyCurvePreset.
				for (index = 0; index < offsetPresetOptions.length && !offsetPresetOptions[index].equals(object); ++index);

				final IndicatorSeekBarPreference release = (IndicatorSeekBarPreference) first;
				final IndicatorSeekBarPreference start = (IndicatorSeekBarPreference) second;
				final IndicatorSeekBarPreference target = (IndicatorSeekBarPreference) third;
				final IndicatorSeekBarPreference speed = (IndicatorSeekBarPreference) fourth;
				SharedPreferences.Editor editor = fragment.preferences.edit();
				// values holds release, start, target and speed, in that order. Each preference is
				// updated only if present.
				int[] values = PreferencesUtil.applyAnimationPreset(fragment.triggerId, index, editor, 2);
				editor.apply();
				if (release != null) {
					release.setInitialValueAndUpdateUi(values[0]);
				}
				if (start != null) {
					start.setInitialValueAndUpdateUi(values[1]);
				}
				if (target != null) {
					target.setInitialValueAndUpdateUi(values[2]);
				}
				if (speed != null) {
					speed.setInitialValueAndUpdateUi(values[3]);
				}

				final Context context = fragment.requireActivity();
				// Notifies AccessibleService with an action made of the RELEASE_TENSION key and
				// the trigger id.
				AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
						.setAction(AppSettings.RELEASE_TENSION.getKey() + fragment.triggerId));

				preference.setSummary(((ListPreference) preference).getEntries()[Integer.parseInt((String) object)]);
				((ActivitySettingsMain) fragment.requireActivity()).savePreference(object, preference.getKey());
				((AdvancedListPreference) fifth).setValue((String) object);
				break;
			}
		}
		return false;
	}
}
