/*
 * Settings screen for the vibration and sound feedback of the menu, the trigger, the mouse cursor
 * and recent apps. Every vibration period is a seek bar paired with a follow-system switch, and a
 * checked switch deactivates its seek bar; sound levels are seek bars without a switch.
 * updateSupportState binds each preference to the two shared listeners and brings every seek bar
 * in line with its switch, and toggleSeekBarState applies the same rule to a single new switch
 * value. newInstance packs the screen's resource id, root key and preference name into the
 * arguments bundle.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

public class VibrationSettingsFragment extends TipsFragment {

    /**
     * Created once per fragment and handed, together with toggleListener, to every bindSeekBar and
     * setupSwitch call in updateSupportState, so all preferences on this screen share these two
     * listener instances.
     */
    public final DelegateHolder changeListener = new DelegateHolder(21, this);
    public final OverlayClickListener toggleListener = new OverlayClickListener(7, this);

    /**
     * Sets the state of the seek bar stored under pref's key from a switch's new value: true
     * deactivates it and false activates it, so pref has to name the seek bar rather than the
     * switch. Nothing happens if no preference has that key or newValue is not a Boolean. A
     * preference under that key that is not an IndicatorSeekBarPreference makes the cast throw.
     */
    public static void toggleSeekBarState(VibrationSettingsFragment fragment, AppSettings pref, Object newValue) {
        IndicatorSeekBarPreference seekBarPreference = (IndicatorSeekBarPreference) fragment.findPreference(pref.getKey());
        if (seekBarPreference != null) {
            if (newValue instanceof Boolean) {
                if((Boolean) newValue) seekBarPreference.deactivate(null);
                else seekBarPreference.activate();
            }
        }
    }

    /**
     * The resource id, root key and name go into the arguments bundle under fixed keys; title is
     * assigned directly to the field rather than stored in the bundle.
     */
    public static VibrationSettingsFragment newInstance(
            int preferenceResId, String preferenceName, String rootKey, String title) {
        VibrationSettingsFragment fragment = new VibrationSettingsFragment();
        Bundle args = new Bundle();
        args.putInt("PREFERENCES_RES_ID", preferenceResId);
        args.putString("PREFERENCES_ROOT_KEY", rootKey);
        args.putString("PREFERENCES_NAME", preferenceName);
        fragment.title = title;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void updateSupportState() {
        super.updateSupportState();
        // Read once after the base update and passed to every bind and setup call below.
        SharedPreferences prefs = this.preferences;

        // Menu long-press vibration period; the switch set up next decides whether it is active.
        AppSettings longPressVibratePeriodPref = AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference menuLongPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(longPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(menuLongPressVibratePeriod, longPressVibratePeriodPref, prefs, changeListener, toggleListener);

        // The switch is set up before the check below, which reads its isChecked state.
        AppSettings longPressVibrateFollowSystemPref = AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference menuLongPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(longPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(menuLongPressVibrateFollowSystem, longPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Syncing here means the seek bar already matches the switch when the screen is built, not
        // only after the switch is flipped; for example, a checked switch leaves the period
        // deactivated.
        if (menuLongPressVibrateFollowSystem != null && menuLongPressVibratePeriod != null) {
            if (menuLongPressVibrateFollowSystem.isChecked()) menuLongPressVibratePeriod.deactivate(null);
            else menuLongPressVibratePeriod.activate();
        }

        // Menu short-press period, handled the same way as the long-press pair above.
        AppSettings shortPressVibratePeriodPref = AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference menuShortPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(shortPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(menuShortPressVibratePeriod, shortPressVibratePeriodPref, prefs, changeListener, toggleListener);

        // Controls menuShortPressVibratePeriod through the check that follows.
        AppSettings shortPressVibrateFollowSystemPref = AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference menuShortPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(shortPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(menuShortPressVibrateFollowSystem, shortPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Skipped unless both preferences were found; an unchecked switch activates the
        // short-press seek bar.
        if(menuShortPressVibrateFollowSystem != null && menuShortPressVibratePeriod != null) {
            if(menuShortPressVibrateFollowSystem.isChecked()) menuShortPressVibratePeriod.deactivate(null);
            else menuShortPressVibratePeriod.activate();
        }

        // Sound levels have no follow-system switch, so nothing here activates or deactivates
        // them; they are only bound.
        AppSettings shortPressSoundPref = AppSettings.MENU_SHORT_PRESS_SOUND;
        IndicatorSeekBarPreference menuShortPressSound = (IndicatorSeekBarPreference)findPreference(shortPressSoundPref.getKey());
        ToastUtils.bindSeekBar(menuShortPressSound, shortPressSoundPref, prefs, changeListener, toggleListener);

        // Menu long-press sound, bound the same way as the short-press sound.
        AppSettings menuLongPressSoundPref = AppSettings.MENU_LONG_PRESS_SOUND;
        IndicatorSeekBarPreference menuLongPressSound = (IndicatorSeekBarPreference)findPreference(menuLongPressSoundPref.getKey());
        ToastUtils.bindSeekBar(menuLongPressSound, menuLongPressSoundPref, prefs, changeListener, toggleListener);

        // Trigger settings: long-press, short-press and double-click periods, each paired with a
        // switch, plus short-press, double-click and long-press sounds.
        AppSettings triggerLongPressVibratePeriodPref = AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference triggerLongPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(triggerLongPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(triggerLongPressVibratePeriod, triggerLongPressVibratePeriodPref, prefs, changeListener, toggleListener);

        // Pairs with triggerLongPressVibratePeriod.
        AppSettings triggerLongPressVibrateFollowSystemPref = AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference triggerLongPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(triggerLongPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(triggerLongPressVibrateFollowSystem, triggerLongPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // A checked switch calls deactivate(null) on the trigger long-press seek bar, and an
        // unchecked one calls activate().
        if(triggerLongPressVibrateFollowSystem != null && triggerLongPressVibratePeriod != null) {
            if(triggerLongPressVibrateFollowSystem.isChecked()) triggerLongPressVibratePeriod.deactivate(null);
            else triggerLongPressVibratePeriod.activate();
        }

        // Trigger short-press period, paired with the switch below.
        AppSettings triggerShortPressVibratePeriodPref = AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference triggerShortPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(triggerShortPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(triggerShortPressVibratePeriod, triggerShortPressVibratePeriodPref, prefs, changeListener, toggleListener);

        // Its checked state decides the sync that follows.
        AppSettings triggerShortPressVibrateFollowSystemPref = AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference triggerShortPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(triggerShortPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(triggerShortPressVibrateFollowSystem, triggerShortPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Runs only when both the trigger short-press switch and its seek bar exist.
        if(triggerShortPressVibrateFollowSystem != null && triggerShortPressVibratePeriod != null) {
            if(triggerShortPressVibrateFollowSystem.isChecked()) triggerShortPressVibratePeriod.deactivate(null);
            else triggerShortPressVibratePeriod.activate();
        }

        // Trigger short-press sound; there is no switch to sync.
        AppSettings triggerShortPressSoundPref = AppSettings.TRIGGER_SHORT_PRESS_SOUND;
        IndicatorSeekBarPreference triggerShortPressSound = (IndicatorSeekBarPreference)findPreference(triggerShortPressSoundPref.getKey());
        ToastUtils.bindSeekBar(triggerShortPressSound, triggerShortPressSoundPref, prefs, changeListener, toggleListener);


        // Double-click is a third trigger period with its own switch.
        AppSettings triggerDoubleClickVibratePeriodPref = AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD;
        IndicatorSeekBarPreference triggerDoubleClickVibratePeriod = (IndicatorSeekBarPreference)findPreference(triggerDoubleClickVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(triggerDoubleClickVibratePeriod, triggerDoubleClickVibratePeriodPref, prefs, changeListener, toggleListener);

        // Follow-system switch for the double-click period.
        AppSettings triggerDoubleClickVibrateFollowSystemPref = AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference triggerDoubleClickVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(triggerDoubleClickVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(triggerDoubleClickVibrateFollowSystem, triggerDoubleClickVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Same rule: checked deactivates triggerDoubleClickVibratePeriod, and unchecked activates
        // it.
        if(triggerDoubleClickVibrateFollowSystem != null && triggerDoubleClickVibratePeriod != null) {
            if(triggerDoubleClickVibrateFollowSystem.isChecked()) triggerDoubleClickVibratePeriod.deactivate(null);
            else triggerDoubleClickVibratePeriod.activate();
        }

        // Trigger double-click sound, bound without a switch.
        AppSettings triggerDoubleClickSoundPref = AppSettings.TRIGGER_DOUBLE_CLICK_SOUND;
        IndicatorSeekBarPreference triggerDoubleClickSound = (IndicatorSeekBarPreference)findPreference(triggerDoubleClickSoundPref.getKey());
        ToastUtils.bindSeekBar(triggerDoubleClickSound, triggerDoubleClickSoundPref, prefs, changeListener, toggleListener);

        // Trigger long-press sound, the last trigger setting bound.
        AppSettings triggerLongPressSoundPref = AppSettings.TRIGGER_LONG_PRESS_SOUND;
        IndicatorSeekBarPreference triggerLongPressSound = (IndicatorSeekBarPreference)findPreference(triggerLongPressSoundPref.getKey());
        ToastUtils.bindSeekBar(triggerLongPressSound, triggerLongPressSoundPref, prefs, changeListener, toggleListener);


        // Mouse cursor settings: long-press and short-press periods with switches and two sounds,
        // but no double-click period.
        AppSettings mouseCursorLongPressVibratePeriodPref = AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference mouseCursorLongPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(mouseCursorLongPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(mouseCursorLongPressVibratePeriod, mouseCursorLongPressVibratePeriodPref, prefs, changeListener, toggleListener);
        // Switch paired with mouseCursorLongPressVibratePeriod.
        AppSettings mouseCursorLongPressVibrateFollowSystemPref = AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference mouseCursorLongPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(mouseCursorLongPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(mouseCursorLongPressVibrateFollowSystem, mouseCursorLongPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Needs both cursor long-press preferences; if either is missing, the seek bar's state is
        // left untouched here.
        if(mouseCursorLongPressVibrateFollowSystem != null && mouseCursorLongPressVibratePeriod != null) {
            if(mouseCursorLongPressVibrateFollowSystem.isChecked()) mouseCursorLongPressVibratePeriod.deactivate(null);
            else mouseCursorLongPressVibratePeriod.activate();
        }

        // Cursor short-press period, with its switch right after.
        AppSettings mouseCursorShortPressVibratePeriodPref = AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference mouseCursorShortPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(mouseCursorShortPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(mouseCursorShortPressVibratePeriod, mouseCursorShortPressVibratePeriodPref, prefs, changeListener, toggleListener);
        AppSettings mouseCursorShortPressVibrateFollowSystemPref = AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference mouseCursorShortPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(mouseCursorShortPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(mouseCursorShortPressVibrateFollowSystem, mouseCursorShortPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // A checked switch deactivates the cursor short-press period, and an unchecked one
        // activates it.
        if(mouseCursorShortPressVibrateFollowSystem != null && mouseCursorShortPressVibratePeriod != null) {
            if(mouseCursorShortPressVibrateFollowSystem.isChecked()) mouseCursorShortPressVibratePeriod.deactivate(null);
            else mouseCursorShortPressVibratePeriod.activate();
        }

        // Cursor short-press sound, bound only.
        AppSettings mouseCursorShortPressSoundPref = AppSettings.CURSOR_SHORT_PRESS_SOUND;
        IndicatorSeekBarPreference mouseCursorShortPressSound = (IndicatorSeekBarPreference)findPreference(mouseCursorShortPressSoundPref.getKey());
        ToastUtils.bindSeekBar(mouseCursorShortPressSound, mouseCursorShortPressSoundPref, prefs, changeListener, toggleListener);

        // Cursor long-press sound, bound only.
        AppSettings mouseCursorLongPressSoundPref = AppSettings.CURSOR_LONG_PRESS_SOUND;
        IndicatorSeekBarPreference mouseCursorLongPressSound = (IndicatorSeekBarPreference) findPreference(mouseCursorLongPressSoundPref.getKey());
        ToastUtils.bindSeekBar(mouseCursorLongPressSound, mouseCursorLongPressSoundPref, prefs, changeListener, toggleListener);


        // Recent apps settings: long-press, short-press and double-press periods, each with a
        // switch, plus three sounds.
        AppSettings recentAppsLongPressVibratePeriodPref = AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference recentAppsLongPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(recentAppsLongPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(recentAppsLongPressVibratePeriod, recentAppsLongPressVibratePeriodPref, prefs, changeListener, toggleListener);
        // Follow-system switch for the recent apps long-press period.
        AppSettings recentAppsLongPressVibrateFollowSystemPref = AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference recentAppsLongPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(recentAppsLongPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(recentAppsLongPressVibrateFollowSystem, recentAppsLongPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // Syncs recentAppsLongPressVibratePeriod with that switch when both exist.
        if(recentAppsLongPressVibrateFollowSystem != null && recentAppsLongPressVibratePeriod != null) {
            if(recentAppsLongPressVibrateFollowSystem.isChecked()) recentAppsLongPressVibratePeriod.deactivate(null);
            else recentAppsLongPressVibratePeriod.activate();
        }

        // Recent apps short-press period, followed by its switch.
        AppSettings recentAppsShortPressVibratePeriodPref = AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference recentAppsShortPressVibratePeriod = (IndicatorSeekBarPreference)findPreference(recentAppsShortPressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(recentAppsShortPressVibratePeriod, recentAppsShortPressVibratePeriodPref, prefs, changeListener, toggleListener);
        AppSettings recentAppsShortPressVibrateFollowSystemPref = AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference recentAppsShortPressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(recentAppsShortPressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(recentAppsShortPressVibrateFollowSystem, recentAppsShortPressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // A checked switch deactivates the recent apps short-press period.
        if(recentAppsShortPressVibrateFollowSystem != null && recentAppsShortPressVibratePeriod != null) {
            if(recentAppsShortPressVibrateFollowSystem.isChecked()) recentAppsShortPressVibratePeriod.deactivate(null);
            else recentAppsShortPressVibratePeriod.activate();
        }

        // Recent apps double-press period, paired with the switch that follows.
        AppSettings recentAppsDoublePressVibratePeriodPref = AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD;
        IndicatorSeekBarPreference recentAppsDoublePressVibratePeriod = (IndicatorSeekBarPreference)findPreference(recentAppsDoublePressVibratePeriodPref.getKey());
        ToastUtils.bindSeekBar(recentAppsDoublePressVibratePeriod, recentAppsDoublePressVibratePeriodPref, prefs, changeListener, toggleListener);
        AppSettings recentAppsDoublePressVibrateFollowSystemPref = AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM;
        AdvancedSwitchPreference recentAppsDoublePressVibrateFollowSystem = (AdvancedSwitchPreference)findPreference(recentAppsDoublePressVibrateFollowSystemPref.getKey());
        ToastUtils.setupSwitch(recentAppsDoublePressVibrateFollowSystem, recentAppsDoublePressVibrateFollowSystemPref, prefs, changeListener, toggleListener);
        // The last sync on the screen; the remaining blocks are sounds without switches.
        if(recentAppsDoublePressVibrateFollowSystem != null && recentAppsDoublePressVibratePeriod != null) {
            if(recentAppsDoublePressVibrateFollowSystem.isChecked()) recentAppsDoublePressVibratePeriod.deactivate(null);
            else recentAppsDoublePressVibratePeriod.activate();
        }

        // Recent apps short-press sound, bound without a switch.
        AppSettings recentAppsShortPressSoundPref = AppSettings.RECENT_APPS_SHORT_PRESS_SOUND;
        IndicatorSeekBarPreference recentAppsShortPressSound = (IndicatorSeekBarPreference)findPreference(recentAppsShortPressSoundPref.getKey());
        ToastUtils.bindSeekBar(recentAppsShortPressSound, recentAppsShortPressSoundPref, prefs, changeListener, toggleListener);

        // Recent apps long-press sound, bound the same way.
        AppSettings recentAppsLongPressSoundPref = AppSettings.RECENT_APPS_LONG_PRESS_SOUND;
        IndicatorSeekBarPreference recentAppsLongPressSound = (IndicatorSeekBarPreference)findPreference(recentAppsLongPressSoundPref.getKey());
        ToastUtils.bindSeekBar(recentAppsLongPressSound, recentAppsLongPressSoundPref, prefs, changeListener, toggleListener);

        // Recent apps double-press sound, the last preference bound here.
        AppSettings recentAppsDoublePressSoundPref = AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND;
        IndicatorSeekBarPreference recentAppsDoublePressSound = (IndicatorSeekBarPreference)findPreference(recentAppsDoublePressSoundPref.getKey());
        ToastUtils.bindSeekBar(recentAppsDoublePressSound, recentAppsDoublePressSoundPref, prefs, changeListener, toggleListener);

    }
}
