/*
 * Wires the controls of a preference fragment to stored AppSettings values and adjusts them for
 * the pro state. newInstance puts the screen's resource id, name and root key into the arguments
 * Bundle. onCreate then adds counter and tips entries on the cursor root screen for non-pro users.
 * updateSupportState, after its superclass call, binds seek bars and colors through CompatHelper
 * and list controls through bindListPreference, hides ring colors, swaps list arrays and finally
 * deactivates controls. onResume calls onPreferencesReady so the counter shows the latest stored
 * CLICK_COUNT.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.CounterPreference;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.preference.TipsPreference;
import eu.galsano.preference.UbikiTouchUtil;

/**
 * Settings screen for cursor and tracker options. Each control is loaded from its stored setting
 * and reports changes to changeListener. When ExperimentBuckets.isPro() is false, many controls
 * are deactivated, and counter and tips entries are added at the top of the cursor screen.
 */
public class CursorSettingsFragment extends TipsFragment {
    /**
     * Shared by all 22 controls that updateSupportState deactivates for non-pro users; it is built
     * once with this fragment and the argument 11.
     */
    public final ViewClickDispatcher deactivationListener = new ViewClickDispatcher(11, this);
    /**
     * A single instance is registered on every seek bar, every color control and the fling switch.
     * List controls get a per-control MultiTypeHolder instead, and menu entries get their own
     * SettingsPreferenceListener3 instances with other numbers.
     */
    public final SettingsPreferenceListener3 changeListener = new SettingsPreferenceListener3(this, 0);
    /**
     * Assigned in updateSupportState from findPreference, so it is null when the screen lacks that
     * key. The automatic-click switch calls it without a null check, so any screen that has the
     * automatic-click list must also have this entry.
     */
    public Preference tipsPreference;
    /**
     * Set only in onCreate, on the non-pro cursor root screen, while fewer than 250 clicks are
     * stored; otherwise it stays null and onPreferencesReady skips it.
     */
    public CounterPreference counterPreference;

    public CursorSettingsFragment() {
    }

    /**
     * The three Bundle keys are fixed strings. The title is written into the inherited field
     * rather than into the Bundle, so it is not part of the arguments.
     */
    public static CursorSettingsFragment newInstance(int preferencesResId, String preferencesName, String preferencesRootKey, String preferencesTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("PREFERENCES_RES_ID", preferencesResId);
        bundle.putString("PREFERENCES_ROOT_KEY", preferencesRootKey);
        bundle.putString("PREFERENCES_NAME", preferencesName);
        CursorSettingsFragment fragment = new CursorSettingsFragment();
        fragment.title = preferencesTitle;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onPreferencesReady() {
        if (this.counterPreference != null) {
            this.counterPreference.updateCounter(PreferencesUtil.readIntPref(0, "CLICK_COUNT"));
        }
    }

    @Override
    public final void updateSupportState() {
        // The superclass call runs first. Below it, menu, switch and list bindings check for a
        // null lookup result, while seek bars and colors are passed to CompatHelper exactly as
        // findPreference returns them.
        super.updateSupportState();
        // Four menu entries each get their own click listener, numbered 3 to 6; an entry missing
        // from the screen is skipped.
        Preference preference = this.findPreference("MENU_CURSOR_BEHAVIOUR_PREF");
        if (preference != null) {
            preference.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 3));
        }

        Preference cursorColorPref = this.findPreference("MENU_CURSOR_COLOR_PREF");
        if (cursorColorPref != null) {
            cursorColorPref.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 4));
        }

        Preference cursorVibrationPref = this.findPreference("MENU_CURSOR_VIBRATION_PREF");
        if (cursorVibrationPref != null) {
            cursorVibrationPref.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 5));
        }

        Preference sizeAppearancePref = this.findPreference("MENU_CURSOR_SIZE_APPEARANCE_PREF");
        if (sizeAppearancePref != null) {
            sizeAppearancePref.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 6));
        }

        // Each seek bar is found by its setting's key and handed, possibly null, to CompatHelper
        // together with the stored preferences and the shared changeListener. The local is kept
        // for the deactivation block further down.
        IndicatorSeekBarPreference horizontalMoveSensitivityPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.HORIZONTAL_CURSOR_MOVE_SENSITIVITY.getKey());
        CompatHelper.bindSeekBarPreference(horizontalMoveSensitivityPref, AppSettings.HORIZONTAL_CURSOR_MOVE_SENSITIVITY, this.preferences, this.changeListener);
        IndicatorSeekBarPreference verticalMoveSensitivityPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.VERTICAL_CURSOR_MOVE_SENSITIVITY.getKey());
        CompatHelper.bindSeekBarPreference(verticalMoveSensitivityPref, AppSettings.VERTICAL_CURSOR_MOVE_SENSITIVITY, this.preferences, this.changeListener);
        IndicatorSeekBarPreference cursorDelayPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.CURSOR_DELAY.getKey());
        CompatHelper.bindSeekBarPreference(cursorDelayPref, AppSettings.CURSOR_DELAY, this.preferences, this.changeListener);
        IndicatorSeekBarPreference cursorLongClickDelayPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.CURSOR_LONG_CLICK_DELAY.getKey());
        CompatHelper.bindSeekBarPreference(cursorLongClickDelayPref, AppSettings.CURSOR_LONG_CLICK_DELAY, this.preferences, this.changeListener);
        IndicatorSeekBarPreference cursorSizePref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.CURSOR_SIZE.getKey());
        CompatHelper.bindSeekBarPreference(cursorSizePref, AppSettings.CURSOR_SIZE, this.preferences, this.changeListener);
        IndicatorSeekBarPreference cursorPointerSizePref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.CURSOR_POINTER_SIZE.getKey());
        CompatHelper.bindSeekBarPreference(cursorPointerSizePref, AppSettings.CURSOR_POINTER_SIZE, this.preferences, this.changeListener);
        // Color controls follow the same pattern through bindColorPreference.
        AdvancedColorPreference pointerRegularColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerRegularColorPref, AppSettings.TRACKER_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerClickColorPref, AppSettings.TRACKER_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerLongClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_LONG_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerLongClickColorPref, AppSettings.TRACKER_LONG_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerAutoClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_AUTO_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerAutoClickColorPref, AppSettings.TRACKER_AUTO_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference trackerMenuColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_COLOR_MENU.getKey());
        CompatHelper.bindColorPreference(trackerMenuColorPref, AppSettings.TRACKER_COLOR_MENU, this.preferences, this.changeListener);
        AdvancedColorPreference cursorRegularColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorRegularColorPref, AppSettings.CURSOR_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference cursorRegularRingColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_RING_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorRegularRingColorPref, AppSettings.CURSOR_RING_COLOR, this.preferences, this.changeListener);
        // Each ring color is hidden after binding when the stored CURSOR_POINTER_APPEARANCE is not
        // at its default. The check uses the value stored at the time of this call; the same check
        // repeats for the click, auto-click and long-click rings.
        if (cursorRegularRingColorPref != null && !AppSettings.CURSOR_POINTER_APPEARANCE.isDefault(this.preferences)) {
            cursorRegularRingColorPref.setVisible(false);
        }

        AdvancedColorPreference cursorClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorClickColorPref, AppSettings.CURSOR_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference cursorClickRingColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_RING_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorClickRingColorPref, AppSettings.CURSOR_RING_CLICK_COLOR, this.preferences, this.changeListener);
        if (cursorClickRingColorPref != null && !AppSettings.CURSOR_POINTER_APPEARANCE.isDefault(this.preferences)) {
            cursorClickRingColorPref.setVisible(false);
        }

        AdvancedColorPreference cursorAutoClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_AUTO_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorAutoClickColorPref, AppSettings.CURSOR_AUTO_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference cursorAutoClickRingColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_RING_AUTO_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorAutoClickRingColorPref, AppSettings.CURSOR_RING_AUTO_CLICK_COLOR, this.preferences, this.changeListener);
        if (cursorAutoClickRingColorPref != null && !AppSettings.CURSOR_POINTER_APPEARANCE.isDefault(this.preferences)) {
            cursorAutoClickRingColorPref.setVisible(false);
        }

        AdvancedColorPreference cursorLongClickColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_LONG_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorLongClickColorPref, AppSettings.CURSOR_LONG_CLICK_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference cursorLongClickRingColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.CURSOR_RING_LONG_CLICK_COLOR.getKey());
        CompatHelper.bindColorPreference(cursorLongClickRingColorPref, AppSettings.CURSOR_RING_LONG_CLICK_COLOR, this.preferences, this.changeListener);
        if (cursorLongClickRingColorPref != null && !AppSettings.CURSOR_POINTER_APPEARANCE.isDefault(this.preferences)) {
            cursorLongClickRingColorPref.setVisible(false);
        }

        AdvancedColorPreference pointerRegularGlowColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_GLOW_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerRegularGlowColorPref, AppSettings.TRACKER_GLOW_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerClickGlowColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_CLICK_GLOW_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerClickGlowColorPref, AppSettings.TRACKER_CLICK_GLOW_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerLongClickGlowColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_LONG_CLICK_GLOW_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerLongClickGlowColorPref, AppSettings.TRACKER_LONG_CLICK_GLOW_COLOR, this.preferences, this.changeListener);
        AdvancedColorPreference pointerAutoClickGlowColorPref = (AdvancedColorPreference) this.findPreference(AppSettings.TRACKER_AUTO_CLICK_GLOW_COLOR.getKey());
        CompatHelper.bindColorPreference(pointerAutoClickGlowColorPref, AppSettings.TRACKER_AUTO_CLICK_GLOW_COLOR, this.preferences, this.changeListener);

        // List controls are bound through bindListPreference with the resource id of an array; the
        // cursor and tracker click-effect lists share the same id.
        AdvancedListPreference pointerAutomaticClickAppearancePref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_COUNTDOWN_APPEARANCE.getKey());
        this.bindListPreference(pointerAutomaticClickAppearancePref, AppSettings.TRACKER_COUNTDOWN_APPEARANCE, 2130903089);
        AdvancedListPreference trackerTrailEffectPref = (AdvancedListPreference) this.findPreference(AppSettings.CURSOR_TRAIL_EFFECT.getKey());
        this.bindListPreference(trackerTrailEffectPref, AppSettings.CURSOR_TRAIL_EFFECT, 2130903047);
        AdvancedListPreference pointerAppearancePref = (AdvancedListPreference) this.findPreference(AppSettings.CURSOR_POINTER_APPEARANCE.getKey());
        this.bindListPreference(pointerAppearancePref, AppSettings.CURSOR_POINTER_APPEARANCE, 2130903043);
        AdvancedListPreference cursorClickAppearancePref = (AdvancedListPreference) this.findPreference(AppSettings.CURSOR_CLICK_EFFECT.getKey());
        this.bindListPreference(cursorClickAppearancePref, AppSettings.CURSOR_CLICK_EFFECT, 2130903045);
        AdvancedListPreference trackerClickAppearanceSettings = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_CLICK_EFFECT.getKey());
        this.bindListPreference(trackerClickAppearanceSettings, AppSettings.TRACKER_CLICK_EFFECT, 2130903045);
        AdvancedListPreference dynamicVerticalReferencePointPref = (AdvancedListPreference) this.findPreference(AppSettings.DYNAMIC_VERTICAL_REFERENCE_POINT.getKey());
        this.bindListPreference(dynamicVerticalReferencePointPref, AppSettings.DYNAMIC_VERTICAL_REFERENCE_POINT, 2130903049);
        AdvancedListPreference clickOutsideSecondFingerPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_CLICK_OUTSIDE_SECOND_FINGER.getKey());
        this.bindListPreference(clickOutsideSecondFingerPref, AppSettings.TRACKER_CLICK_OUTSIDE_SECOND_FINGER, 2130903085);
        // For pro users, the entries and entry values are swapped to different arrays after
        // binding. The value already set by bindListPreference is not set again. The same swap is
        // repeated for the double-click and long-click lists.
        if (clickOutsideSecondFingerPref != null && ExperimentBuckets.isPro()) {
            clickOutsideSecondFingerPref.setEntries(2130903084);
            clickOutsideSecondFingerPref.setEntryValues(2130903086);
        }

        SwitchPreference enableTrackerMovePref = (SwitchPreference) this.findPreference(AppSettings.TRACKER_FLING.getKey());
        if (enableTrackerMovePref != null) {
            // The fling switch is bound directly rather than through a helper: it gets the shared
            // changeListener, then its checked state from the stored boolean.
            enableTrackerMovePref.setOnPreferenceChangeListener(this.changeListener);
            enableTrackerMovePref.setChecked(AppSettings.TRACKER_FLING.getBoolean(this.preferences));
        }

        AdvancedListPreference moveTrackerAppearancePref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_FLING_EFFECT.getKey());
        this.bindListPreference(moveTrackerAppearancePref, AppSettings.TRACKER_FLING_EFFECT, 2130903095);
        AdvancedListPreference trackerClickOutsideBehaviourPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_CLICK_OUTSIDE.getKey());
        this.bindListPreference(trackerClickOutsideBehaviourPref, AppSettings.TRACKER_CLICK_OUTSIDE, 2130903087);
        AdvancedListPreference autoClickPointerBehaviourPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_DOUBLE_CLICK.getKey());
        this.bindListPreference(autoClickPointerBehaviourPref, AppSettings.TRACKER_DOUBLE_CLICK, 2130903092);
        if (autoClickPointerBehaviourPref != null && ExperimentBuckets.isPro()) {
            autoClickPointerBehaviourPref.setEntries(2130903091);
            autoClickPointerBehaviourPref.setEntryValues(2130903093);
        }

        AdvancedListPreference trackerLongClickPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_LONG_CLICK.getKey());
        this.bindListPreference(trackerLongClickPref, AppSettings.TRACKER_LONG_CLICK, 2130903100);
        if (trackerLongClickPref != null && ExperimentBuckets.isPro()) {
            trackerLongClickPref.setEntries(2130903099);
            trackerLongClickPref.setEntryValues(2130903101);
        }

        AdvancedListPreference trackerLongClickAndDragPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_LONG_CLICK_AND_DRAG.getKey());
        this.bindListPreference(trackerLongClickAndDragPref, AppSettings.TRACKER_LONG_CLICK_AND_DRAG, 2130903097);
        // Looked up before the automatic-click list, so that the switch below can show or hide it.
        this.tipsPreference = this.findPreference("TRACKER_AUTOMATIC_CLICK_PREF_TIPS");
        AdvancedListPreference autoClickPref = (AdvancedListPreference) this.findPreference(AppSettings.TRACKER_AUTOMATIC_CLICK.getKey());
        this.bindListPreference(autoClickPref, AppSettings.TRACKER_AUTOMATIC_CLICK, 2130903081);
        int trackerAutomaticClickIndex;
        if (autoClickPref != null) {
            // A missing value counts as "0"; a stored value that is not a whole number makes
            // parseInt throw NumberFormatException.
            String autoclickValue = AppSettings.TRACKER_AUTOMATIC_CLICK.getString(this.preferences);
            if (autoclickValue == null) {
                autoclickValue = "0";
            }

            trackerAutomaticClickIndex = Integer.parseInt(autoclickValue);
            // 0 and 2 hide the tip. 1 shows it with a fixed summary unless FLAVOR_CURSOR is set,
            // in which case its visibility is left as it was. Any other number also leaves it
            // unchanged. For example, a stored "1" with FLAVOR_CURSOR false makes the tip visible.
            switch (trackerAutomaticClickIndex) {
                case 0:
                    this.tipsPreference.setVisible(false);
                    break;
                case 1:
                    if (!UbikiTouchUtil.FLAVOR_CURSOR) {
                        this.tipsPreference.setVisible(true);
                        this.tipsPreference.setSummary(2131953075);
                    }
                    break;
                case 2:
                    this.tipsPreference.setVisible(false);
            }
        }

        // The glow strength bars use the same CompatHelper pattern; of these four, only the plain
        // glow strength bar is left active for non-pro users.
        IndicatorSeekBarPreference autoClickGlowStrengthPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.TRACKER_AUTO_CLICK_GLOW_STRENGTH.getKey());
        CompatHelper.bindSeekBarPreference(autoClickGlowStrengthPref, AppSettings.TRACKER_AUTO_CLICK_GLOW_STRENGTH, this.preferences, this.changeListener);
        IndicatorSeekBarPreference longClickGlowStrengthPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.TRACKER_LONG_CLICK_GLOW_STRENGTH.getKey());
        CompatHelper.bindSeekBarPreference(longClickGlowStrengthPref, AppSettings.TRACKER_LONG_CLICK_GLOW_STRENGTH, this.preferences, this.changeListener);
        IndicatorSeekBarPreference clickGlowStrengthPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.TRACKER_CLICK_GLOW_STRENGTH.getKey());
        CompatHelper.bindSeekBarPreference(clickGlowStrengthPref, AppSettings.TRACKER_CLICK_GLOW_STRENGTH, this.preferences, this.changeListener);
        IndicatorSeekBarPreference glowStrengthSeekbar = (IndicatorSeekBarPreference) this.findPreference(AppSettings.TRACKER_GLOW_STRENGTH.getKey());
        CompatHelper.bindSeekBarPreference(glowStrengthSeekbar, AppSettings.TRACKER_GLOW_STRENGTH, this.preferences, this.changeListener);

        // Runs after all bindings, so deactivated controls still carry their stored values. This
        // block leaves active the move sensitivities, delays, ring colors, plain glow strength,
        // trail, click and fling effect lists, countdown appearance, click-outside, double-click
        // and vertical reference lists, and the fling switch.
        if (!ExperimentBuckets.isPro()) {
            ViewClickDispatcher dispatcher = this.deactivationListener;
            if (cursorPointerSizePref != null) {
                cursorPointerSizePref.deactivate(dispatcher);
            }

            if (cursorSizePref != null) {
                cursorSizePref.deactivate(dispatcher);
            }

            if (cursorRegularColorPref != null) {
                cursorRegularColorPref.deactivate(dispatcher);
            }

            if (cursorClickColorPref != null) {
                cursorClickColorPref.deactivate(dispatcher);
            }

            if (cursorLongClickColorPref != null) {
                cursorLongClickColorPref.deactivate(dispatcher);
            }

            if (cursorAutoClickColorPref != null) {
                cursorAutoClickColorPref.deactivate(dispatcher);
            }

            if (pointerAppearancePref != null) {
                pointerAppearancePref.deactivate(dispatcher);
            }

            if (pointerRegularColorPref != null) {
                pointerRegularColorPref.deactivate(dispatcher);
            }

            if (pointerClickColorPref != null) {
                pointerClickColorPref.deactivate(dispatcher);
            }

            if (pointerLongClickColorPref != null) {
                pointerLongClickColorPref.deactivate(dispatcher);
            }

            if (pointerAutoClickColorPref != null) {
                pointerAutoClickColorPref.deactivate(dispatcher);
            }

            if (trackerMenuColorPref != null) {
                trackerMenuColorPref.deactivate(dispatcher);
            }

            if (trackerLongClickPref != null) {
                trackerLongClickPref.deactivate(dispatcher);
            }

            if (trackerLongClickAndDragPref != null) {
                trackerLongClickAndDragPref.deactivate(dispatcher);
            }

            if (pointerRegularGlowColorPref != null) {
                pointerRegularGlowColorPref.deactivate(dispatcher);
            }

            if (pointerClickGlowColorPref != null) {
                pointerClickGlowColorPref.deactivate(dispatcher);
            }

            if (pointerLongClickGlowColorPref != null) {
                pointerLongClickGlowColorPref.deactivate(dispatcher);
            }

            if (pointerAutoClickGlowColorPref != null) {
                pointerAutoClickGlowColorPref.deactivate(dispatcher);
            }

            if (clickGlowStrengthPref != null) {
                clickGlowStrengthPref.deactivate(dispatcher);
            }

            if (longClickGlowStrengthPref != null) {
                longClickGlowStrengthPref.deactivate(dispatcher);
            }

            if (autoClickGlowStrengthPref != null) {
                autoClickGlowStrengthPref.deactivate(dispatcher);
            }

            if (autoClickPref != null) {
                autoClickPref.deactivate(dispatcher);
            }
        }

    }

    /**
     * Does nothing for a null control. Otherwise it registers a MultiTypeHolder for changes and a
     * click listener numbered 7, then selects the stored string with setValue. The array named by
     * entryValuesResID is loaded from resources; an id that does not resolve makes getStringArray
     * throw Resources.NotFoundException.
     */
    public final void bindListPreference(AdvancedListPreference listPreference, AppSettings setting, int entryValuesResID) {
        if (listPreference != null) {
            listPreference.setOnPreferenceChangeListener(new MultiTypeHolder(this, listPreference, 24));
            listPreference.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 7));
            String preferenceValue = setting.getString(this.preferences);
            listPreference.setValue(preferenceValue);
            String[] entryValuesArray = this.getResources().getStringArray(entryValuesResID);

            for(int i = 0; i < entryValuesArray.length && !entryValuesArray[i].equals(preferenceValue); ++i) {
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass runs first. The extra entries are added only for non-pro users, and only
        // on the screen keyed settings_cursor_key.
        super.onCreate(bundle);
        if (!ExperimentBuckets.isPro() && this.getPreferenceScreen().getKey().equals("settings_cursor_key")) {
            int clickCount = PreferencesUtil.readIntPref(0, "CLICK_COUNT");
            // The counter appears only while fewer than 250 clicks are stored; at 250 or more
            // nothing is added and counterPreference stays null.
            if (clickCount < 250) {
                this.counterPreference = new CounterPreference(this.context);
                this.counterPreference.setSummary(2131952108);
                this.counterPreference.setIcon(2131231180);
                this.getPreferenceScreen().addPreference(this.counterPreference);
                // The order is set after adding the entry; order -1 sorts it ahead of entries with
                // a higher order, and the tips entry below gets the same order.
                this.counterPreference.setOrder(-1);
                this.counterPreference.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 1));
            }

            // The tips entry is added whenever this non-pro branch runs, regardless of the click
            // count.
            TipsPreference prefsTipsCategory = new TipsPreference(this.context);
            prefsTipsCategory.setTitle(2131952711);
            prefsTipsCategory.setSummary(2131953404);
            prefsTipsCategory.setIcon(2131231180);
            this.getPreferenceScreen().addPreference(prefsTipsCategory);
            prefsTipsCategory.setOrder(-1);
            prefsTipsCategory.setOnPreferenceClickListener(new SettingsPreferenceListener3(this, 2));
        }

    }

    @Override
    public final void onResume() {
        // Refreshing after super.onResume keeps the counter current each time the fragment
        // resumes.
        super.onResume();
        this.onPreferencesReady();
    }
}
