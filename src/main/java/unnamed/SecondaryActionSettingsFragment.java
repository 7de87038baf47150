/*
 * Per-trigger settings screen for the secondary action and the pie colours, radii and glow
 * settings. newInstance packs the resource, root key, trigger and UI ids into arguments.
 * updateSupportState then finds each preference by its base key, renames it to base key plus
 * triggerId, attaches the shared valueChangeListener and seeds it from that trigger's stored
 * value. updateSecondaryActionState ties the secondary distance to the edge swipe distance,
 * disabling the dependent controls when they conflict.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

public class SecondaryActionSettingsFragment extends TipsFragment {

    /**
     * Found in updateSupportState and read later by updateSecondaryActionState.
     */
    public SwitchPreference autoTriggerPref;
    public Preference autoTriggerWarningPref;
    public Preference edgeSwipeWarningPref;
    /**
     * Holds the SECONDARY_ACTION_DISTANCE preference, not the edge swipe one; updateSupportState
     * assigns it.
     */
    public IndicatorSeekBarPreference edgeSwipeDistancePref;
    /**
     * Holds the SECONDARY_ACTION_WAITING_TIME preference.
     */
    public IndicatorSeekBarPreference secondaryActionDistancePref;
    /**
     * Cached by updateSupportState for use as the conflict summary in updateSecondaryActionState.
     */
    public String disabledWarningText;

    /**
     * title is set on the new fragment directly rather than in the Bundle, while the other five
     * values go into arguments under PREFERENCES_ keys.
     */
    public static SecondaryActionSettingsFragment newInstance(String name, int resId, String rootKey, String title, int idTrigger, int idUI) {

        Bundle arguments = new Bundle();
        arguments.putInt("PREFERENCES_RES_ID", resId);
        arguments.putString("PREFERENCES_ROOT_KEY", rootKey);
        arguments.putInt("PREFERENCES_ID_TRIGGER", idTrigger);
        arguments.putInt("PREFERENCES_ID_UI", idUI);
        arguments.putString("PREFERENCES_NAME", name);

        SecondaryActionSettingsFragment settingsFragment = new SecondaryActionSettingsFragment();
        settingsFragment.title = title;
        settingsFragment.setArguments(arguments);

        return settingsFragment;
    }

    /**
     * uiSizeListener and valueChangeListener are shared by every preference bound in
     * updateSupportState.
     */
    public final OverlayClickListener uiSizeListener = new OverlayClickListener(6, this);
    public final DelegateHolder valueChangeListener = new DelegateHolder(19, this);

    @Override
    public final void updateSupportState() {
        super.updateSupportState();

        disabledWarningText = getString(StringResources.the_secondary_action_is_disabled_because_auto_triggering_action_distance_is_inferior_to_trigger_secondary_action_distance);

        AdvancedPreference uiSizePref = (AdvancedPreference) findPreference("UI_SIZE_ADVANCED_PREF");
        ToastUtils.setupClick(uiSizePref, new DispatchRunnable(27, this), uiSizeListener);

        // This local shadows the field of the same name and holds the EDGE_SWIPE_ACTION_DISTANCE
        // preference; the field is assigned a different preference below.
        IndicatorSeekBarPreference edgeSwipeDistancePref = (IndicatorSeekBarPreference) findPreference(AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey());
        edgeSwipeWarningPref = findPreference("EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF");
        if (edgeSwipeDistancePref != null) {
            setSwipeIcon(edgeSwipeDistancePref);
            // Appending the trigger id gives each trigger its own stored value; trigger 3 uses the
            // base key plus "3". findPreference looks up by base key, so the lookup must come before setKey.
            edgeSwipeDistancePref.setKey(AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey() + triggerId);
            edgeSwipeDistancePref.setOnPreferenceChangeListener(valueChangeListener);

            int swipeDistance = AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(prefs, triggerId);
            // The slider cannot go below the setting's default value.
            edgeSwipeDistancePref.setMinValue((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue());
            edgeSwipeDistancePref.setInitialValue(swipeDistance);
            // The warning shows whenever the stored swipe distance is not 0.
            edgeSwipeWarningPref.setVisible(swipeDistance != 0);
        }

        // Looked up by base key before setKey, like the others; a null result also skips the
        // conflict check at the end of this method.
        this.edgeSwipeDistancePref = (IndicatorSeekBarPreference) findPreference(AppSettings.SECONDARY_ACTION_DISTANCE.getKey());
        if (this.edgeSwipeDistancePref != null) {
            setSwipeIcon(this.edgeSwipeDistancePref);
            this.edgeSwipeDistancePref.setKey(AppSettings.SECONDARY_ACTION_DISTANCE.getKey() + triggerId);
            this.edgeSwipeDistancePref.setOnPreferenceChangeListener(valueChangeListener);

            int secondaryActionDistance = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(prefs, triggerId);
            this.edgeSwipeDistancePref.setInitialValue(secondaryActionDistance);
        }

        autoTriggerPref = (SwitchPreference) findPreference(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getKey());
        autoTriggerWarningPref = findPreference("SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF");
        if (autoTriggerPref != null) {
            autoTriggerPref.setKey(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getKey() + triggerId);
            autoTriggerPref.setOnPreferenceChangeListener(valueChangeListener);

            boolean isChecked = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(prefs, triggerId);
            autoTriggerPref.setChecked(isChecked);
            // The auto-trigger warning mirrors the switch, but the waiting-time block below can
            // hide it again.
            autoTriggerWarningPref.setVisible(isChecked);
        }
        secondaryActionDistancePref = (IndicatorSeekBarPreference) findPreference(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey());
        if (secondaryActionDistancePref != null) {
            secondaryActionDistancePref.setKey(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey() + triggerId);
            secondaryActionDistancePref.setOnPreferenceChangeListener(valueChangeListener);

            int waitingTimeValue = AppSettings.SECONDARY_ACTION_WAITING_TIME.getIntForTrigger(prefs, triggerId);
            secondaryActionDistancePref.setInitialValue(waitingTimeValue);
            // A waiting time of 0 disables the auto-trigger switch and hides its warning even if
            // the stored flag is true; with 800, say, the warning follows the stored flag.
            autoTriggerPref.setEnabled(waitingTimeValue != 0);
            if (waitingTimeValue == 0) {
                autoTriggerWarningPref.setVisible(false);
            } else {
                boolean autoTriggerValue = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(prefs, triggerId);
                autoTriggerWarningPref.setVisible(autoTriggerValue);
            }
        }

        IndicatorSeekBarPreference iconSizePref = (IndicatorSeekBarPreference) findPreference(AppSettings.ICON_SIZE.getKey());
        if (iconSizePref != null) {
            iconSizePref.setKey(AppSettings.ICON_SIZE.getKey() + triggerId);
            iconSizePref.setOnPreferenceChangeListener(valueChangeListener);
            // Only the icon size takes its fallback from an integer resource instead of the
            // setting's own default.
            final int defaultValue = getResources().getInteger(IntegerIds.item_size);
            int iconSizeValue = AppSettings.ICON_SIZE.getIntForTriggerWithDefault(prefs, triggerId, defaultValue);
            iconSizePref.setInitialValue(iconSizeValue);
        }
        // The remaining settings are bound through helpers that take triggerId, prefs and both
        // shared listeners; the casts assume each key maps to a seek bar or colour preference.
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.ORIGIN_POINT.getKey()), triggerId, AppSettings.ORIGIN_POINT, prefs, valueChangeListener, uiSizeListener);

        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.PIE_ANIMATION_PERIOD.getKey()), triggerId, AppSettings.PIE_ANIMATION_PERIOD, prefs, valueChangeListener, uiSizeListener);

        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.PIE_INNER_RADIUS.getKey()), triggerId, AppSettings.PIE_INNER_RADIUS, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.PIE_OUTER_RADIUS.getKey()), triggerId, AppSettings.PIE_OUTER_RADIUS, prefs, valueChangeListener, uiSizeListener);

        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.PIE_NORMAL_COLOR.getKey()), triggerId, AppSettings.PIE_NORMAL_COLOR, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.PIE_SUB_COLOR.getKey()), triggerId, AppSettings.PIE_SUB_COLOR, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.PIE_SELECTED_COLOR.getKey()), triggerId, AppSettings.PIE_SELECTED_COLOR, prefs, valueChangeListener, uiSizeListener);

        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SELECTED_MENU_GLOW_COLOR.getKey()), triggerId, AppSettings.SELECTED_MENU_GLOW_COLOR, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.SUB_MENU_GLOW_COLOR.getKey()), triggerId, AppSettings.SUB_MENU_GLOW_COLOR, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.MENU_GLOW_COLOR.getKey()), triggerId, AppSettings.MENU_GLOW_COLOR, prefs, valueChangeListener, uiSizeListener);

        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.SELECTED_MENU_GLOW_STRENGTH.getKey()), triggerId, AppSettings.SELECTED_MENU_GLOW_STRENGTH, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.SUB_MENU_GLOW_STRENGTH.getKey()), triggerId, AppSettings.SUB_MENU_GLOW_STRENGTH, prefs, valueChangeListener, uiSizeListener);
        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.MENU_GLOW_STRENGTH.getKey()), triggerId, AppSettings.MENU_GLOW_STRENGTH, prefs, valueChangeListener, uiSizeListener);

        // Runs last so that its enabled and visibility choices replace those made above.
        if (this.edgeSwipeDistancePref != null) {
            int secondaryActionDistance = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(prefs, triggerId);
            int swipeDistance = AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(prefs, triggerId);
            updateSecondaryActionState(secondaryActionDistance, swipeDistance);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removing the item animator stops RecyclerView from animating rows as the warning
        // preferences are shown or hidden.
        getListView().setItemAnimator(null);
    }

    /**
     * The conflict case needs a swipe distance other than its default and a secondary distance
     * above it: swipe 30 (not the default) with secondary 40 conflicts, while secondary 20
     * restores the normal state. All four preference fields are dereferenced unchecked, so they
     * must be set before calling.
     */
    public final void updateSecondaryActionState(int secondaryActionDistance, int swipeDistance) {

        if (swipeDistance != ((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue()).intValue() && secondaryActionDistance > swipeDistance) {
            // In conflict the secondary distance slider goes through deactivateButKeepSliderOn
            // with a warning summary, while the waiting-time slider is deactivated; both get
            // sliderReleaseListener.
            edgeSwipeDistancePref.deactivateButKeepSliderOn(sliderReleaseListener);
            edgeSwipeDistancePref.setSummary(disabledWarningText);
            secondaryActionDistancePref.deactivate(sliderReleaseListener);
            autoTriggerPref.setEnabled(false);
            autoTriggerWarningPref.setVisible(false);
        } else {
            edgeSwipeDistancePref.deactivate(null);
            edgeSwipeDistancePref.activate();
            // Restores the normal summary in place of disabledWarningText from the conflict path.
            edgeSwipeDistancePref.setSummary(StringResources.secondary_action_distance_summary);
            secondaryActionDistancePref.activate();

            // Same waiting-time rule as in updateSupportState: 0 disables auto-trigger and hides
            // its warning.
            int waitingTimeValue = AppSettings.SECONDARY_ACTION_WAITING_TIME.getIntForTrigger(prefs, triggerId);
            autoTriggerPref.setEnabled(waitingTimeValue != 0);
            if (waitingTimeValue == 0) {
                autoTriggerWarningPref.setVisible(false);
            } else {
                boolean autoTriggerValue = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(prefs, triggerId);
                autoTriggerWarningPref.setVisible(autoTriggerValue);
            }
        }
    }

    /**
     * Passed to both deactivate calls on the conflict path of updateSecondaryActionState.
     */
    public final DispatchClickListener sliderReleaseListener = new DispatchClickListener(18, this);

    /**
     * Picks an arrow pointing away from the trigger's side: a LEFT edge gets the swipe-right icon.
     * Any other gravity, such as TOP, leaves the icon unchanged.
     */
    public final void setSwipeIcon(IndicatorSeekBarPreference pref) {
        switch (gravity) {
            case Gravity.LEFT:
                pref.setIcon(DrawableResources.ic_swipe_right_36dp);
                break;
            case Gravity.RIGHT:
                pref.setIcon(DrawableResources.ic_swipe_left_36dp);
                break;
            case Gravity.BOTTOM:
                pref.setIcon(DrawableResources.ic_swipe_up_36dp);
                break;
        }
    }
}
