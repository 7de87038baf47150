/*
 * Fills the slider settings screen from stored preferences and hands change events to one shared
 * DisplayPreferenceListener. Color and seek-bar preferences are bound through CompatHelper, and
 * switches are set from their stored booleans. List preferences get their stored value plus a
 * matching index found by a linear search of a resource array. The two button-position lists take
 * vertical or horizontal entries depending on the stored slider orientation, and they are kept in
 * fields.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

public class SliderPreferenceFragment extends BasePreferenceFragment {

    /**
     * Created with this fragment and passed to every binding below, so one instance receives the
     * change events of all these preferences.
     */
    public final DisplayPreferenceListener changeListener = new DisplayPreferenceListener(this);

    /**
     * Empty: title changes have no effect on this screen.
     */
    @Override
    public final void onTitleChanged(String title) {}

    /**
     * Each step looks a preference up by key, reads its stored value from the preferences field
     * and attaches a listener. In the switch and list steps, a key with no preference on the
     * screen is skipped by the null checks.
     */
    @Override
    public final void onPreferencesLoaded() {
        // The seven color preferences are each handed to CompatHelper with their AppSettings
        // entry, the preferences and changeListener.
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_COLOR.getKey()),
                AppSettings.SLIDER_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_BACKGROUND_COLOR.getKey()),
                AppSettings.SLIDER_BACKGROUND_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.PROGRESS_BAR_COLOR.getKey()),
                AppSettings.PROGRESS_BAR_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_LABEL_COLOR.getKey()),
                AppSettings.SLIDER_LABEL_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.THUMB_COLOR.getKey()),
                AppSettings.THUMB_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SLIDER_ICON_COLOR.getKey()),
                AppSettings.SLIDER_ICON_COLOR, preferences, changeListener);
        CompatHelper.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.LABEL_BACKGROUND_COLOR.getKey()),
                AppSettings.LABEL_BACKGROUND_COLOR, preferences, changeListener);

        // Each switch follows the same pattern: show the stored boolean, then attach
        // changeListener.
        AdvancedSwitchPreference sliderLabel = (AdvancedSwitchPreference) findPreference(AppSettings.SLIDER_LABEL.getKey());
        if(sliderLabel != null) {
            sliderLabel.setChecked(AppSettings.SLIDER_LABEL.getBoolean(preferences));
            sliderLabel.setOnPreferenceChangeListener(changeListener);
        }

        AdvancedSwitchPreference brightnessAutomaticButton = (AdvancedSwitchPreference) findPreference(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON.getKey());
        if(brightnessAutomaticButton != null) {
            brightnessAutomaticButton.setChecked(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON.getBoolean(preferences));
            brightnessAutomaticButton.setOnPreferenceChangeListener(changeListener);
        }

        AdvancedSwitchPreference volumeSelectionButton = (AdvancedSwitchPreference) findPreference(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON.getKey());
        if(volumeSelectionButton != null) {
            volumeSelectionButton.setChecked(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON.getBoolean(preferences));
            volumeSelectionButton.setOnPreferenceChangeListener(changeListener);
        }

        AdvancedSwitchPreference sliderClose = (AdvancedSwitchPreference) findPreference(AppSettings.SLIDER_CLOSE.getKey());
        if(sliderClose != null) {
            sliderClose.setChecked(AppSettings.SLIDER_CLOSE.getBoolean(preferences));
            sliderClose.setOnPreferenceChangeListener(changeListener);
        }

        // Feedback, orientation and slider position use the same search. For a stored "1" in the
        // array {"0","1","2"}, the loop stops at index 1 and setValueIndex selects that entry.
        ListPreference feedbackPref = (ListPreference) findPreference(AppSettings.FEEDBACK.getKey());
        if(feedbackPref != null){
            String prefFeedback = AppSettings.FEEDBACK.getString(this.preferences);
            feedbackPref.setValue(prefFeedback);

            // Values come from the feedback_value resource array, so the index follows that
            // array's order.
            String[] values = getResources().getStringArray(R.array.feedback_value);
            // index of the stored value, or values.length when it is not in the array
            int index;
            for (index = 0; index < values.length && !values[index].equals(prefFeedback); index++) {}
            feedbackPref.setValueIndex(index);
            feedbackPref.setOnPreferenceChangeListener(changeListener);
        }
        ListPreference orientationPref = (ListPreference) findPreference(AppSettings.SLIDER_ORIENTATION.getKey());
        if(orientationPref != null){
            String prefOrientation = AppSettings.SLIDER_ORIENTATION.getString(this.preferences);
            orientationPref.setValue(prefOrientation);

            String[] values = getResources().getStringArray(R.array.slider_orientation_entries_value);
            int index;
            for (index = 0; index < values.length && !values[index].equals(prefOrientation); index++) {}
            orientationPref.setValueIndex(index);
            orientationPref.setOnPreferenceChangeListener(changeListener);
        }

        // The stored position value is set first, and setValueIndex below only runs when that
        // value is found in the chosen array.
        volumePositionPreference = (ListPreference) findPreference(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.getKey());
        if(volumePositionPreference != null){
            String prefPosition = AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.getString(this.preferences);
            volumePositionPreference.setValue(prefPosition);

            String[] values;
            // Orientation is read from stored preferences, not from orientationPref. "0" selects
            // the vertical array and any other value the horizontal one, and that same array
            // supplies both the displayed entries and the values searched.
            if (AppSettings.SLIDER_ORIENTATION.getString(this.preferences).equals("0")){
                volumePositionPreference.setEntries(R.array.volume_selection_button_position_entries_vertical);
                values = getResources().getStringArray(R.array.volume_selection_button_position_entries_vertical);
            }else{
                volumePositionPreference.setEntries(R.array.volume_selection_button_position_entries_horizontal);
                values = getResources().getStringArray(R.array.volume_selection_button_position_entries_horizontal);
            }

            int index;
            for (index = 0; index < values.length && !values[index].equals(prefPosition); index++) {}
            // If the stored position is missing from the chosen array, for example "2" when the
            // array holds {"0","1"}, setValueIndex is skipped and the value set above remains.
            if (index < values.length) volumePositionPreference.setValueIndex(index);
            volumePositionPreference.setOnPreferenceChangeListener(changeListener);
        }
        // Same steps as the volume position list, and it also uses the
        // volume_selection_button_position entry arrays for both orientations.
        brightnessPositionPreference = (ListPreference) findPreference(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.getKey());
        if(brightnessPositionPreference != null){
            String prefPosition = AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.getString(this.preferences);
            brightnessPositionPreference.setValue(prefPosition);

            String[] values;
            if (AppSettings.SLIDER_ORIENTATION.getString(this.preferences).equals("0")){
                brightnessPositionPreference.setEntries(R.array.volume_selection_button_position_entries_vertical);
                values = getResources().getStringArray(R.array.volume_selection_button_position_entries_vertical);
            }else{
                brightnessPositionPreference.setEntries(R.array.volume_selection_button_position_entries_horizontal);
                values = getResources().getStringArray(R.array.volume_selection_button_position_entries_horizontal);
            }

            int index;
            for (index = 0; index < values.length && !values[index].equals(prefPosition); index++) {}
            if (index < values.length) brightnessPositionPreference.setValueIndex(index);
            brightnessPositionPreference.setOnPreferenceChangeListener(changeListener);
        }

        Preference sliderBrightnessCalibration = findPreference("BRIGHTNESS_SLIDER_CALIBRATION");
        if(sliderBrightnessCalibration != null){
            // The calibration entry gets its own DisplayPreferenceListener as a click listener,
            // separate from changeListener, so it reacts to taps rather than value changes.
            sliderBrightnessCalibration.setOnPreferenceClickListener(new DisplayPreferenceListener(this));
        }


        ListPreference positionPreference = (ListPreference) findPreference(AppSettings.SLIDER_POSITION.getKey());
        if(positionPreference != null){
            String prefPosition = AppSettings.SLIDER_POSITION.getString(this.preferences);
            positionPreference.setValue(prefPosition);

            // Slider position values come from slider_position_entries_value and are searched the
            // same way as feedback.
            String[] values = getResources().getStringArray(R.array.slider_position_entries_value);
            int index;
            for (index = 0; index < values.length && !values[index].equals(prefPosition); index++) {}
            positionPreference.setValueIndex(index);
            positionPreference.setOnPreferenceChangeListener(changeListener);
        }

        // The interaction delay is the only seek-bar preference and is bound through CompatHelper
        // last.
        CompatHelper.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.SLIDER_INTERACTION_DELAY.getKey()),
                AppSettings.SLIDER_INTERACTION_DELAY, preferences, changeListener);

    }

    /**
     * Kept as fields, unlike the other preferences, so code outside onPreferencesLoaded can reach
     * them. Both are null until that method runs, and each stays null if its key is not on the
     * screen.
     */
    public ListPreference volumePositionPreference;
    public ListPreference brightnessPositionPreference;

}
