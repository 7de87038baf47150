/*
 * Binds the slider settings screen's preferences to their stored values each time support state is
 * updated. Colour, switch, list and seek-bar preferences are each looked up by their setting key
 * and passed to ToastUtils helpers, together with the shared preferences and the fragment's two
 * listeners. The two button-position lists are filled by hand: their entries depend on the stored
 * slider orientation, and the selected index is found by matching the stored string against those
 * entries. The calibration preference is bound last to a DispatchRunnable, and handleAction
 * ignores every action.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

public class SliderSettingsFragment extends TipsFragment {
    public ListPreference sliderButtonPositionPreference, sliderButtonPositionVerticalPreference;
    /**
     * Both listeners are built with 17 and this fragment and are shared by every binding below, so
     * replacing either one affects all preferences.
     */
    public final DelegateHolder preferenceChangeListener = new DelegateHolder(17, this);
    public final DispatchClickListener bindListener = new DispatchClickListener(17, this);
    @Override
    public final void updateSupportState() {
        super.updateSupportState();

        SharedPreferences sharedPreferences = this.prefs;

        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_COLOR.getKey()), AppSettings.SLIDER_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_BACKGROUND_COLOR.getKey()), AppSettings.SLIDER_BACKGROUND_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.PROGRESS_BAR_COLOR.getKey()), AppSettings.PROGRESS_BAR_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_LABEL_COLOR.getKey()), AppSettings.SLIDER_LABEL_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.THUMB_COLOR.getKey()), AppSettings.THUMB_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_ICON_COLOR.getKey()), AppSettings.SLIDER_ICON_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.LABEL_BACKGROUND_COLOR.getKey()), AppSettings.LABEL_BACKGROUND_COLOR, sharedPreferences, this.bindListener, this.preferenceChangeListener);

        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(AppSettings.SLIDER_LABEL.getKey()), AppSettings.SLIDER_LABEL, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON.getKey()), AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON.getKey()), AppSettings.VOLUME_SLIDER_SELECTION_BUTTON, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(AppSettings.SLIDER_CLOSE.getKey()), AppSettings.SLIDER_CLOSE, sharedPreferences, this.bindListener, this.preferenceChangeListener);

        AdvancedListPreference feedbackPreference = (AdvancedListPreference) findPreference(AppSettings.FEEDBACK.getKey());
        getResources().getStringArray(ArrayResourceIds.feedback_ui_values);
        ToastUtils.bindListPreference(feedbackPreference, AppSettings.FEEDBACK, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        AdvancedListPreference orientationPreference = (AdvancedListPreference) findPreference(AppSettings.SLIDER_ORIENTATION.getKey());
        getResources().getStringArray(ArrayResourceIds.orientation_slider_values);
        ToastUtils.bindListPreference(orientationPreference, AppSettings.SLIDER_ORIENTATION, sharedPreferences, this.bindListener, this.preferenceChangeListener);
        AdvancedListPreference positionPreference = (AdvancedListPreference) findPreference(AppSettings.SLIDER_POSITION.getKey());
        getResources().getStringArray(ArrayResourceIds.position_slider_entries);
        ToastUtils.bindListPreference(positionPreference, AppSettings.SLIDER_POSITION, sharedPreferences, this.bindListener, this.preferenceChangeListener);

        // The listener arguments here come in the reverse order of the other bind calls: change
        // listener first, then bind listener.
        ToastUtils.bindSeekBar((IndicatorSeekBarPreference) findPreference(AppSettings.SLIDER_INTERACTION_DELAY.getKey()), AppSettings.SLIDER_INTERACTION_DELAY, sharedPreferences, this.preferenceChangeListener, this.bindListener);

        // findPreference returns null when no preference has this key, and the whole block is then
        // skipped.
        this.sliderButtonPositionPreference = (ListPreference) findPreference(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.getKey());
        if (this.sliderButtonPositionPreference != null) {
            String string = AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.getString(sharedPreferences);
            this.sliderButtonPositionPreference.setValue(string);
            final String[] stringArray;
            // Orientation "0" selects the horizontal entries and any other stored value the
            // vertical ones; the displayed entries and the array used for matching come from the
            // same resource, so their indices line up.
            if (AppSettings.SLIDER_ORIENTATION.getString(this.prefs).equals("0")) {
                this.sliderButtonPositionPreference.setEntries(ArrayResourceIds.slider_button_position_entries);
                stringArray = getResources().getStringArray(ArrayResourceIds.slider_button_position_entries);
            } else {
                this.sliderButtonPositionPreference.setEntries(ArrayResourceIds.slider_button_position_vertical_entries);
                stringArray = getResources().getStringArray(ArrayResourceIds.slider_button_position_vertical_entries);
            }
            // Linear search for the stored string among the entries: with entries {A, B, C} and
            // stored B, i ends at 1; if nothing matches, i ends equal to the array length.
            int i = 0;
            while (i < stringArray.length && !stringArray[i].equals(string)) {
                i++;
            }
            // setValueIndex sets the value from the entry value at that position, so it replaces
            // the setValue call above.
            this.sliderButtonPositionPreference.setValueIndex(i);
            this.sliderButtonPositionPreference.setOnPreferenceChangeListener(this.preferenceChangeListener);
        }
        // The brightness automatic-button position gets the same handling, also switched on slider
        // orientation and matched against its own stored string.
        this.sliderButtonPositionVerticalPreference = (ListPreference) findPreference(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.getKey());
        if (this.sliderButtonPositionVerticalPreference != null) {
            String string2 = AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.getString(this.prefs);
            this.sliderButtonPositionVerticalPreference.setValue(string2);
            final String[] stringArray2;
            if (AppSettings.SLIDER_ORIENTATION.getString(this.prefs).equals("0")) {
                this.sliderButtonPositionVerticalPreference.setEntries(ArrayResourceIds.slider_button_position_entries);
                stringArray2 = getResources().getStringArray(ArrayResourceIds.slider_button_position_entries);
            } else {
                this.sliderButtonPositionVerticalPreference.setEntries(ArrayResourceIds.slider_button_position_vertical_entries);
                stringArray2 = getResources().getStringArray(ArrayResourceIds.slider_button_position_vertical_entries);
            }
            int i2 = 0;
            while (i2 < stringArray2.length && !stringArray2[i2].equals(string2)) {
                i2++;
            }
            this.sliderButtonPositionVerticalPreference.setValueIndex(i2);
            this.sliderButtonPositionVerticalPreference.setOnPreferenceChangeListener(this.preferenceChangeListener);
        }
        // The calibration entry is found by a literal key rather than a setting constant and is
        // bound to a DispatchRunnable built with 26 and this fragment.
        ToastUtils.bindPreference((AdvancedPreference) findPreference("BRIGHTNESS_SLIDER_CALIBRATION"), new DispatchRunnable(26, this), this.preferenceChangeListener);
    }

    /**
     * Accepts any action string and does nothing.
     */
    @Override
    public final void handleAction(String str) {
    }
}
