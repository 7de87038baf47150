/*
 * Builds the settings screen for one trigger's action and keeps it consistent with the stored
 * preferences. When loading, each preference found in the hierarchy gets a key with triggerId
 * appended, a listener, and an initial value read for that trigger. Several preferences depend on
 * each other: the edge and secondary distances decide whether the secondary-action controls are
 * active, the waiting time enables the auto-trigger switch, and the use-spring switch is the
 * dependency of the spring controls. onResume finds the two preset lists by those suffixed keys
 * and selects whichever preset the stored values match. applyCurveValues writes four curve ratios
 * and starts AccessibleService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;

import np.NPFog;

/**
 * Uses state inherited from BasePreferenceFragment and not declared here: triggerId, preferences,
 * screenKey and title. Every per-trigger read below passes preferences and triggerId together.
 */
public class ActionPreferenceFragment extends BasePreferenceFragment {

    /**
     * Click listener attached to the controls that onPreferencesLoaded switches off when
     * AppFlags.isFlipped() is false. ActionClickListener4 receives this fragment and a number: 0
     * here, 1 for secondaryActionListener.
     */
    public final ActionClickListener4 deactivateListener = new ActionClickListener4(this, 0);
    /**
     * One instance is registered on most re-keyed preferences, including every seek bar and colour
     * preference passed to CompatHelper, so it receives changes from all of them. The two preset
     * lists use SettingsHelper instead.
     */
    public final SettingsPreferenceListener changeListener = new SettingsPreferenceListener(this, 2);
    /**
     * Attached to the secondary-distance slider and the waiting-time control only when
     * updateSecondaryAction takes its inactive branch.
     */
    public final ActionClickListener4 secondaryActionListener = new ActionClickListener4(this, 1);
    /**
     * The parameters map to arguments: str to PREFERENCES_NAME, i to PREFERENCES_RES_ID, str2 to
     * PREFERENCES_ROOT_KEY, i2 to PREFERENCES_ID_TRIGGER and i3 to PREFERENCES_ID_UI. title is set
     * as a field rather than stored in the Bundle, so it is not among the arguments the framework
     * keeps when it recreates the fragment.
     */
    public static ActionPreferenceFragment newInstance(String str, int i, String str2, String str3, int i2, int i3) {
        ActionPreferenceFragment fragment = new ActionPreferenceFragment();
        fragment.title = str3;
        Bundle arguments = new Bundle();
        arguments.putInt("PREFERENCES_RES_ID", i);
        arguments.putString("PREFERENCES_ROOT_KEY", str2);
        arguments.putInt("PREFERENCES_ID_TRIGGER", i2);
        arguments.putInt("PREFERENCES_ID_UI", i3);
        arguments.putString("PREFERENCES_NAME", str);
        fragment.setArguments(arguments);
        return fragment;
    }
    public Preference edgeSwipeWarningPref;
    /**
     * These four are fields rather than locals because updateSecondaryAction reads them. They stay
     * null until onPreferencesLoaded assigns them.
     */
    public IndicatorSeekBarPreference secondaryDistancePref;
    public SwitchPreference autoTriggerPref;
    public Preference autoTriggerWarningPref;
    public IndicatorSeekBarPreference waitingTimePref;
    public AdvancedSwitchPreference followTouchPref;
    /**
     * Summary that updateSecondaryAction puts on the secondary-distance slider in its inactive
     * branch. It is loaded first in onPreferencesLoaded, so it is already set when that method
     * calls updateSecondaryAction near its end.
     */
    public String disabledSummary;

    @Override
    public final void onPreferencesLoaded() {
        disabledSummary = getString(NPFog.d(2131185774));

        // Both advanced entries get only a click listener, each a separate
        // SettingsPreferenceListener with second argument 0 or 1. They are not re-keyed, so their
        // keys stay the same for every trigger.
        Preference sizeAdvancedPref = findPreference("UI_SIZE_ADVANCED_PREF");
        if (sizeAdvancedPref != null) {
            sizeAdvancedPref.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
        }

        AdvancedPreference animAdvancedPref = (AdvancedPreference) findPreference("UI_ANIMATION_ADVANCED_PREF");
        if (animAdvancedPref != null) {
            animAdvancedPref.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));
        }

        // The slider's minimum is the setting's default value. The warning shows only for a
        // nonzero stored distance: a stored 0 hides it and 12 shows it.
        AppSettings edgeActionDistance = AppSettings.EDGE_SWIPE_ACTION_DISTANCE;
        IndicatorSeekBarPreference edgePref =
                        (IndicatorSeekBarPreference) findPreference(edgeActionDistance.getKey());
        edgeSwipeWarningPref = findPreference("EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF");
        SettingsPreferenceListener changeListener = this.changeListener;

        if (edgePref != null) {
            setSeekBarIcon(edgePref);
            // Appending triggerId gives this preference a key for the current trigger. Later steps
            // rely on this suffix. onResume finds the preset lists only by their suffixed keys,
            // and setDependency names the suffixed use-spring key, so re-keying must happen before
            // those steps.
            edgePref.setKey(edgeActionDistance.getKey() + triggerId);
            edgePref.setOnPreferenceChangeListener(changeListener);
            int edgeDistance = edgeActionDistance.getIntForTrigger(preferences, triggerId);
            edgePref.setMinValue((Integer) edgeActionDistance.getDefaultValue());
            edgePref.setInitialValue(edgeDistance);
            edgeSwipeWarningPref.setVisible(edgeDistance != 0);
        }
    
        AppSettings secondaryActionDistance = AppSettings.SECONDARY_ACTION_DISTANCE;
        // Only the value is set here. The slider's active or inactive state is decided at the end
        // of loading by updateSecondaryAction, from this distance and the edge distance.
        secondaryDistancePref = (IndicatorSeekBarPreference) findPreference(secondaryActionDistance.getKey());
        
        if (secondaryDistancePref != null) {
            setSeekBarIcon(secondaryDistancePref);
            secondaryDistancePref.setKey(secondaryActionDistance.getKey() + triggerId);
            secondaryDistancePref.setOnPreferenceChangeListener(changeListener);
            int secondaryDistance = secondaryActionDistance.getIntForTrigger(preferences, triggerId);
            secondaryDistancePref.setInitialValue(secondaryDistance);
        }

        AppSettings autoTriggerSetting = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER;
        autoTriggerPref = (SwitchPreference) findPreference(autoTriggerSetting.getKey());
        autoTriggerWarningPref = findPreference("SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF");

        // Here the warning follows the stored switch value. The waiting-time block below runs
        // later and may hide it again, so its decision is the one that shows.
        if (autoTriggerPref != null) {
            autoTriggerPref.setKey(autoTriggerSetting.getKey() + triggerId);
            autoTriggerPref.setOnPreferenceChangeListener(changeListener);
            boolean autoTriggerEnabled = autoTriggerSetting.getBooleanForTrigger(preferences, triggerId);
            autoTriggerPref.setChecked(autoTriggerEnabled);
            autoTriggerWarningPref.setVisible(autoTriggerEnabled);
        }
        
        AppSettings waitingTimeSetting = AppSettings.SECONDARY_ACTION_WAITING_TIME;
        waitingTimePref = (IndicatorSeekBarPreference) findPreference(waitingTimeSetting.getKey());
        
        // A waiting time of 0 disables the auto-trigger switch and hides its warning, whatever the
        // switch holds. Any other value enables the switch and lets the warning follow it.
        // Example: waitingTime 0 with auto-trigger true keeps the warning hidden; waitingTime 500
        // with auto-trigger true shows it.
        if (waitingTimePref != null) {
            waitingTimePref.setKey(waitingTimeSetting.getKey() + triggerId);
            waitingTimePref.setOnPreferenceChangeListener(changeListener);
            int waitingTime = waitingTimeSetting.getIntForTrigger(preferences, triggerId);
            waitingTimePref.setInitialValue(waitingTime);
            autoTriggerPref.setEnabled(waitingTime != 0);
            
            if (waitingTime == 0) {
                autoTriggerWarningPref.setVisible(false);
            } else {
                boolean autoTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(preferences, triggerId);
                autoTriggerWarningPref.setVisible(autoTrigger);
            }
        }
        
        PreferenceGroup screenGroup = bgdu.mpow;
        // For screenKey 80, the amplitude-width and size-length ratios are passed to
        // screenGroup.a. For any other screenKey, the size-width and amplitude-length ratios are.
        // For screenKeys 3, 5 and 80, onResume's size-preset matching compares exactly the two
        // ratios not passed here.
        if (screenKey == 80) {
            Preference ampWidthPref = findPreference(
                            AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO.getKey());
            if (ampWidthPref != null) {
                screenGroup.a(ampWidthPref);
            }

            Preference sizeLengthPref = findPreference(
                            AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO.getKey());
            if (sizeLengthPref != null) {
                screenGroup.a(sizeLengthPref);
            }
        } else {
            Preference sizeWidthPref = findPreference(
                            AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.getKey());
            if (sizeWidthPref != null) {
                screenGroup.a(sizeWidthPref);
            }

            Preference ampLengthPref = findPreference(
                            AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO.getKey());
            if (ampLengthPref != null) {
                screenGroup.a(ampLengthPref);
            }
        }

        AppSettings iconSizeSetting = AppSettings.ICON_SIZE;
        IndicatorSeekBarPreference iconSizePref =
                        (IndicatorSeekBarPreference) findPreference(iconSizeSetting.getKey());
        // The fallback icon size comes from an integer resource. The same number is used both for
        // reading the stored value and as the preference's default value, so the two agree.
        if (iconSizePref != null) {
            iconSizePref.setKey(iconSizeSetting.getKey() + triggerId);
            iconSizePref.setOnPreferenceChangeListener(changeListener);
            int defaultIconSize = getResources().getInteger(2131427340);
            int currentIconSize = iconSizeSetting.getIntForTriggerWithDefault(preferences, triggerId, defaultIconSize);
            iconSizePref.setDefaultValue(defaultIconSize);
            iconSizePref.setInitialValue(currentIconSize);
        }

        AppSettings originPointSetting = AppSettings.ORIGIN_POINT;
        IndicatorSeekBarPreference originPointPref =
                        (IndicatorSeekBarPreference) findPreference(originPointSetting.getKey());
        // From here on, seek-bar and colour preferences are set up through CompatHelper. Each call
        // passes the findPreference result (which may be null), triggerId, the setting, the stored
        // preferences and the shared changeListener.
        CompatHelper.bindSeekBarTriggerPreference(
                        originPointPref,
                        triggerId,
                        originPointSetting,
                        preferences,
                        changeListener);

        AppSettings sizeWidthSetting = AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO;
        IndicatorSeekBarPreference sizeWidthPref =
                        (IndicatorSeekBarPreference) findPreference(sizeWidthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        sizeWidthPref,
                        triggerId,
                        sizeWidthSetting,
                        preferences,
                        changeListener);

        AppSettings sizeLengthSetting = AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO;
        IndicatorSeekBarPreference sizeLengthPref =
                        (IndicatorSeekBarPreference) findPreference(sizeLengthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        sizeLengthPref,
                        triggerId,
                        sizeLengthSetting,
                        preferences,
                        changeListener);

        AppSettings ampWidthSetting = AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO;
        IndicatorSeekBarPreference ampWidthPref = (IndicatorSeekBarPreference) findPreference(
                        ampWidthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        ampWidthPref,
                        triggerId,
                        ampWidthSetting,
                        preferences,
                        changeListener);

        AppSettings ampLengthSetting = AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO;
        IndicatorSeekBarPreference ampLengthPref = (IndicatorSeekBarPreference) findPreference(
                        ampLengthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        ampLengthPref,
                        triggerId,
                        ampLengthSetting,
                        preferences,
                        changeListener);

        AppSettings sizePresetSetting = AppSettings.SIZE_CONFIGURATION_PRESET;
        ListPreference sizePresetPref =
                        (ListPreference) findPreference(sizePresetSetting.getKey());
        if (sizePresetPref != null) {
            sizePresetPref.setKey(sizePresetSetting.getKey() + triggerId);
            // The size preset uses a SettingsHelper instead of changeListener. It receives the
            // four curve seek bars in the order size width, size length, amplitude width,
            // amplitude length (the same order applyCurveValues takes them), then the list itself
            // and the number 2.
            sizePresetPref.setOnPreferenceChangeListener(
                            new SettingsHelper(
                                            this,
                                            sizeWidthPref,
                                            sizeLengthPref,
                                            ampWidthPref,
                                            ampLengthPref,
                                            sizePresetPref,
                                            2));
            // The stored id is set as the value, then its position in the id array is found and
            // selected by index too. For example, ids {"0","1","2"} with a stored "1" select index
            // 1.
            String selectedPresetId =
                            sizePresetSetting.getStringForTrigger(preferences, triggerId);
            sizePresetPref.setValue(selectedPresetId);

            String[] presetIdsArray = getResources().getStringArray(2130903074);
            int selectedIndex = presetIdsArray.length;
            for (int i = 0; i < presetIdsArray.length; i++) {
                if (presetIdsArray[i].equals(selectedPresetId)) {
                    selectedIndex = i;
                    break;
                }
            }
            sizePresetPref.setValueIndex(selectedIndex);
        }

        AppSettings showUnselectedWaveSetting = AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE;
        AdvancedSwitchPreference showUnselectedWavePref =
                        (AdvancedSwitchPreference) findPreference(
                                        showUnselectedWaveSetting.getKey());
        if (showUnselectedWavePref != null) {
            showUnselectedWavePref.setKey(showUnselectedWaveSetting.getKey() + triggerId);
            showUnselectedWavePref.setOnPreferenceChangeListener(changeListener);
            boolean isUnselectedWaveShown = showUnselectedWaveSetting.getBooleanForTrigger(preferences, triggerId);
            showUnselectedWavePref.setChecked(isUnselectedWaveShown);
        }

        AppSettings useSpringSetting = AppSettings.USE_SPRING;
        AdvancedSwitchPreference useSpringPref =
                        (AdvancedSwitchPreference) findPreference(useSpringSetting.getKey());
        if (useSpringPref != null) {
            useSpringPref.setKey(useSpringSetting.getKey() + triggerId);
            useSpringPref.setOnPreferenceChangeListener(changeListener);
            boolean springEnabled = useSpringSetting.getBooleanForTrigger(preferences, triggerId);
            useSpringPref.setChecked(springEnabled);
        }

        AppSettings tensionSetting = AppSettings.RELEASE_TENSION;
        IndicatorSeekBarPreference tensionPref =
                        (IndicatorSeekBarPreference) findPreference(tensionSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        tensionPref,
                        triggerId,
                        tensionSetting,
                        preferences,
                        changeListener);

        AppSettings dragTensionSetting = AppSettings.DRAG_TENSION;
        IndicatorSeekBarPreference dragTensionPref =
                        (IndicatorSeekBarPreference) findPreference(dragTensionSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        dragTensionPref,
                        triggerId,
                        dragTensionSetting,
                        preferences,
                        changeListener);

        AppSettings frictionSetting = AppSettings.RELEASE_FRICTION;
        IndicatorSeekBarPreference frictionPref =
                        (IndicatorSeekBarPreference) findPreference(frictionSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        frictionPref,
                        triggerId,
                        frictionSetting,
                        preferences,
                        changeListener);

        AppSettings dragFrictionSetting = AppSettings.DRAG_FRICTION;
        IndicatorSeekBarPreference dragFrictionPref =
                        (IndicatorSeekBarPreference) findPreference(dragFrictionSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        dragFrictionPref,
                        triggerId,
                        dragFrictionSetting,
                        preferences,
                        changeListener);

        AppSettings animPresetSetting = AppSettings.ANIMATION_CONFIGURATION_PRESET;
        AdvancedListPreference animPresetPref =
                        (AdvancedListPreference) findPreference(animPresetSetting.getKey());
        if (animPresetPref != null) {
            animPresetPref.setKey(animPresetSetting.getKey() + triggerId);
            // Same pattern as the size preset. The spring seek bars are passed as release tension,
            // release friction, drag tension, drag friction, which is the index order onResume
            // compares against getPresetValues, followed by the number 3.
            animPresetPref.setOnPreferenceChangeListener(
                            new SettingsHelper(
                                            this,
                                            tensionPref,
                                            frictionPref,
                                            dragTensionPref,
                                            dragFrictionPref,
                                            animPresetPref,
                                            3));
            String selectedAnimPresetId =
                            animPresetSetting.getStringForTrigger(preferences, triggerId);
            animPresetPref.setValue(selectedAnimPresetId);

            String[] animPresetIdsArray = getResources().getStringArray(2130903041);
            int selectedAnimIndex = animPresetIdsArray.length;
            for (int i = 0; i < animPresetIdsArray.length; i++) {
                if (animPresetIdsArray[i].equals(selectedAnimPresetId)) {
                    selectedAnimIndex = i;
                    break;
                }
            }
            animPresetPref.setValueIndex(selectedAnimIndex);
        }

        AppSettings normalColorSetting = AppSettings.CURVE_NORMAL_COLOR;
        AdvancedColorPreference normalColorPref =
                        (AdvancedColorPreference) findPreference(normalColorSetting.getKey());
        // The curve, icon and glow colours are bound the same way as the seek bars, through
        // CompatHelper with the shared changeListener.
        CompatHelper.bindColorTriggerPreference(
                        normalColorPref,
                        triggerId,
                        normalColorSetting,
                        preferences,
                        changeListener);

        AppSettings subColorSetting = AppSettings.CURVE_SUB_COLOR;
        AdvancedColorPreference subColorPref =
                        (AdvancedColorPreference) findPreference(subColorSetting.getKey());
        CompatHelper.bindColorTriggerPreference(
                        subColorPref,
                        triggerId,
                        subColorSetting,
                        preferences,
                        changeListener);

        AppSettings iconsColorSetting = AppSettings.MENU_ICONS_COLOR;
        AdvancedColorPreference iconsColorPref =
                        (AdvancedColorPreference) findPreference(iconsColorSetting.getKey());
        CompatHelper.bindColorTriggerPreference(
                        iconsColorPref,
                        triggerId,
                        iconsColorSetting,
                        preferences,
                        changeListener);

        AppSettings subGlowColorSetting = AppSettings.SUB_MENU_GLOW_COLOR;
        AdvancedColorPreference subGlowColorPref =
                        (AdvancedColorPreference) findPreference(subGlowColorSetting.getKey());
        CompatHelper.bindColorTriggerPreference(
                        subGlowColorPref,
                        triggerId,
                        subGlowColorSetting,
                        preferences,
                        changeListener);

        AppSettings glowColorSetting = AppSettings.MENU_GLOW_COLOR;
        AdvancedColorPreference glowColorPref =
                        (AdvancedColorPreference) findPreference(glowColorSetting.getKey());
        CompatHelper.bindColorTriggerPreference(
                        glowColorPref,
                        triggerId,
                        glowColorSetting,
                        preferences,
                        changeListener);

        AppSettings subGlowStrengthSetting = AppSettings.SUB_MENU_GLOW_STRENGTH;
        IndicatorSeekBarPreference subGlowStrengthPref =
                        (IndicatorSeekBarPreference)
                                        findPreference(subGlowStrengthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        subGlowStrengthPref,
                        triggerId,
                        subGlowStrengthSetting,
                        preferences,
                        changeListener);

        AppSettings glowStrengthSetting = AppSettings.MENU_GLOW_STRENGTH;
        IndicatorSeekBarPreference glowStrengthPref =
                        (IndicatorSeekBarPreference) findPreference(glowStrengthSetting.getKey());
        CompatHelper.bindSeekBarTriggerPreference(
                        glowStrengthPref,
                        triggerId,
                        glowStrengthSetting,
                        preferences,
                        changeListener);

        // When AppFlags.isFlipped() is false, the controls listed here are switched off with
        // deactivateListener attached. Among the appearance controls, the size preset list, icon
        // size, origin point, icons colour, main glow strength, the unselected-wave switch and the
        // use-spring switch are not in this list and stay as set above.
        if (!AppFlags.isFlipped()) {
            ActionClickListener4 deactivateClickListener = deactivateListener;

            if (animPresetPref != null) animPresetPref.deactivate(deactivateClickListener);
            if (animAdvancedPref != null) animAdvancedPref.deactivate(deactivateClickListener);
            if (sizeWidthPref != null) sizeWidthPref.deactivate(deactivateClickListener);
            if (sizeLengthPref != null) sizeLengthPref.deactivate(deactivateClickListener);
            if (ampWidthPref != null) ampWidthPref.deactivate(deactivateClickListener);
            if (ampLengthPref != null) ampLengthPref.deactivate(deactivateClickListener);
            if (tensionPref != null) tensionPref.deactivate(deactivateClickListener);
            if (frictionPref != null) frictionPref.deactivate(deactivateClickListener);
            if (dragTensionPref != null) dragTensionPref.deactivate(deactivateClickListener);
            if (dragFrictionPref != null) dragFrictionPref.deactivate(deactivateClickListener);
            if (normalColorPref != null) normalColorPref.deactivate(deactivateClickListener);
            if (subColorPref != null) subColorPref.deactivate(deactivateClickListener);
            if (glowColorPref != null) glowColorPref.deactivate(deactivateClickListener);
            if (subGlowColorPref != null) subGlowColorPref.deactivate(deactivateClickListener);
            if (subGlowStrengthPref != null) {
                subGlowStrengthPref.deactivate(deactivateClickListener);
            }
        }

        // Each spring-related control depends on the use-spring switch through the androidx
        // dependency mechanism. The dependency key must carry the same triggerId suffix the switch
        // was given above, or no preference would be found under that key.
        if (useSpringPref != null) {
            if (animPresetPref != null) {
                animPresetPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
            }
            if (animAdvancedPref != null) {
                animAdvancedPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
            }
            if (frictionPref != null) frictionPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
            if (tensionPref != null) tensionPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
            if (dragFrictionPref != null) dragFrictionPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
            if (dragTensionPref != null) dragTensionPref.setDependency(AppSettings.USE_SPRING.getKey() + triggerId);
        }

        // Both distances are read again from preferences. This call is placed after the
        // secondary-distance, waiting-time and auto-trigger fields are assigned, because
        // updateSecondaryAction uses all of them.
        if (secondaryDistancePref != null) {
            int secondaryDist = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(preferences, triggerId);
            int edgeDist = AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(preferences, triggerId);
            updateSecondaryAction(secondaryDist, edgeDist);
        }

        AppSettings followTouchSetting = AppSettings.ANIMATION_FOLLOW_TOUCH;
        followTouchPref =
                        (AdvancedSwitchPreference) findPreference(followTouchSetting.getKey());
        if (followTouchPref != null) {
            followTouchPref.setKey(followTouchSetting.getKey() + triggerId);
            followTouchPref.setOnPreferenceChangeListener(changeListener);
            // The summary string, the toggle icon and the checked state all follow the stored
            // follow-touch value. The icon also depends on screenKey through setToggleIcon.
            boolean isFollowing = followTouchSetting.getBooleanForTrigger(preferences, triggerId);
            if (isFollowing) {
                followTouchPref.setSummary(2131951723);
            } else {
                followTouchPref.setSummary(2131951722);
            }
            setToggleIcon(followTouchPref, isFollowing);
            followTouchPref.setChecked(isFollowing);
        }
    }

    /**
     * Chooses between two states. The secondary controls are active when the edge distance equals
     * its default, which is also the edge slider's minimum, or when secondaryDist is no greater
     * than edgeDist. Otherwise they are inactive. Example with an edge distance of 10 that is not
     * the default: secondaryDist 5 keeps them active, and 15 makes them inactive.
     */
    public final void updateSecondaryAction(int secondaryDist, int edgeDist) {
        if ((edgeDist == (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue())
                || secondaryDist <= edgeDist) {
            // Active branch: the slider is reactivated with its normal summary, the waiting-time
            // control is activated, and the auto-trigger switch and warning are recomputed with
            // the same waiting-time rule used while loading.
            secondaryDistancePref.deactivate(null);
            secondaryDistancePref.activate();
            secondaryDistancePref.setSummary(2131952880);

            waitingTimePref.activate();
            int waitingTime =
                    AppSettings.SECONDARY_ACTION_WAITING_TIME.getIntForTrigger(
                                    preferences,
                                    triggerId);
            autoTriggerPref.setEnabled(waitingTime != 0);

            if (waitingTime == 0) {
                autoTriggerWarningPref.setVisible(false);
            } else {
                boolean autoTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(preferences, triggerId);
                autoTriggerWarningPref.setVisible(autoTrigger);
            }
            // Returning here keeps the inactive branch below from overriding the state just set.
            return;
        }
        // Inactive branch: the slider goes through deactivateButKeepSliderOn rather than
        // deactivate and shows disabledSummary. The waiting-time control is deactivated, and the
        // switch and warning are turned off regardless of the stored waiting time.
        secondaryDistancePref.deactivateButKeepSliderOn(secondaryActionListener);
        secondaryDistancePref.setSummary(disabledSummary);

        waitingTimePref.deactivate(secondaryActionListener);
        autoTriggerPref.setEnabled(false);
        autoTriggerWarningPref.setVisible(false);
    }

    /**
     * Picks one of two drawables for screenKey 3, 5 or 80, depending on enabled. For any other
     * screenKey, icon stays 0 and setIcon is skipped, so the preference keeps its current icon.
     */
    public final void setToggleIcon(Preference preference, boolean enabled) {
        int icon = 0;
                int screenKeyRes = screenKey;
                if (screenKeyRes == 3) {
                    if (enabled) icon = 2131231072;
                    else icon = 2131231073;
                } else if (screenKeyRes == 5) {
                    if (enabled) icon = 2131231075;
                    else icon = 2131231076;
                } else if (screenKeyRes == 80) {
                    if (enabled) icon = 2131231068;
                    else icon = 2131231069;
                }
        if (icon != 0) {
            preference.setIcon(icon);
        }
    }

    /**
     * Same screenKey rule as setToggleIcon, with one drawable per key. In this class it is used
     * only for the edge and secondary-distance sliders.
     */
    public final void setSeekBarIcon(IndicatorSeekBarPreference preference) {
        int iconRes = 0;
        switch (screenKey) {
            case 3:
                iconRes = 2131231231;
                break;
            case 5:
                iconRes = 2131231230;
                break;
            case 80:
                iconRes = 2131231232;
                break;
        }
        if (iconRes != 0) {
            preference.setIcon(iconRes);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdvancedListPreference animPresetPref =
                        (AdvancedListPreference)
                                        findPreference(
                                                        AppSettings.ANIMATION_CONFIGURATION_PRESET.getKey()
                                                                        + triggerId);
        if (animPresetPref != null) {
            int dynamicId = triggerId;

            int releaseTension =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.RELEASE_TENSION,
                                            dynamicId);
            int releaseFriction =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.RELEASE_FRICTION,
                                            dynamicId);
            int dragTension =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.DRAG_TENSION,
                                            dynamicId);
            int dragFriction =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.DRAG_FRICTION,
                                            dynamicId);

            // Presets 0, 1 and 2 are tried in that order, each from getPresetValues(index, 2),
            // whose entries are release tension, release friction, drag tension and drag friction.
            // The first preset equal in all four wins; otherwise the result is -1. Example: values
            // equal to preset 1 but differing from preset 0 in drag friction give 1.
            int presetId;
            int[] firstPreset = PreferencesUtil.getPresetValues(0, 2);
            if (firstPreset[0] == releaseTension && firstPreset[1] == releaseFriction
                            && firstPreset[2] == dragTension && firstPreset[3] == dragFriction) {
                presetId = 0;
            } else {
                int[] secondPreset = PreferencesUtil.getPresetValues(1, 2);
                if (secondPreset[0] == releaseTension && secondPreset[1] == releaseFriction
                                && secondPreset[2] == dragTension && secondPreset[3] == dragFriction) {
                    presetId = 1;
                } else {
                    int[] thirdPreset = PreferencesUtil.getPresetValues(2, 2);
                    if (thirdPreset[0] == releaseTension && thirdPreset[1] == releaseFriction
                                    && thirdPreset[2] == dragTension && thirdPreset[3] == dragFriction) {
                        presetId = 2;
                    } else {
                        presetId = -1;
                    }
                }
            }

            // With no match, the list gets a fixed summary and its value is cleared to the empty
            // string. Otherwise the matched id is set as a string and selected by its index in the
            // same id array used while loading.
            if (presetId == -1) {
                animPresetPref.setSummary(2131951990);
                animPresetPref.setValue("");
            } else {
                animPresetPref.setValue(Integer.toString(presetId));
                
                String[] presetIdsArray = getResources().getStringArray(2130903041);
                int selectedIndex = presetIdsArray.length;
                for (int i = 0; i < presetIdsArray.length; i++) {
                    if (presetIdsArray[i].equals(Integer.toString(presetId))) {
                        selectedIndex = i;
                        break;
                    }
                }
                animPresetPref.setValueIndex(selectedIndex);
            }
        }

        AdvancedListPreference sizePresetPref =
                        (AdvancedListPreference)
                                        findPreference(
                                                        AppSettings.SIZE_CONFIGURATION_PRESET.getKey()
                                                                        + triggerId);
        if (sizePresetPref != null) {
            int dynamicId = triggerId;
            int screenType = screenKey;

            int sizeWidth =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO,
                                            dynamicId);
            int sizeLength =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO,
                                            dynamicId);
            int ampWidth =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO,
                                            dynamicId);
            int ampLength =
                            PreferencesUtil.getIndexedInt(
                                            AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO,
                                            dynamicId);

            int matchedId = -1;

            // Check preset 0
            int[] defaultPreset = PreferencesUtil.getDefaultSizes(0);
            // Only two of the four ratios decide a match. For screenKey 3 or 5 these are size
            // length (index 1) and amplitude width (index 2); for 80 they are size width (index 0)
            // and amplitude length (index 3). Any other screenKey leaves every check false, so
            // matchedId stays -1.
            boolean isDefault = false;
            if (screenType == 3 || screenType == 5) {
                isDefault =
                                (defaultPreset[1] == sizeLength)
                                                && (defaultPreset[2] == ampWidth);
            } else if (screenType == 80) {
                isDefault =
                                (defaultPreset[0] == sizeWidth)
                                                && (defaultPreset[3] == ampLength);
            }

            if (isDefault) {
                matchedId = 0;
            } else {
                // Check preset 1
                int[] miniPreset = PreferencesUtil.getDefaultSizes(1);
                boolean isMini = false;
                if (screenType == 3 || screenType == 5) {
                    isMini =
                                    (miniPreset[1] == sizeLength)
                                                    && (miniPreset[2] == ampWidth);
                } else if (screenType == 80) {
                    isMini =
                                    (miniPreset[0] == sizeWidth)
                                                    && (miniPreset[3] == ampLength);
                }

                // Example for screenKey 80: sizeWidth equals preset 1's entry 0 and ampLength
                // equals its entry 3, but preset 0 differs, so matchedId becomes 1 and the list
                // value becomes "1".
                if (isMini) {
                    matchedId = 1;
                } else {
                    // Check preset 2
                    int[] maxPreset = PreferencesUtil.getDefaultSizes(2);
                    boolean isMax = false;
                    if (screenType == 3 || screenType == 5) {
                        isMax =
                                        (maxPreset[1] == sizeLength)
                                                        && (maxPreset[2] == ampWidth);
                    } else if (screenType == 80) {
                        isMax =
                                        (maxPreset[0] == sizeWidth)
                                                        && (maxPreset[3] == ampLength);
                    }

                    if (isMax) {
                        matchedId = 2;
                    }
                }
            }

            // Same outcome rule as the animation preset, using the size-preset id array that
            // onPreferencesLoaded also uses.
            if (matchedId == -1) {
                sizePresetPref.setSummary(2131951990);
                sizePresetPref.setValue("");
            } else {
                sizePresetPref.setValue(Integer.toString(matchedId));
                
                String[] presetIdsArray = getResources().getStringArray(2130903074);
                int selectedIndex = presetIdsArray.length;
                for (int i = 0; i < presetIdsArray.length; i++) {
                    if (presetIdsArray[i].equals(Integer.toString(matchedId))) {
                        selectedIndex = i;
                        break;
                    }
                }
                sizePresetPref.setValueIndex(selectedIndex);
            }
        }
    }

    /**
     * Shows and stores one set of curve ratios for the fragment's trigger. Arguments w, l, a_w and
     * a_l pair with sw, sl, aw and al: size width, size length, amplitude width and amplitude
     * length.
     */
    public static void applyCurveValues(
                    ActionPreferenceFragment fragment,
                    IndicatorSeekBarPreference sw,
                    IndicatorSeekBarPreference sl,
                    IndicatorSeekBarPreference aw,
                    IndicatorSeekBarPreference al,
                    int w,
                    int l,
                    int a_w,
                    int a_l) {
        // Only seek bars that exist are updated on screen. All four values are still written to
        // preferences below, even when a seek bar is null.
        if (sw != null) sw.setInitialValueAndUpdateUi(w);
        if (sl != null) sl.setInitialValueAndUpdateUi(l);
        if (aw != null) aw.setInitialValueAndUpdateUi(a_w);
        if (al != null) al.setInitialValueAndUpdateUi(a_l);

        // The four writes share one editor, so a single apply() stores them together under this
        // trigger's index.
        SharedPreferences.Editor editor = fragment.preferences.edit();

        PreferencesUtil.putIndexedSetting(
                        editor,
                        AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO,
                        fragment.triggerId,
                        w,
                        false);
        PreferencesUtil.putIndexedSetting(
                        editor,
                        AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO,
                        fragment.triggerId,
                        l,
                        false);
        PreferencesUtil.putIndexedSetting(
                        editor,
                        AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO,
                        fragment.triggerId,
                        a_w,
                        false);
        PreferencesUtil.putIndexedSetting(
                        editor,
                        AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO,
                        fragment.triggerId,
                        a_l,
                        false);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new values are readable through these preferences before the service is started
        // below.
        editor.apply();

        FragmentActivity activity = fragment.requireActivity();

        // A single intent covers all four ratios. Its action is the size-width key followed by
        // triggerId; for trigger 2, that is the key with "2" appended.
        AppUtil.startServiceWrapper(
                        activity,
                        new Intent(activity, AccessibleService.class)
                                        .setAction(
                                                        AppSettings
                                                                        .MENU_CURVE_SIZE_WIDTH_RATIO
                                                                        .getKey()
                                                                        + fragment.triggerId));
    }

}
