/*
 * Builds a lookup array with one slot per AppSettings constant. Seven sound-related settings get
 * the case numbers 1 to 7 by their ordinal, and every other constant keeps 0. Each assignment sits
 * in its own try block. If a constant is missing at run time, NoSuchFieldError is raised, and only
 * that constant's slot stays 0 while the rest are still filled.
 */
package unnamed;

import eu.galsano.preference.AppSettings;

// Maps the sound-related AppSettings entries to switch case indices.
public abstract class AppSettingsSwitchMap2 {
    /**
     * Index this with setting.ordinal(). For example, CURSOR_LONG_PRESS_SOUND yields 6, and any
     * unlisted setting yields 0.
     */
    public static final int[] $SwitchMap$eu$galsano$preference$AppSettings = new int[AppSettings.values().length];

    static {
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_LONG_PRESS_SOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_SHORT_PRESS_SOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_LONG_PRESS_SOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_SHORT_PRESS_SOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_DOUBLE_CLICK_SOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_LONG_PRESS_SOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_SHORT_PRESS_SOUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
