package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;

/**
 * A preset chosen in a menu page sets its four sliders: kind 3 the curve sizes (size width, size
 * length, amplitude width, amplitude length), kind 4 the springs (release tension, release
 * friction, drag tension, drag friction). The preset itself is then stored and sent to the
 * service.
 */
public final class PresetChangeListener implements Preference.OnPreferenceChangeListener {
    public final GestureSettingsFragment fragment;
    public final IndicatorSeekBarPreference first, second, third, fourth;
    public final ListPreference presetPreference;
    public final int kind;

    public PresetChangeListener(GestureSettingsFragment fragment, IndicatorSeekBarPreference first, IndicatorSeekBarPreference second,
                                IndicatorSeekBarPreference third, IndicatorSeekBarPreference fourth, ListPreference presetPreference, int kind) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.presetPreference = presetPreference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int preset = Integer.parseInt((String) newValue);
        if (kind == 3) {
            int[] sizes = PreferencesUtil.getDefaultSizes(preset);
            GestureSettingsFragment.applyCurveSizes(fragment, first, second, third, fourth, sizes[0], sizes[1], sizes[2], sizes[3]);
        } else {
            SharedPreferences.Editor editor = fragment.prefs.edit();
            int[] springs = PreferencesUtil.applyAnimationPreset(fragment.triggerId, preset, editor, 2);
            editor.apply();
            IndicatorSeekBarPreference[] sliders = {first, second, third, fourth};
            for (int i = 0; i < 4; i++) {
                if (sliders[i] != null) {
                    sliders[i].setInitialValueAndUpdateUi(springs[i]);
                }
            }
            AppUtil.startServiceWrapper(fragment.requireContext(), new Intent(fragment.requireContext(), AccessibleService.class)
                    .setAction(AppSettings.RELEASE_TENSION.getKey() + fragment.triggerId));
        }
        return ToastUtils.handlePreferenceChange(fragment.requireActivity(), preference, newValue);
    }
}
