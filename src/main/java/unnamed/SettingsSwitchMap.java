/*
 * Builds a table from each AppSettings constant's ordinal to a fixed case number, so code can
 * switch on AppSettings values through small stable integers. The array is sized to the enum's
 * constant count, so every ordinal is a valid index, and constants not assigned below keep the
 * default 0. Each assignment sits in its own try block catching NoSuchFieldError, which Java
 * raises when a referenced enum constant is absent from the class loaded at runtime. One missing
 * constant therefore leaves its slot at 0 without stopping the remaining entries or failing class
 * initialization.
 */
package unnamed;

import eu.galsano.preference.AppSettings;

public abstract class SettingsSwitchMap {
    /**
     * The index is the ordinal and the value is the case number. For example, if
     * CURSOR_LONG_PRESS_SOUND had ordinal 7, entry 7 would hold 1. Numbers are assigned in the
     * order of this block, independent of the ordinals.
     */
    public static final int[] $SwitchMap$eu$galsano$preference$AppSettings = new int[AppSettings.values().length];

    static {
        try {
            // Numbering starts at 1 because 0 marks a constant with no entry.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_LONG_PRESS_SOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_SHORT_PRESS_SOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Slider layout settings take 3 and 4, and the seven color settings that follow take 5
            // through 11 in sequence.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_ORIENTATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_POSITION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_COLOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_BACKGROUND_COLOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PROGRESS_BAR_COLOR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.LABEL_BACKGROUND_COLOR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_LABEL_COLOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.THUMB_COLOR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_ICON_COLOR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Each number is used exactly once across the table, so a case label identifies
            // exactly one setting.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.FEEDBACK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_CLOSE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_LABEL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // The button toggles 15 and 16 come before their positions 17 and 18, with brightness
            // and volume interleaved, so the numbers do not group by slider.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.VOLUME_SLIDER_SELECTION_BUTTON.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Renumbering any entry changes which case that setting reaches in every switch that
            // reads this table.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_INTERACTION_DELAY.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // Recent-apps vibration settings alternate a follow-system flag and a period for
            // short, long and double press, giving 21 to 26.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_ROWS_COUNT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_COLS_COUNT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_ICON_SIZE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The clear-all and current-app toggles take 30 and 31, just before the recent-apps
            // sounds.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_SHOW_CLEAR_ALL.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_SHOW_CURRENT_APP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // Recent-apps sounds take 32 to 34, apart from the cursor sounds at 1 and 2.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_PRESS_SOUND.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_SHORT_PRESS_SOUND.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_POSITION.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Click actions come in three families of three: plain 36 to 38, root 39 to 41 and
            // Shizuku 42 to 44, each in click, long-click, double-click order.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_CLICK.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_CLICK.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_CLICK.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_CLICK_ROOT.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_CLICK_ROOT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_CLICK_ROOT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_CLICK_SHIZUKU.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_LONG_CLICK_SHIZUKU.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RECENT_APPS_DOUBLE_CLICK_SHIZUKU.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // Menu sounds take 45 and 46, and the trigger sounds add a double-click entry, ending
            // at 49.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_LONG_PRESS_SOUND.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_SHORT_PRESS_SOUND.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_LONG_PRESS_SOUND.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_SHORT_PRESS_SOUND.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // 49 is the highest case number, and a constant added to AppSettings without a line
            // here keeps 0.
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_DOUBLE_CLICK_SOUND.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
    }
}
