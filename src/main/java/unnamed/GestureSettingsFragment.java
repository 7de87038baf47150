/*
 * Edits one trigger's gesture settings. Each preference is found by its base AppSettings key, then
 * usually re-keyed with triggerId appended, so it reads and writes that trigger's own stored
 * value. updateSupportState wires everything: it seeds values from prefs, attaches the shared
 * listeners, drops the curve-ratio sliders the current edge gravity does not use, and enables or
 * disables the secondary-action controls. onResume looks up the suffixed keys and checks whether
 * the stored spring and curve numbers still equal one of three presets, showing a customized
 * summary when they do not. applyCurveSizes pushes four curve values into the sliders, saves them
 * and notifies AccessibleService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;

public class GestureSettingsFragment extends TipsFragment {
    /**
     * One listener instance shared as the change listener of every preference this fragment wires
     * directly or passes to the ToastUtils bind helpers.
     */
    public final DelegateHolder preferenceChangeListener = new DelegateHolder(18, this);
    /**
     * Passed to setupClick, to the bind helpers and to the preset lists' factor calls, so one
     * object serves all those preferences.
     */
    public final ButtonClickListener sliderChangeListener = new ButtonClickListener(this, 0);
    /**
     * Handed to the deactivate calls in updateSecondaryDistance when the secondary action is
     * switched off.
     */
    public final ButtonClickListener sliderUnlinkListener = new ButtonClickListener(this, 1);
    /**
     * Kept as a field because updateSecondaryDistance changes its state and summary after setup.
     */
    public IndicatorSeekBarPreference secondaryActionDistancePref;
    /**
     * Kept so updateSecondaryDistance can activate or deactivate it alongside the distance slider.
     */
    public IndicatorSeekBarPreference secondaryActionWaitingTimePref;
    /**
     * Loaded in updateSupportState before updateSecondaryDistance can run, and used there as the
     * distance slider's summary when the secondary action is disabled.
     */
    public String secondaryDisabledWarning;
    /**
     * Enabled only while the stored waiting time is non-zero and the secondary action is not
     * disabled by the distance rule.
     */
    public AdvancedSwitchPreference autoTriggerPref;
    /**
     * Visible only when the auto-trigger switch is enabled and on. It is hidden whenever the
     * waiting time is zero or the secondary action is disabled.
     */
    public Preference autoTriggerWarningPref;
    /**
     * Shown whenever the stored edge swipe distance for this trigger is non-zero.
     */
    public Preference edgeSwipeWarningPref;
    public AdvancedSwitchPreference followTouchPref;

    /**
     * The numeric and key values go into the arguments bundle under fixed names. The title is
     * assigned straight to the instance field instead.
     */
    public static GestureSettingsFragment newInstance(String preferencesName, int resId, String rootKey, String title, int triggerId, int uiId) {
        Bundle bundle = new Bundle();
        bundle.putInt("PREFERENCES_RES_ID", resId);
        bundle.putString("PREFERENCES_ROOT_KEY", rootKey);
        bundle.putInt("PREFERENCES_ID_TRIGGER", triggerId);
        bundle.putInt("PREFERENCES_ID_UI", uiId);
        bundle.putString("PREFERENCES_NAME", preferencesName);
        GestureSettingsFragment gestureSettingsFragment = new GestureSettingsFragment();
        gestureSettingsFragment.title = title;
        gestureSettingsFragment.setArguments(bundle);
        return gestureSettingsFragment;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The lookup uses the trigger-suffixed key, the one updateSupportState gives the animation
        // preset list.
        AdvancedListPreference advancedListPreference = (AdvancedListPreference) findPreference(AppSettings.ANIMATION_CONFIGURATION_PRESET.getKey() + this.triggerId);
        if (advancedListPreference != null) {
            // These four stored spring values are compared with each preset in the order release
            // tension, release friction, drag tension, drag friction.
            int indexedInt = PreferencesUtil.getIndexedInt(AppSettings.RELEASE_TENSION, this.triggerId);
            int indexedInt2 = PreferencesUtil.getIndexedInt(AppSettings.RELEASE_FRICTION, this.triggerId);
            int indexedInt3 = PreferencesUtil.getIndexedInt(AppSettings.DRAG_TENSION, this.triggerId);
            int indexedInt4 = PreferencesUtil.getIndexedInt(AppSettings.DRAG_FRICTION, this.triggerId);
            int[] presetValues = PreferencesUtil.getPresetValues(0, 2);
            int preset = -1;
            // Presets 0, 1 and 2 are tried in order and the first one whose four entries all match
            // wins. For example, if the values equal preset 1 but differ from preset 0 in any
            // entry, preset becomes 1 and preset 2 is never read.
            if (presetValues[0] == indexedInt && presetValues[1] == indexedInt2 && presetValues[2] == indexedInt3 && presetValues[3] == indexedInt4) {
                preset = 0;
            } else {
                int[] presetValues2 = PreferencesUtil.getPresetValues(1, 2);
                if (presetValues2[0] == indexedInt && presetValues2[1] == indexedInt2 && presetValues2[2] == indexedInt3 && presetValues2[3] == indexedInt4) {
                    preset = 1;
                } else {
                    int[] presetValues3 = PreferencesUtil.getPresetValues(2, 2);
                    if (presetValues3[0] == indexedInt && presetValues3[1] == indexedInt2 && presetValues3[2] == indexedInt3 && presetValues3[3] == indexedInt4) {
                        preset = 2;
                    }
                }
            }
            int valueIndex = 0;
            if (preset == -1) {
                // No preset matched, so the summary shows the customized text and the value is
                // cleared.
                advancedListPreference.setSummary(StringResources.customized);
                advancedListPreference.setValue("");
            } else {
                advancedListPreference.setValue(Integer.toString(preset));
                String[] stringArray = getResources().getStringArray(ArrayResourceIds.animation_preset_values);
                // Linear search for the preset number as a string in the resource values. If it is
                // absent, valueIndex ends equal to the array length.
                while (valueIndex < stringArray.length && !stringArray[valueIndex].equals(Integer.toString(preset))) {
                    valueIndex++;
                }
                advancedListPreference.setValueIndex(valueIndex);
            }
            // Runs whether or not a preset matched.
            advancedListPreference.factor(ExperimentBuckets.bucketOther(advancedListPreference.getKey()), this.sliderChangeListener);
        }
        AdvancedListPreference advancedListPreference2 = (AdvancedListPreference) findPreference(AppSettings.SIZE_CONFIGURATION_PRESET.getKey() + this.triggerId);
        if (advancedListPreference2 != null) {
            // The left and right edges compare only the size length and amplitude width ratios;
            // the bottom edge compares size width and amplitude length; any other gravity never
            // matches a preset.
            int indexedInt5 = PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, this.triggerId);
            int indexedInt6 = PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, this.triggerId);
            int indexedInt7 = PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, this.triggerId);
            int indexedInt8 = PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, this.triggerId);
            // Index 0 is compared with size width, 1 with size length, 2 with amplitude width and
            // 3 with amplitude length, the same slots applyCurveSizes writes.
            int[] defaultSizes = PreferencesUtil.getDefaultSizes(0);
            int sizePreset = -1;
            // With left gravity, preset 0 matches when only the stored size length and amplitude
            // width equal its entries 1 and 2. The width and amplitude-length values are ignored,
            // because updateSupportState removes those sliders for side edges.
            if (this.gravity == Gravity.LEFT || this.gravity == Gravity.RIGHT ? defaultSizes[1] == indexedInt6 && defaultSizes[2] == indexedInt7 : this.gravity == Gravity.BOTTOM && defaultSizes[0] == indexedInt5 && defaultSizes[3] == indexedInt8) {
                sizePreset = 0;
            } else {
                int[] defaultSizes2 = PreferencesUtil.getDefaultSizes(1);
                if (this.gravity == Gravity.LEFT || this.gravity == Gravity.RIGHT ? defaultSizes2[1] == indexedInt6 && defaultSizes2[2] == indexedInt7 : this.gravity == Gravity.BOTTOM && defaultSizes2[0] == indexedInt5 && defaultSizes2[3] == indexedInt8) {
                    sizePreset = 1;
                } else {
                    int[] defaultSizes3 = PreferencesUtil.getDefaultSizes(2);
                    if (this.gravity == Gravity.LEFT || this.gravity == Gravity.RIGHT ? defaultSizes3[1] == indexedInt6 && defaultSizes3[2] == indexedInt7 : this.gravity == Gravity.BOTTOM && defaultSizes3[0] == indexedInt5 && defaultSizes3[3] == indexedInt8) {
                        sizePreset = 2;
                    }
                }
            }
            if (sizePreset == -1) {
                advancedListPreference2.setSummary(StringResources.customized);
                advancedListPreference2.setValue("");
                // This return ends onResume, and since this is the last block it skips only the
                // index lookup for the size list.
                return;
            }
            advancedListPreference2.setValue(Integer.toString(sizePreset));
            String[] stringArray2 = getResources().getStringArray(ArrayResourceIds.size_preset_values);
            int sizeValueIndex = 0;
            // Same search as for the animation list, against the size preset values. A preset
            // number not listed gives an index equal to the array length.
            while (sizeValueIndex < stringArray2.length && !stringArray2[sizeValueIndex].equals(Integer.toString(sizePreset))) {
                sizeValueIndex++;
            }
            advancedListPreference2.setValueIndex(sizeValueIndex);
        }
    }

    @Override
    public final void updateSupportState() {
        super.updateSupportState();
        // Cached here so updateSecondaryDistance, which runs near the end of this method and
        // possibly later, has the warning text ready.
        this.secondaryDisabledWarning = getString(StringResources.the_secondary_action_is_disabled_because_auto_triggering_action_distance_is_inferior_to_trigger_secondary_action_distance);
        ToastUtils.setupClick((AdvancedPreference) findPreference("UI_SIZE_ADVANCED_PREF"), new UiPreferenceListener(this, 0), this.sliderChangeListener);
        // Kept in a local because it is made dependent on the spring switch further down.
        AdvancedPreference animationAdvancedPref = (AdvancedPreference) findPreference("UI_ANIMATION_ADVANCED_PREF");
        ToastUtils.setupClick(animationAdvancedPref, new UiPreferenceListener(this, 1), this.sliderChangeListener);
        AppSettings appSettings = AppSettings.EDGE_SWIPE_ACTION_DISTANCE;
        // Looked up by the plain key before setKey appends triggerId. Later lookups of this
        // preference must use the suffixed key.
        IndicatorSeekBarPreference indicatorSeekBarPreference = (IndicatorSeekBarPreference) findPreference(appSettings.getKey());
        this.edgeSwipeWarningPref = findPreference("EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF");
        if (indicatorSeekBarPreference != null) {
            updateSwipeIcon(indicatorSeekBarPreference);
            indicatorSeekBarPreference.setKey(appSettings.getKey() + this.triggerId);
            indicatorSeekBarPreference.setOnPreferenceChangeListener(this.preferenceChangeListener);
            int intForTrigger = appSettings.getIntForTrigger(this.prefs, this.triggerId);
            // The slider's minimum is the setting's default value, so that default is the lowest
            // selectable distance. The cast requires the default to be an Integer.
            indicatorSeekBarPreference.setMinValue((Integer) appSettings.getDefaultValue());
            indicatorSeekBarPreference.setInitialValue(intForTrigger);
            // Example: a stored distance of 0 hides the warning, and any other value shows it.
            this.edgeSwipeWarningPref.setVisible(intForTrigger != 0);
        }
        AppSettings appSettings2 = AppSettings.SECONDARY_ACTION_DISTANCE;
        // Unlike the edge swipe slider, no minimum is set here. Its enabled state is settled later
        // by updateSecondaryDistance.
        this.secondaryActionDistancePref = (IndicatorSeekBarPreference) findPreference(appSettings2.getKey());
        if (this.secondaryActionDistancePref != null) {
            updateSwipeIcon(this.secondaryActionDistancePref);
            this.secondaryActionDistancePref.setKey(appSettings2.getKey() + this.triggerId);
            this.secondaryActionDistancePref.setOnPreferenceChangeListener(this.preferenceChangeListener);
            int intForTrigger2 = appSettings2.getIntForTrigger(this.prefs, this.triggerId);
            this.secondaryActionDistancePref.setInitialValue(intForTrigger2);
        }
        AppSettings appSettings3 = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER;
        this.autoTriggerPref = (AdvancedSwitchPreference) findPreference(appSettings3.getKey());
        ToastUtils.bindSwitchPreference(this.autoTriggerPref, this.triggerId, appSettings3, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        this.autoTriggerWarningPref = findPreference("SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF");
        // A first setting from the switch's checked state, which the waiting-time check below can
        // override.
        if (!(this.autoTriggerPref == null || this.autoTriggerWarningPref == null)) {
            this.autoTriggerWarningPref.setVisible(this.autoTriggerPref.isChecked());
        }
        AppSettings appSettings4 = AppSettings.SECONDARY_ACTION_WAITING_TIME;
        this.secondaryActionWaitingTimePref = (IndicatorSeekBarPreference) findPreference(appSettings4.getKey());
        ToastUtils.bindSeekBarPreference(this.secondaryActionWaitingTimePref, this.triggerId, appSettings4, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        if (this.secondaryActionWaitingTimePref != null) {
            int intForTrigger3 = appSettings4.getIntForTrigger(this.prefs, this.triggerId);
            // A waiting time of 0 disables the auto-trigger switch and hides its warning even if
            // the stored auto-trigger flag is on. Otherwise the warning follows that stored flag.
            this.autoTriggerPref.setEnabled(intForTrigger3 != 0);
            if (intForTrigger3 == 0) {
                this.autoTriggerWarningPref.setVisible(false);
            } else {
                boolean booleanForTrigger = appSettings3.getBooleanForTrigger(this.prefs, this.triggerId);
                this.autoTriggerWarningPref.setVisible(booleanForTrigger);
            }
        }
        // Only the curve ratios that apply to this edge orientation are kept
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        // Bottom edges keep size width and amplitude length. Every other gravity keeps size length
        // and amplitude width, which matches the fields onResume compares for each edge. Once
        // removed, those keys are not found by the lookups below, so the bind calls and
        // applyCurveSizes receive null for them.
        if (this.gravity == Gravity.BOTTOM) {
            Preference findPreference = findPreference(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO.getKey());
            if (findPreference != null) {
                preferenceScreen.removePreference(findPreference);
            }
            Preference findPreference2 = findPreference(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO.getKey());
            if (findPreference2 != null) {
                preferenceScreen.removePreference(findPreference2);
            }
        } else {
            Preference findPreference3 = findPreference(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.getKey());
            if (findPreference3 != null) {
                preferenceScreen.removePreference(findPreference3);
            }
            Preference findPreference4 = findPreference(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO.getKey());
            if (findPreference4 != null) {
                preferenceScreen.removePreference(findPreference4);
            }
        }
        AppSettings appSettings5 = AppSettings.ICON_SIZE;
        IndicatorSeekBarPreference indicatorSeekBarPreference2 = (IndicatorSeekBarPreference) findPreference(appSettings5.getKey());
        if (indicatorSeekBarPreference2 != null) {
            indicatorSeekBarPreference2.setKey(appSettings5.getKey() + this.triggerId);
            indicatorSeekBarPreference2.setOnPreferenceChangeListener(this.preferenceChangeListener);
            // The icon size default comes from an integer resource rather than from the setting's
            // own default. It is used both as the fallback for the stored value and as the
            // slider's default.
            int integer = getResources().getInteger(IntegerIds.item_size);
            int intForTriggerWithDefault = appSettings5.getIntForTriggerWithDefault(this.prefs, this.triggerId, integer);
            indicatorSeekBarPreference2.setDefaultValue(integer);
            indicatorSeekBarPreference2.setInitialValue(intForTriggerWithDefault);
        }
        AppSettings appSettings6 = AppSettings.ORIGIN_POINT;
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(appSettings6.getKey()), this.triggerId, appSettings6, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings7 = AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO;
        IndicatorSeekBarPreference indicatorSeekBarPreference3 = (IndicatorSeekBarPreference) findPreference(appSettings7.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference3, this.triggerId, appSettings7, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings8 = AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO;
        IndicatorSeekBarPreference indicatorSeekBarPreference4 = (IndicatorSeekBarPreference) findPreference(appSettings8.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference4, this.triggerId, appSettings8, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings9 = AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO;
        IndicatorSeekBarPreference indicatorSeekBarPreference5 = (IndicatorSeekBarPreference) findPreference(appSettings9.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference5, this.triggerId, appSettings9, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings10 = AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO;
        IndicatorSeekBarPreference indicatorSeekBarPreference6 = (IndicatorSeekBarPreference) findPreference(appSettings10.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference6, this.triggerId, appSettings10, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings11 = AppSettings.SIZE_CONFIGURATION_PRESET;
        ListPreference listPreference = (ListPreference) findPreference(appSettings11.getKey());
        if (listPreference != null) {
            listPreference.setKey(appSettings11.getKey() + this.triggerId);
            // The four curve sliders are passed in width, length, amplitude width, amplitude
            // length order, the same order applyCurveSizes takes them. Any of them may be null
            // after the removal above.
            listPreference.setOnPreferenceChangeListener(new PresetChangeListener(this, indicatorSeekBarPreference3, indicatorSeekBarPreference4, indicatorSeekBarPreference5, indicatorSeekBarPreference6, listPreference, 3));
            // The stored preset string picks the list entry. A string missing from
            // size_preset_values gives an index equal to the array length.
            String stringForTrigger = appSettings11.getStringForTrigger(this.prefs, this.triggerId);
            listPreference.setValue(stringForTrigger);
            String[] stringArray = getResources().getStringArray(ArrayResourceIds.size_preset_values);
            int sizeValueIndex = 0;
            while (sizeValueIndex < stringArray.length && !stringArray[sizeValueIndex].equals(stringForTrigger)) {
                sizeValueIndex++;
            }
            listPreference.setValueIndex(sizeValueIndex);
        }
        AppSettings appSettings12 = AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE;
        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(appSettings12.getKey()), this.triggerId, appSettings12, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings13 = AppSettings.USE_SPRING;
        AdvancedSwitchPreference advancedSwitchPreference2 = (AdvancedSwitchPreference) findPreference(appSettings13.getKey());
        ToastUtils.bindSwitchPreference(advancedSwitchPreference2, this.triggerId, appSettings13, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings14 = AppSettings.RELEASE_TENSION;
        IndicatorSeekBarPreference indicatorSeekBarPreference7 = (IndicatorSeekBarPreference) findPreference(appSettings14.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference7, this.triggerId, appSettings14, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings15 = AppSettings.DRAG_TENSION;
        IndicatorSeekBarPreference indicatorSeekBarPreference8 = (IndicatorSeekBarPreference) findPreference(appSettings15.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference8, this.triggerId, appSettings15, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings16 = AppSettings.RELEASE_FRICTION;
        IndicatorSeekBarPreference indicatorSeekBarPreference9 = (IndicatorSeekBarPreference) findPreference(appSettings16.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference9, this.triggerId, appSettings16, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings17 = AppSettings.DRAG_FRICTION;
        IndicatorSeekBarPreference indicatorSeekBarPreference10 = (IndicatorSeekBarPreference) findPreference(appSettings17.getKey());
        ToastUtils.bindSeekBarPreference(indicatorSeekBarPreference10, this.triggerId, appSettings17, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings18 = AppSettings.ANIMATION_CONFIGURATION_PRESET;
        AdvancedListPreference advancedListPreference = (AdvancedListPreference) findPreference(appSettings18.getKey());
        if (advancedListPreference != null) {
            advancedListPreference.setKey(appSettings18.getKey() + this.triggerId);
            // The sliders are passed as release tension, release friction, drag tension, drag
            // friction, the same order onResume compares against the preset arrays.
            advancedListPreference.setOnPreferenceChangeListener(new PresetChangeListener(this, indicatorSeekBarPreference7, indicatorSeekBarPreference9, indicatorSeekBarPreference8, indicatorSeekBarPreference10, advancedListPreference, 4));
            String stringForTrigger2 = appSettings18.getStringForTrigger(this.prefs, this.triggerId);
            advancedListPreference.setValue(stringForTrigger2);
            String[] stringArray2 = getResources().getStringArray(ArrayResourceIds.animation_preset_values);
            int animationValueIndex = 0;
            // Same lookup as for the size list, against the animation preset values.
            while (animationValueIndex < stringArray2.length && !stringArray2[animationValueIndex].equals(stringForTrigger2)) {
                animationValueIndex++;
            }
            advancedListPreference.setValueIndex(animationValueIndex);
            advancedListPreference.factor(ExperimentBuckets.bucketOther(advancedListPreference.getKey()), this.sliderChangeListener);
        }
        AppSettings appSettings19 = AppSettings.CURVE_NORMAL_COLOR;
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(appSettings19.getKey()), this.triggerId, appSettings19, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings20 = AppSettings.CURVE_SUB_COLOR;
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(appSettings20.getKey()), this.triggerId, appSettings20, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings21 = AppSettings.MENU_ICONS_COLOR;
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(appSettings21.getKey()), this.triggerId, appSettings21, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings22 = AppSettings.SUB_MENU_GLOW_COLOR;
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(appSettings22.getKey()), this.triggerId, appSettings22, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings23 = AppSettings.MENU_GLOW_COLOR;
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(appSettings23.getKey()), this.triggerId, appSettings23, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings24 = AppSettings.SUB_MENU_GLOW_STRENGTH;
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(appSettings24.getKey()), this.triggerId, appSettings24, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        AppSettings appSettings25 = AppSettings.MENU_GLOW_STRENGTH;
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(appSettings25.getKey()), this.triggerId, appSettings25, this.prefs, this.preferenceChangeListener, this.sliderChangeListener);
        // Dependencies are added only when the spring switch exists. The dependency key is the
        // spring key with the trigger suffix, like the other re-keyed preferences, so the preset
        // list, the advanced animation entry and the four spring sliders follow that switch's
        // state.
        if (advancedSwitchPreference2 != null) {
            if (advancedListPreference != null) {
                advancedListPreference.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
            if (animationAdvancedPref != null) {
                animationAdvancedPref.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
            if (indicatorSeekBarPreference9 != null) {
                indicatorSeekBarPreference9.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
            if (indicatorSeekBarPreference7 != null) {
                indicatorSeekBarPreference7.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
            if (indicatorSeekBarPreference10 != null) {
                indicatorSeekBarPreference10.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
            if (indicatorSeekBarPreference8 != null) {
                indicatorSeekBarPreference8.setDependency(AppSettings.USE_SPRING.getKey() + this.triggerId);
            }
        }
        // This must come after the auto-trigger, warning and waiting-time fields are assigned,
        // because updateSecondaryDistance uses all of them without null checks.
        if (this.secondaryActionDistancePref != null) {
            updateSecondaryDistance(AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(this.prefs, this.triggerId), AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(this.prefs, this.triggerId));
        }
        AppSettings appSettings26 = AppSettings.ANIMATION_FOLLOW_TOUCH;
        this.followTouchPref = (AdvancedSwitchPreference) findPreference(appSettings26.getKey());
        if (this.followTouchPref != null) {
            this.followTouchPref.setKey(appSettings26.getKey() + this.triggerId);
            this.followTouchPref.setOnPreferenceChangeListener(this.preferenceChangeListener);
            // The stored flag drives the summary text, the icon variant and the checked state
            // together.
            boolean booleanForTrigger2 = appSettings26.getBooleanForTrigger(this.prefs, this.triggerId);
            if (booleanForTrigger2) {
                this.followTouchPref.setSummary(StringResources.animation_follow_touch_summary_on);
            } else {
                this.followTouchPref.setSummary(StringResources.animation_follow_touch_summary_off);
            }
            updateFollowTouchIcon(this.followTouchPref, booleanForTrigger2);
            this.followTouchPref.setChecked(booleanForTrigger2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With no item animator, rows whose summary, icon or visibility change update in place
        // without RecyclerView change animations.
        getListView().setItemAnimator(null);
    }

    /**
     * The left edge gets the swipe-right icon, the right edge swipe-left and the bottom swipe-up;
     * any other gravity leaves the icon unchanged.
     */
    public final void updateSwipeIcon(IndicatorSeekBarPreference indicatorSeekBarPreference) {
        if (this.gravity != Gravity.LEFT) {
            if (this.gravity != Gravity.RIGHT) {
                if (this.gravity == Gravity.BOTTOM) {
                    indicatorSeekBarPreference.setIcon(DrawableResources.ic_swipe_up_36dp);
                }
            } else {
                indicatorSeekBarPreference.setIcon(DrawableResources.ic_swipe_left_36dp);
            }
        } else {
            indicatorSeekBarPreference.setIcon(DrawableResources.ic_swipe_right_36dp);
        }
    }

    /**
     * The secondary action is disabled only when the edge swipe distance differs from its default
     * and the secondary distance is larger. For example, an edge distance of 40 that is not the
     * default, with a secondary distance of 60, takes the disabled branch. If the edge distance
     * equals the default, the controls are always re-enabled.
     */
    public final void updateSecondaryDistance(int secondaryDistance, int edgeSwipeDistance) {
        if (edgeSwipeDistance != ((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue()).intValue() && secondaryDistance > edgeSwipeDistance) {
            // In the disabled branch the distance slider stays movable while the waiting time and
            // auto-trigger controls are turned off and the warning is hidden.
            this.secondaryActionDistancePref.deactivateButKeepSliderOn(this.sliderUnlinkListener);
            this.secondaryActionDistancePref.setSummary(this.secondaryDisabledWarning);
            this.secondaryActionWaitingTimePref.deactivate(this.sliderUnlinkListener);
            this.autoTriggerPref.setEnabled(false);
            this.autoTriggerWarningPref.setVisible(false);
            return;
        }
        // Deactivating and then activating resets the slider to its active state from either
        // earlier state.
        this.secondaryActionDistancePref.deactivate(null);
        this.secondaryActionDistancePref.activate();
        this.secondaryActionDistancePref.setSummary(StringResources.secondary_action_distance_summary);
        this.secondaryActionWaitingTimePref.activate();
        // Same waiting-time rule as in updateSupportState: zero disables auto-trigger and hides
        // its warning, otherwise the warning mirrors the stored auto-trigger flag.
        int intForTrigger = AppSettings.SECONDARY_ACTION_WAITING_TIME.getIntForTrigger(this.prefs, this.triggerId);
        this.autoTriggerPref.setEnabled(intForTrigger != 0);
        if (intForTrigger == 0) {
            this.autoTriggerWarningPref.setVisible(false);
            return;
        }
        boolean booleanForTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(this.prefs, this.triggerId);
        this.autoTriggerWarningPref.setVisible(booleanForTrigger);
    }

    /**
     * Null sliders, for example those removed for the current gravity, are skipped in the UI
     * update, but all four values are still saved.
     */
    public static void applyCurveSizes(GestureSettingsFragment gestureSettingsFragment, IndicatorSeekBarPreference indicatorSeekBarPreference, IndicatorSeekBarPreference indicatorSeekBarPreference2, IndicatorSeekBarPreference indicatorSeekBarPreference3, IndicatorSeekBarPreference indicatorSeekBarPreference4, int sizeWidth, int sizeLength, int amplitudeWidth, int amplitudeLength) {
        if (indicatorSeekBarPreference != null) {
            indicatorSeekBarPreference.setInitialValueAndUpdateUi(sizeWidth);
        }
        if (indicatorSeekBarPreference2 != null) {
            indicatorSeekBarPreference2.setInitialValueAndUpdateUi(sizeLength);
        }
        if (indicatorSeekBarPreference3 != null) {
            indicatorSeekBarPreference3.setInitialValueAndUpdateUi(amplitudeWidth);
        }
        if (indicatorSeekBarPreference4 != null) {
            indicatorSeekBarPreference4.setInitialValueAndUpdateUi(amplitudeLength);
        }
        // All four ratios go into one editor, and apply commits them together asynchronously.
        SharedPreferences.Editor edit = gestureSettingsFragment.prefs.edit();
        PreferencesUtil.putIndexedSetting(edit, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, gestureSettingsFragment.triggerId, sizeWidth, false);
        PreferencesUtil.putIndexedSetting(edit, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, gestureSettingsFragment.triggerId, sizeLength, false);
        PreferencesUtil.putIndexedSetting(edit, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, gestureSettingsFragment.triggerId, amplitudeWidth, false);
        PreferencesUtil.putIndexedSetting(edit, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, gestureSettingsFragment.triggerId, amplitudeLength, false);
        edit.apply();
        FragmentActivity requireActivity = gestureSettingsFragment.requireActivity();
        // Afterwards an intent goes to AccessibleService whose action is the size-width key with
        // the trigger suffix.
        AppUtil.startServiceWrapper(requireActivity, new Intent(requireActivity, AccessibleService.class).setAction(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.getKey() + gestureSettingsFragment.triggerId));
    }

    /**
     * Same gravity mapping as updateSwipeIcon: the left edge gets the left curve icon, the right
     * edge the right and the bottom the bottom. The flag picks between the follow-touch and static variants.
     */
    public final void updateFollowTouchIcon(Preference preference, boolean followTouch) {
        if (this.gravity != Gravity.LEFT) {
            if (this.gravity != Gravity.RIGHT) {
                if (this.gravity == Gravity.BOTTOM) {
                    if (followTouch) {
                        preference.setIcon(DrawableResources.ic_curve_bottom_follow_touch_36dp);
                    } else {
                        preference.setIcon(DrawableResources.ic_curve_bottom_follow_touch_static_36dp);
                    }
                }
            } else if (followTouch) {
                preference.setIcon(DrawableResources.ic_curve_right_follow_touch_36dp);
            } else {
                preference.setIcon(DrawableResources.ic_curve_right_follow_touch_static_36dp);
            }
        } else if (followTouch) {
            preference.setIcon(DrawableResources.ic_curve_left_follow_touch_36dp);
        } else {
            preference.setIcon(DrawableResources.ic_curve_left_follow_touch_static_36dp);
        }
    }
}
