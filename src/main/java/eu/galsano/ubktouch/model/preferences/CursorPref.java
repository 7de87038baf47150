/*
 * Defines, for every cursor and tracker setting, the key string it is stored under, its default
 * and, for choice settings, the int codes its values stand for, and keeps one cached value per
 * setting. Reads come from PreferencesUtil.get, which is given the setting's key and default.
 * Updates come from setPref, which matches a key against these constants and takes the new value
 * out of an Intent with AllPref.val. Colors, sizes, delays, sensitivities, sounds and vibration
 * periods are cached as Integer and on/off switches as Boolean. Choice settings are cached as
 * decimal Strings such as "1", whose values line up with the int code constants. Many defaults are
 * declared as other defaults, so one edit can change several settings at once.
 */
package eu.galsano.ubktouch.model.preferences;

import unnamed.PreferencesUtil;

import android.content.Intent;

import unnamed.Prefs;

/**
 * Holds the cursor and tracker preferences. Each field stays null until its getter first reads
 * Prefs, and after that the cached value is returned without another read. Only setPref, which
 * overwrites one field, and resetAll, which clears them all, change a cached value. A new
 * preference needs a field, a getter, a line in resetAll and a branch in setPref, or it will keep
 * a stale value.
 */
public class CursorPref {
    /**
     * Bounds for the cursor size. getCursorSize and setPref cache whatever value they receive, so
     * no value is checked against these bounds anywhere in this class.
     */
    public static final int CURSOR_SIZE_MIN = 48;
    public static final int CURSOR_SIZE_MAX = 200;
    /**
     * Derived from the minimum with integer division: 48 + 48 / 2 = 48 + 24 = 72. Changing
     * CURSOR_SIZE_MIN moves this default as well. With an odd minimum such as 49 the result is 49
     * + 24 = 73, not exactly one and a half times the minimum.
     */
    public static final int CURSOR_SIZE_DEFAULT = CURSOR_SIZE_MIN + CURSOR_SIZE_MIN / 2;

    /**
     * Default for CURSOR_POINTER_SIZE_PREF. Unlike the cursor size, it has no min or max constants
     * in this class.
     */
    public static final int CURSOR_POINTER_SIZE_DEFAULT = 32;

    /**
     * Bounds for CURSOR_DELAY_PREF, with the default 5000 inside 200..10_000. Like the size
     * bounds, getCursorDelay and setPref do not apply them.
     */
    public static final int CURSOR_DELAY_MIN = 200;
    public static final int CURSOR_DELAY_MAX = 10_000;
    public static final int CURSOR_DELAY_DEFAULT = 5000;

    /**
     * Default for CURSOR_LONG_CLICK_DELAY_PREF, which has no range constants of its own here.
     */
    public static final int CURSOR_LONG_CLICK_DELAY_DEFAULT = 600;

    /**
     * Choice settings like this one store a decimal String code rather than an int, so the default
     * is "1" and getCursorClickEffect returns a String.
     */
    public static final String CURSOR_CLICK_EFFECT_PREF = "CURSOR_CLICK_EFFECT_PREF";
    public static final String CURSOR_CLICK_EFFECT_DEFAULT = "1";

    public static final String TRACKER_CLICK_EFFECT_PREF = "TRACKER_CLICK_EFFECT_PREF";
    public static final String TRACKER_CLICK_EFFECT_DEFAULT = "1";


    /**
     * The String default "1" has the same value as TRACKER_LONG_CLICK_AND_DRAG_DRAG, and "0"
     * matches TRACKER_LONG_CLICK_AND_DRAG_NONE. The cached field holds the String, so comparing it
     * with these int codes needs a conversion first.
     */
    public static final String TRACKER_LONG_CLICK_AND_DRAG_PREF = "TRACKER_LONG_CLICK_AND_DRAG_PREF";
    public static final String TRACKER_LONG_CLICK_AND_DRAG_DEFAULT = "1";
    public static final int TRACKER_LONG_CLICK_AND_DRAG_NONE = 0;
    /**
     * Private, so only code in this class can name the value 1 this way, while outside code sees
     * only the public NONE code.
     */
    private static final int TRACKER_LONG_CLICK_AND_DRAG_DRAG = 1;

    public static final String TRACKER_LONG_CLICK_PREF = "TRACKER_LONG_CLICK_PREF";
    /**
     * Default "2" has the value of TRACKER_LONG_CLICK_LONG_CLICK, which is declared further down
     * with the other codes of this setting, 0 to 4.
     */
    public static final String TRACKER_LONG_CLICK_DEFAULT = "2";


    public static final String TRACKER_AUTOMATIC_CLICK_PREF = "TRACKER_AUTOMATIC_CLICK_PREF";
    /**
     * A key with no field, getter or setPref branch in this class, so CursorPref neither caches
     * nor resets anything stored under it.
     */
    public static final String TRACKER_AUTOMATIC_CLICK_PREF_TIPS = "TRACKER_AUTOMATIC_CLICK_PREF_TIPS";
    /**
     * Default "0" has the value of TRACKER_AUTOMATIC_CLICK_NONE. setPref passes the literal "0"
     * for this key instead of this constant.
     */
    public static final String TRACKER_AUTOMATIC_CLICK_DEFAULT = "0";
    public static final int TRACKER_AUTOMATIC_CLICK_NONE = 0;
    public static final int TRACKER_AUTOMATIC_CLICK_FIRST_RELEASE = 1;
    public static final int TRACKER_AUTOMATIC_CLICK_EACH_MOVE = 2;

    public static final String DYNAMIC_VERTICAL_REFERENCE_POINT_PREF = "DYNAMIC_VERTICAL_REFERENCE_POINT_PREF";
    /**
     * Default "0" has the value of DYNAMIC_VERTICAL_REFERENCE_POINT_BOTTOM_SCREEN among the codes
     * 0 to 2.
     */
    public static final String DYNAMIC_VERTICAL_REFERENCE_POINT_DEFAULT = "0";
    public static final int DYNAMIC_VERTICAL_REFERENCE_POINT_BOTTOM_SCREEN = 0;
    public static final int DYNAMIC_VERTICAL_REFERENCE_POINT_ORIG = 1;
    public static final int DYNAMIC_VERTICAL_REFERENCE_POINT_TOP_SCREEN = 2;

    public static final String TRACKER_FLING_PREF = "TRACKER_FLING_PREF";
    /**
     * A Boolean setting, so getTrackerFling returns Boolean. setPref passes the literal false,
     * which has the same value as this default.
     */
    public static final boolean TRACKER_FLING_DEFAULT = false;

    public static final String TRACKER_FLING_EFFECT_PREF = "TRACKER_FLING_EFFECT_PREF";
    /**
     * Default "1" has the value of TRACKER_FLING_EFFECT_OVERSHOOT.
     */
    public static final String TRACKER_FLING_EFFECT_DEFAULT = "1";
    public static final int TRACKER_FLING_EFFECT_NONE = 0;
    public static final int TRACKER_FLING_EFFECT_OVERSHOOT = 1;

    public static final String CURSOR_CLICK_COLOR_PREF = "CURSOR_CLICK_COLOR_PREF";
    /**
     * Colors are kept as int values in Integer fields. TRACKER_CLICK_COLOR_DEFAULT is declared as
     * this constant, so changing it changes both the cursor and the tracker click default.
     */
    public static final int CURSOR_CLICK_COLOR_DEFAULT = 0x7d009688;

    public static final String CURSOR_LONG_CLICK_COLOR_PREF = "CURSOR_LONG_CLICK_COLOR_PREF";
    /**
     * CURSOR_AUTO_CLICK_COLOR_DEFAULT and TRACKER_LONG_CLICK_COLOR_DEFAULT are declared as this
     * constant and follow any change to it.
     */
    public static final int CURSOR_LONG_CLICK_COLOR_DEFAULT = 0x7dff9800;

    public static final String CURSOR_AUTO_CLICK_COLOR_PREF = "CURSOR_AUTO_CLICK_COLOR_PREF";
    public static final int CURSOR_AUTO_CLICK_COLOR_DEFAULT = CURSOR_LONG_CLICK_COLOR_DEFAULT;

    public static final String CURSOR_COLOR_PREF = "CURSOR_COLOR_PREF";
    public static final int CURSOR_COLOR_DEFAULT = 0x7dceceff;

    public static final String CURSOR_RING_COLOR_PREF = "CURSOR_RING_COLOR_PREF";
    /**
     * The ring click, long click and auto click defaults that follow are each declared as this
     * constant, so all four ring colors start out equal.
     */
    public static final int CURSOR_RING_COLOR_DEFAULT = 0xffffffff;

    public static final String CURSOR_RING_CLICK_COLOR_PREF = "CURSOR_RING_CLICK_COLOR_PREF";
    public static final int CURSOR_RING_CLICK_COLOR_DEFAULT = CURSOR_RING_COLOR_DEFAULT;

    public static final String CURSOR_RING_LONG_CLICK_COLOR_PREF = "CURSOR_RING_LONG_CLICK_COLOR_PREF";
    public static final int CURSOR_RING_LONG_CLICK_COLOR_DEFAULT = CURSOR_RING_COLOR_DEFAULT;

    public static final String CURSOR_RING_AUTO_CLICK_COLOR_PREF = "CURSOR_RING_AUTO_CLICK_COLOR_PREF";
    public static final int CURSOR_RING_AUTO_CLICK_COLOR_DEFAULT = CURSOR_RING_COLOR_DEFAULT;

    public static final String TRACKER_COLOR_PREF = "TRACKER_COLOR_PREF";
    /**
     * Same value as CURSOR_COLOR_DEFAULT and TRACKER_COLOR_MENU_DEFAULT, but written as a separate
     * literal, so changing one of the three leaves the other two as they are.
     */
    public static final int TRACKER_COLOR_DEFAULT = 0x7dceceff;

    public static final String TRACKER_COLOR_AUTO_CLICK_PREF = "TRACKER_COLOR_AUTO_CLICK_PREF";
    public static final int TRACKER_COLOR_AUTO_CLICK_DEFAULT = 0x7d4cff00;

    public static final String TRACKER_COLOR_MENU_PREF = "TRACKER_COLOR_MENU_PREF";
    public static final int TRACKER_COLOR_MENU_DEFAULT = 0x7dceceff;

    public static final String TRACKER_CLICK_COLOR_PREF = "TRACKER_CLICK_COLOR_PREF";
    public static final int TRACKER_CLICK_COLOR_DEFAULT = CURSOR_CLICK_COLOR_DEFAULT;

    public static final String TRACKER_GLOW_COLOR_PREF = "TRACKER_GLOW_COLOR_PREF";
    /**
     * Glow color for the plain tracker state. The click, long click and auto click glow color
     * defaults below are all declared as this constant.
     */
    public static final int TRACKER_GLOW_COLOR_DEFAULT = 0xffffffff;

    public static final String TRACKER_CLICK_GLOW_COLOR_PREF = "TRACKER_CLICK_GLOW_COLOR_PREF";
    public static final int TRACKER_CLICK_GLOW_COLOR_DEFAULT = TRACKER_GLOW_COLOR_DEFAULT;

    public static final String TRACKER_GLOW_STRENGTH_PREF = "TRACKER_GLOW_STRENGTH_PREF";
    /**
     * Each of the three state-specific glow strength defaults below refers to this one, so all
     * four start at 15.
     */
    public static final int TRACKER_GLOW_STRENGTH_DEFAULT = 15;

    public static final String TRACKER_CLICK_GLOW_STRENGTH_PREF = "TRACKER_CLICK_GLOW_STRENGTH_PREF";
    public static final int TRACKER_CLICK_GLOW_STRENGTH_DEFAULT = TRACKER_GLOW_STRENGTH_DEFAULT;

    public static final String TRACKER_LONG_CLICK_GLOW_COLOR_PREF = "TRACKER_LONG_CLICK_GLOW_COLOR_PREF";
    public static final int TRACKER_LONG_CLICK_GLOW_COLOR_DEFAULT = TRACKER_GLOW_COLOR_DEFAULT;

    public static final String TRACKER_LONG_CLICK_GLOW_STRENGTH_PREF = "TRACKER_LONG_CLICK_GLOW_STRENGTH_PREF";
    public static final int TRACKER_LONG_CLICK_GLOW_STRENGTH_DEFAULT = TRACKER_GLOW_STRENGTH_DEFAULT;

    public static final String TRACKER_AUTO_CLICK_GLOW_COLOR_PREF = "TRACKER_AUTO_CLICK_GLOW_COLOR_PREF";
    public static final int TRACKER_AUTO_CLICK_GLOW_COLOR_DEFAULT = TRACKER_GLOW_COLOR_DEFAULT;

    public static final String TRACKER_AUTO_CLICK_GLOW_STRENGTH_PREF = "TRACKER_AUTO_CLICK_GLOW_STRENGTH_PREF";
    public static final int TRACKER_AUTO_CLICK_GLOW_STRENGTH_DEFAULT = TRACKER_GLOW_STRENGTH_DEFAULT;

    public static final String TRACKER_LONG_CLICK_COLOR_PREF = "TRACKER_LONG_CLICK_COLOR_PREF";
    public static final int TRACKER_LONG_CLICK_COLOR_DEFAULT = CURSOR_LONG_CLICK_COLOR_DEFAULT;

    public static final String CURSOR_TRAIL_EFFECT_PREF = "CURSOR_TRAIL_EFFECT_PREF";
    /**
     * Default "1" has the value of CURSOR_TRAIL_EFFECT_CONFIG_ORIG among the codes 0 to 2.
     */
    public static final String CURSOR_TRAIL_EFFECT_DEFAULT = "1";
    public static final int CURSOR_TRAIL_EFFECT_CONFIG_NONE = 0;
    public static final int CURSOR_TRAIL_EFFECT_CONFIG_ORIG = 1;
    public static final int CURSOR_TRAIL_EFFECT_CONFIG_REACHABILITY = 2;

    public static final String CURSOR_POINTER_APPEARANCE_PREF = "CURSOR_POINTER_APPEARANCE_PREF";
    public static final String CURSOR_POINTER_APPEARANCE_DEFAULT = "0";

    /**
     * The two size keys have no default beside them; their defaults are CURSOR_SIZE_DEFAULT and
     * CURSOR_POINTER_SIZE_DEFAULT at the top of the class.
     */
    public static final String CURSOR_SIZE_PREF = "CURSOR_SIZE_PREF";

    public static final String CURSOR_POINTER_SIZE_PREF = "CURSOR_POINTER_SIZE_PREF";


    /**
     * The short-press group pairs each key with an int or boolean default, mirroring the
     * long-press group below, whose vibrate period default is 15 instead of 0.
     */
    public static final String CURSOR_SHORT_PRESS_VIBRATE_PERIOD_PREF = "CURSOR_SHORT_PRESS_VIBRATE_PERIOD_PREF";
    public static final int CURSOR_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT = 0;

    public static final String CURSOR_SHORT_PRESS_SOUND_PREF = "CURSOR_SHORT_PRESS_SOUND_PREF";
    public static final int CURSOR_SHORT_PRESS_SOUND_DEFAULT = 0;

    public static final String CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF = "CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF";
    public static final boolean CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT = false;


    /**
     * The constant name says LONG_PRESS, but the stored key string is
     * CURSOR_VIBRATE_FOLLOW_SYSTEM_PREF. Changing the string makes PreferencesUtil look under a
     * different key, so values already stored under this one would no longer be read.
     */
    public static final String CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF = "CURSOR_VIBRATE_FOLLOW_SYSTEM_PREF";
    public static final boolean CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT = false;

    /**
     * Same split between name and string: the stored key is CURSOR_VIBRATE_PERIOD_PREF, and
     * editing it has the same effect on values already stored.
     */
    public static final String CURSOR_LONG_PRESS_VIBRATE_PERIOD_PREF = "CURSOR_VIBRATE_PERIOD_PREF";
    public static final int CURSOR_LONG_PRESS_VIBRATE_PERIOD_DEFAULT = 15;

    public static final String CURSOR_LONG_PRESS_SOUND_PREF = "CURSOR_LONG_PRESS_SOUND_PREF";
    public static final int CURSOR_LONG_PRESS_SOUND_DEFAULT = 0;

    /**
     * The defaults for both delay keys are CURSOR_DELAY_DEFAULT and
     * CURSOR_LONG_CLICK_DELAY_DEFAULT near the top of the class.
     */
    public static final String CURSOR_DELAY_PREF = "CURSOR_DELAY_PREF";

    public static final String CURSOR_LONG_CLICK_DELAY_PREF = "CURSOR_LONG_CLICK_DELAY_PREF";

    public static final String HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF = "HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF";
    /**
     * Horizontal and vertical sensitivity have separate keys and defaults, 250 and 280, and are
     * cached in separate fields.
     */
    public static final int HORIZONTAL_CURSOR_MOVE_SENSITIVITY_DEFAULT = 250;

    public static final  String VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF = "VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF";
    public static final int VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT = 280;

    public static final String TRACKER_CLICK_OUTSIDE_PREF = "TRACKER_CLICK_OUTSIDE_PREF";
    /**
     * Default "0" has the value of TRACKER_CLICK_OUTSIDE_NONE, which is private, while the CLOSE
     * code 1 is public.
     */
    public static final String TRACKER_CLICK_OUTSIDE_DEFAULT = "0";
    private static final int TRACKER_CLICK_OUTSIDE_NONE = 0;
    public static final int TRACKER_CLICK_OUTSIDE_CLOSE = 1;

    public static final String TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF = "TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF";
    /**
     * Default "1" has the value of TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CLOSE among the codes 0 to
     * 2.
     */
    public static final String TRACKER_CLICK_OUTSIDE_SECOND_FINGER_DEFAULT = "1";
    private static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_NONE = 0;
    public static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CLOSE = 1;
    public static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_MENU = 2;

    public static final String TRACKER_DOUBLE_CLICK_PREF = "TRACKER_DOUBLE_CLICK_PREF";
    /**
     * Default "0" has the value of TRACKER_DOUBLE_CLICK_NONE among the codes 0 to 3.
     */
    public static final String TRACKER_DOUBLE_CLICK_DEFAULT = "0";
    public static final int TRACKER_DOUBLE_CLICK_NONE = 0;
    public static final int TRACKER_DOUBLE_CLICK_DOUBLE_CLICK = 1;
    public static final int TRACKER_DOUBLE_CLICK_REMOVE_CURSOR = 2;
    public static final int TRACKER_DOUBLE_CLICK_MENU = 3;

    public static final String TRACKER_COUNTDOWN_APPEARANCE_PREF = "TRACKER_COUNTDOWN_APPEARANCE_PREF";
    /**
     * Default "1" has the value of TRACKER_COUNTDOWN_APPEARANCE_DOTS among the codes 0 to 2.
     */
    public static final String TRACKER_COUNTDOWN_APPEARANCE_DEFAULT = "1";
    public static final int TRACKER_COUNTDOWN_APPEARANCE_NONE = 0;
    public static final int TRACKER_COUNTDOWN_APPEARANCE_DOTS = 1;
    public static final int TRACKER_COUNTDOWN_APPEARANCE_NUMBERS = 2;

    /**
     * Codes for TRACKER_LONG_CLICK_PREF, kept apart from its key, whose String default "2" matches
     * TRACKER_LONG_CLICK_LONG_CLICK.
     */
    public static final int TRACKER_LONG_CLICK_NONE = 0;
    public static final int TRACKER_LONG_CLICK_CLICK = 1;
    public static final int TRACKER_LONG_CLICK_LONG_CLICK = 2;
    public static final int TRACKER_LONG_CLICK_REMOVE_CURSOR = 3;
    public static final int TRACKER_LONG_CLICK_MENU = 4;
    /**
     * No field, getter or setPref branch in this class uses this key or the default below it.
     */
    @Deprecated
    public static final String CURSOR_TRAIL_SWITCH_PREF = "CURSOR_TRAIL_SWITCH_PREF";
    @Deprecated
    public static final boolean CURSOR_TRAIL_SWITCH_DEFAULT = true;

    /**
     * Cache fields use boxed types because null marks a setting that has not been read yet, and a
     * primitive int or boolean has no such state.
     */
    private Integer cursorPointerSize;
    private Integer cursorSize;
    private Integer cursorDelay;
    private Integer cursorLongClickDelay;
    private Integer horizontalCursorMoveSensitivity;
    private Integer verticalMoveSensitivity;

    /**
     * Sound and vibration caches. The two Boolean fields here and trackerFling are the only
     * Boolean caches in the class.
     */
    private Integer cursorShortPressVibratePeriod;
    private Integer cursorLongPressVibratePeriod;
    private Integer cursorShortPressSound;
    private Integer cursorLongPressSound;
    private Boolean cursorShortPressVibrateFollowSystem;
    private Boolean cursorLongPressVibrateFollowSystem;

    /**
     * Choice settings cached as Strings, filled either by a getter with a String default or by
     * AllPref.val in setPref.
     */
    private String trackerDoubleClick;
    private String trackerClickOutside;
    private String trackerClickOutsideSecondFinger;
    private String cursorPointerAppearance;
    private String cursorTrailEffect;
    private String trackerCountdownAppearance;

    /**
     * Color caches. Each getter and its setPref branch pass the same int default constant.
     */
    private Integer cursorColor;
    private Integer cursorClickColor;
    private Integer cursorLongClickColor;
    private Integer cursorAutoClickColor;
    private Integer cursorRingColor;
    private Integer cursorRingClickColor;
    private Integer cursorRingLongClickColor;
    private Integer cursorRingAutoClickColor;
    private Integer trackerColor;
    private Integer trackerColorAutoClick;
    private Integer trackerColorMenu;
    private Integer trackerClickColor;
    private Integer trackerLongClickColor;

    /**
     * Mixed group: six String choice caches plus trackerFling, the one Boolean switch for the
     * tracker.
     */
    private String cursorClickEffect;
    private String trackerClickEffect;
    private String trackerLongClick;
    private String trackerLongClickAndDrag;
    private String trackerAutoClickPref;
    private String dynamicVerticalReferencePoint;
    private String trackerFlingEffect;
    private Boolean trackerFling;

    /**
     * Glow color and strength caches in pairs for the plain, click, long click and auto click
     * tracker states, each pair with its own two keys.
     */
    private Integer trackerGlowColor;
    private Integer trackerGlowStrength;

    private Integer trackerClickGlowColor;
    private Integer trackerClickGlowStrength;

    private Integer trackerLongClickGlowColor;
    private Integer trackerLongClickGlowStrength;

    private Integer trackerAutoClickGlowColor;
    private Integer trackerAutoClickGlowStrength;

    /**
     * Reads Prefs once and caches the result. The cast throws ClassCastException if the value
     * stored under the key is not an Integer. If the lookup yields null, nothing is cached and the
     * next call reads again. Every getter below follows this same pattern with its own key,
     * default and type.
     */
    public Integer getCursorAutoClickColor() {
        // Follows the chain CURSOR_AUTO_CLICK_COLOR_DEFAULT = CURSOR_LONG_CLICK_COLOR_DEFAULT, so
        // when nothing is stored this returns the same color as getCursorLongClickColor.
        if (cursorAutoClickColor == null) {
            cursorAutoClickColor = PreferencesUtil.get(CURSOR_AUTO_CLICK_COLOR_PREF, CURSOR_AUTO_CLICK_COLOR_DEFAULT);
        }
        return cursorAutoClickColor;
    }

    public Integer getCursorClickColor() {
        if (cursorClickColor == null) {
            cursorClickColor = PreferencesUtil.get(CURSOR_CLICK_COLOR_PREF, CURSOR_CLICK_COLOR_DEFAULT);
        }
        return cursorClickColor;
    }

    public String getCursorClickEffect() {
        if (cursorClickEffect == null) {
            cursorClickEffect = PreferencesUtil.get(CURSOR_CLICK_EFFECT_PREF, CURSOR_CLICK_EFFECT_DEFAULT);
        }
        return cursorClickEffect;
    }

    public Integer getCursorColor() {
        if (cursorColor == null) {
            cursorColor = PreferencesUtil.get(CURSOR_COLOR_PREF, CURSOR_COLOR_DEFAULT);
        }
        return cursorColor;
    }

    /**
     * Returns the value as read. A stored 50 or 20000 comes back unchanged, since CURSOR_DELAY_MIN
     * and CURSOR_DELAY_MAX are not applied. The default passed is 5000.
     */
    public Integer getCursorDelay() {
        if (cursorDelay == null) {
            cursorDelay = PreferencesUtil.get(CURSOR_DELAY_PREF, CURSOR_DELAY_DEFAULT);
        }
        return cursorDelay;
    }

    public Integer getCursorLongClickColor() {
        if (cursorLongClickColor == null) {
            cursorLongClickColor = PreferencesUtil.get(CURSOR_LONG_CLICK_COLOR_PREF, CURSOR_LONG_CLICK_COLOR_DEFAULT);
        }
        return cursorLongClickColor;
    }

    /**
     * Passes 600 as the fallback; there is no range check on this delay either.
     */
    public Integer getCursorLongClickDelay() {
        if (cursorLongClickDelay == null) {
            cursorLongClickDelay = PreferencesUtil.get(CURSOR_LONG_CLICK_DELAY_PREF, CURSOR_LONG_CLICK_DELAY_DEFAULT);
        }
        return cursorLongClickDelay;
    }

    public Integer getCursorLongPressSound() {
        if (cursorLongPressSound == null) {
            cursorLongPressSound = PreferencesUtil.get(CURSOR_LONG_PRESS_SOUND_PREF, CURSOR_LONG_PRESS_SOUND_DEFAULT);
        }
        return cursorLongPressSound;
    }

    public Boolean getCursorLongPressVibrateFollowSystem() {
        if (cursorLongPressVibrateFollowSystem == null) {
            // Reads under the key string CURSOR_VIBRATE_FOLLOW_SYSTEM_PREF, which the constant
            // name does not show.
            cursorLongPressVibrateFollowSystem = PreferencesUtil.get(CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF, CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
        }
        return cursorLongPressVibrateFollowSystem;
    }

    public Integer getCursorLongPressVibratePeriod() {
        if (cursorLongPressVibratePeriod == null) {
            // Reads under CURSOR_VIBRATE_PERIOD_PREF with default 15, whereas the short-press
            // period defaults to 0.
            cursorLongPressVibratePeriod = PreferencesUtil.get(CURSOR_LONG_PRESS_VIBRATE_PERIOD_PREF, CURSOR_LONG_PRESS_VIBRATE_PERIOD_DEFAULT);
        }
        return cursorLongPressVibratePeriod;
    }

    public String getCursorPointerAppearance() {
        if (cursorPointerAppearance == null) {
            // Returns the code as a String such as "0". A caller comparing it with int codes has
            // to convert it first.
            cursorPointerAppearance = PreferencesUtil.get(CURSOR_POINTER_APPEARANCE_PREF, CURSOR_POINTER_APPEARANCE_DEFAULT);
        }
        return cursorPointerAppearance;
    }

    public Integer getCursorPointerSize() {
        if (cursorPointerSize == null) {
            // Default 32. No bounds exist for the pointer size in this class.
            cursorPointerSize = PreferencesUtil.get(CURSOR_POINTER_SIZE_PREF, CURSOR_POINTER_SIZE_DEFAULT);
        }
        return cursorPointerSize;
    }

    public Integer getCursorRingAutoClickColor() {
        if (cursorRingAutoClickColor == null) {
            cursorRingAutoClickColor = PreferencesUtil.get(CURSOR_RING_AUTO_CLICK_COLOR_PREF, CURSOR_RING_AUTO_CLICK_COLOR_DEFAULT);
        }
        return cursorRingAutoClickColor;
    }

    public Integer getCursorRingClickColor() {
        if (cursorRingClickColor == null) {
            cursorRingClickColor = PreferencesUtil.get(CURSOR_RING_CLICK_COLOR_PREF, CURSOR_RING_CLICK_COLOR_DEFAULT);
        }
        return cursorRingClickColor;
    }

    public Integer getCursorRingColor() {
        if (cursorRingColor == null) {
            cursorRingColor = PreferencesUtil.get(CURSOR_RING_COLOR_PREF, CURSOR_RING_COLOR_DEFAULT);
        }
        return cursorRingColor;
    }

    public Integer getCursorRingLongClickColor() {
        if (cursorRingLongClickColor == null) {
            cursorRingLongClickColor = PreferencesUtil.get(CURSOR_RING_LONG_CLICK_COLOR_PREF, CURSOR_RING_LONG_CLICK_COLOR_DEFAULT);
        }
        return cursorRingLongClickColor;
    }

    public Integer getCursorShortPressSound() {
        if (cursorShortPressSound == null) {
            cursorShortPressSound = PreferencesUtil.get(CURSOR_SHORT_PRESS_SOUND_PREF, CURSOR_SHORT_PRESS_SOUND_DEFAULT);
        }
        return cursorShortPressSound;
    }

    public Boolean getCursorShortPressVibrateFollowSystem() {
        if (cursorShortPressVibrateFollowSystem == null) {
            cursorShortPressVibrateFollowSystem = PreferencesUtil.get(CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF, CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
        }
        return cursorShortPressVibrateFollowSystem;
    }

    public Integer getCursorShortPressVibratePeriod() {
        if (cursorShortPressVibratePeriod == null) {
            cursorShortPressVibratePeriod = PreferencesUtil.get(CURSOR_SHORT_PRESS_VIBRATE_PERIOD_PREF, CURSOR_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT);
        }
        return cursorShortPressVibratePeriod;
    }

    public Integer getCursorSize() {
        if (cursorSize == null) {
            // The default works out to 72 (see CURSOR_SIZE_DEFAULT). The result is not checked
            // against 48..200, so a stored 300 is returned as 300.
            cursorSize = PreferencesUtil.get(CURSOR_SIZE_PREF, CURSOR_SIZE_DEFAULT);
        }
        return cursorSize;
    }

    public String getCursorTrailEffect() {
        if (cursorTrailEffect == null) {
            cursorTrailEffect = PreferencesUtil.get(CURSOR_TRAIL_EFFECT_PREF, CURSOR_TRAIL_EFFECT_DEFAULT);
        }
        return cursorTrailEffect;
    }

    public String getDynamicVerticalReferencePoint() {
        if (dynamicVerticalReferencePoint == null) {
            // Default "0", the BOTTOM_SCREEN code, returned as a String.
            dynamicVerticalReferencePoint = PreferencesUtil.get(DYNAMIC_VERTICAL_REFERENCE_POINT_PREF, DYNAMIC_VERTICAL_REFERENCE_POINT_DEFAULT);
        }
        return dynamicVerticalReferencePoint;
    }

    public Integer getHorizontalCursorMoveSensitivity() {
        if (horizontalCursorMoveSensitivity == null) {
            horizontalCursorMoveSensitivity = PreferencesUtil.get(HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF, HORIZONTAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
        }
        return horizontalCursorMoveSensitivity;
    }

    public Integer getTrackerAutoClickGlowColor() {
        if (trackerAutoClickGlowColor == null) {
            trackerAutoClickGlowColor = PreferencesUtil.get(TRACKER_AUTO_CLICK_GLOW_COLOR_PREF, TRACKER_AUTO_CLICK_GLOW_COLOR_DEFAULT);
        }
        return trackerAutoClickGlowColor;
    }

    public Integer getTrackerAutoClickGlowStrength() {
        if (trackerAutoClickGlowStrength == null) {
            trackerAutoClickGlowStrength = PreferencesUtil.get(TRACKER_AUTO_CLICK_GLOW_STRENGTH_PREF, TRACKER_AUTO_CLICK_GLOW_STRENGTH_DEFAULT);
        }
        return trackerAutoClickGlowStrength;
    }

    public String getTrackerAutoClickPref() {
        if (trackerAutoClickPref == null) {
            // Field and getter say AutoClickPref while the key constant is
            // TRACKER_AUTOMATIC_CLICK_PREF. The related _TIPS key is not read here.
            trackerAutoClickPref = PreferencesUtil.get(TRACKER_AUTOMATIC_CLICK_PREF, TRACKER_AUTOMATIC_CLICK_DEFAULT);
        }
        return trackerAutoClickPref;
    }

    public Integer getTrackerClickColor() {
        if (trackerClickColor == null) {
            // Through TRACKER_CLICK_COLOR_DEFAULT = CURSOR_CLICK_COLOR_DEFAULT, this falls back to
            // the cursor click color.
            trackerClickColor = PreferencesUtil.get(TRACKER_CLICK_COLOR_PREF, TRACKER_CLICK_COLOR_DEFAULT);
        }
        return trackerClickColor;
    }


    public String getTrackerClickEffect() {
        if (trackerClickEffect == null) {
            trackerClickEffect = PreferencesUtil.get(TRACKER_CLICK_EFFECT_PREF, TRACKER_CLICK_EFFECT_DEFAULT);
        }
        return trackerClickEffect;
    }

    public Integer getTrackerClickGlowColor() {
        if (trackerClickGlowColor == null) {
            trackerClickGlowColor = PreferencesUtil.get(TRACKER_CLICK_GLOW_COLOR_PREF, TRACKER_CLICK_GLOW_COLOR_DEFAULT);
        }
        return trackerClickGlowColor;
    }

    public Integer getTrackerClickGlowStrength() {
        if (trackerClickGlowStrength == null) {
            trackerClickGlowStrength = PreferencesUtil.get(TRACKER_CLICK_GLOW_STRENGTH_PREF, TRACKER_CLICK_GLOW_STRENGTH_DEFAULT);
        }
        return trackerClickGlowStrength;
    }

    public String getTrackerClickOutside() {
        if (trackerClickOutside == null) {
            // Default "0", the value of the private NONE code.
            trackerClickOutside = PreferencesUtil.get(TRACKER_CLICK_OUTSIDE_PREF, TRACKER_CLICK_OUTSIDE_DEFAULT);
        }
        return trackerClickOutside;
    }

    public String getTrackerClickOutsideSecondFinger() {
        if (trackerClickOutsideSecondFinger == null) {
            // Default "1", the value of TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CLOSE.
            trackerClickOutsideSecondFinger = PreferencesUtil.get(TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF, TRACKER_CLICK_OUTSIDE_SECOND_FINGER_DEFAULT);
        }
        return trackerClickOutsideSecondFinger;
    }

    public Integer getTrackerColor() {
        if (trackerColor == null) {
            trackerColor = PreferencesUtil.get(TRACKER_COLOR_PREF, TRACKER_COLOR_DEFAULT);
        }
        return trackerColor;
    }

    public Integer getTrackerColorAutoClick() {
        if (trackerColorAutoClick == null) {
            trackerColorAutoClick = PreferencesUtil.get(TRACKER_COLOR_AUTO_CLICK_PREF, TRACKER_COLOR_AUTO_CLICK_DEFAULT);
        }
        return trackerColorAutoClick;
    }

    public Integer getTrackerColorMenu() {
        if (trackerColorMenu == null) {
            trackerColorMenu = PreferencesUtil.get(TRACKER_COLOR_MENU_PREF, TRACKER_COLOR_MENU_DEFAULT);
        }
        return trackerColorMenu;
    }

    public String getTrackerCountdownAppearance() {
        if (trackerCountdownAppearance == null) {
            trackerCountdownAppearance = PreferencesUtil.get(TRACKER_COUNTDOWN_APPEARANCE_PREF, TRACKER_COUNTDOWN_APPEARANCE_DEFAULT);
        }
        return trackerCountdownAppearance;
    }

    public String getTrackerDoubleClick() {
        if (trackerDoubleClick == null) {
            trackerDoubleClick = PreferencesUtil.get(TRACKER_DOUBLE_CLICK_PREF, TRACKER_DOUBLE_CLICK_DEFAULT);
        }
        return trackerDoubleClick;
    }

    public Boolean getTrackerFling() {
        if (trackerFling == null) {
            // Boolean switch with default false. The cache is a Boolean, so a value read as false
            // is still non-null and is not read again.
            trackerFling = PreferencesUtil.get(TRACKER_FLING_PREF, TRACKER_FLING_DEFAULT);
        }
        return trackerFling;
    }

    public String getTrackerFlingEffect() {
        if (trackerFlingEffect == null) {
            // Default "1", the OVERSHOOT code, returned as a String.
            trackerFlingEffect = PreferencesUtil.get(TRACKER_FLING_EFFECT_PREF, TRACKER_FLING_EFFECT_DEFAULT);
        }
        return trackerFlingEffect;
    }

    public Integer getTrackerGlowColor() {
        if (trackerGlowColor == null) {
            trackerGlowColor = PreferencesUtil.get(TRACKER_GLOW_COLOR_PREF, TRACKER_GLOW_COLOR_DEFAULT);
        }
        return trackerGlowColor;
    }

    public Integer getTrackerGlowStrength() {
        if (trackerGlowStrength == null) {
            trackerGlowStrength = PreferencesUtil.get(TRACKER_GLOW_STRENGTH_PREF, TRACKER_GLOW_STRENGTH_DEFAULT);
        }
        return trackerGlowStrength;
    }

    public String getTrackerLongClick() {
        if (trackerLongClick == null) {
            // Default "2", which has the value of TRACKER_LONG_CLICK_LONG_CLICK.
            trackerLongClick = PreferencesUtil.get(TRACKER_LONG_CLICK_PREF, TRACKER_LONG_CLICK_DEFAULT);
        }
        return trackerLongClick;
    }

    public String getTrackerLongClickAndDrag() {
        if (trackerLongClickAndDrag == null) {
            trackerLongClickAndDrag = PreferencesUtil.get(TRACKER_LONG_CLICK_AND_DRAG_PREF, TRACKER_LONG_CLICK_AND_DRAG_DEFAULT);
        }
        return trackerLongClickAndDrag;
    }

    public Integer getTrackerLongClickColor() {
        if (trackerLongClickColor == null) {
            // Through TRACKER_LONG_CLICK_COLOR_DEFAULT = CURSOR_LONG_CLICK_COLOR_DEFAULT, this
            // falls back to the cursor long click color.
            trackerLongClickColor = PreferencesUtil.get(TRACKER_LONG_CLICK_COLOR_PREF, TRACKER_LONG_CLICK_COLOR_DEFAULT);
        }
        return trackerLongClickColor;
    }

    public Integer getTrackerLongClickGlowColor() {
        if (trackerLongClickGlowColor == null) {
            trackerLongClickGlowColor = PreferencesUtil.get(TRACKER_LONG_CLICK_GLOW_COLOR_PREF, TRACKER_LONG_CLICK_GLOW_COLOR_DEFAULT);
        }
        return trackerLongClickGlowColor;
    }

    public Integer getTrackerLongClickGlowStrength() {
        if (trackerLongClickGlowStrength == null) {
            trackerLongClickGlowStrength = PreferencesUtil.get(TRACKER_LONG_CLICK_GLOW_STRENGTH_PREF, TRACKER_LONG_CLICK_GLOW_STRENGTH_DEFAULT);
        }
        return trackerLongClickGlowStrength;
    }

    public Integer getVerticalMoveSensitivity() {
        if (verticalMoveSensitivity == null) {
            // The field name leaves out Cursor, but the key is
            // VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF and the default is 280.
            verticalMoveSensitivity = PreferencesUtil.get(VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF, VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
        }
        return verticalMoveSensitivity;
    }

    /**
     * Clears every cached field so that the next getter call reads Prefs again. Nothing is
     * written to Prefs. The list must name every field; one left out keeps returning its old
     * cached value after a reset.
     */
    public void resetAll() {
        // The order here does not follow the field declarations; trackerColorMenu comes last. When
        // adding a field, compare the whole list against the declarations rather than looking for
        // a neighbouring entry.
        cursorLongPressVibratePeriod = null;
        cursorLongPressVibrateFollowSystem = null;
        cursorShortPressVibratePeriod = null;
        cursorShortPressVibrateFollowSystem = null;
        cursorShortPressSound = null;
        cursorLongPressSound = null;
        cursorPointerSize = null;
        cursorSize = null;
        cursorDelay = null;
        cursorLongClickDelay = null;
        trackerDoubleClick = null;
        trackerClickOutside = null;
        trackerClickOutsideSecondFinger = null;
        horizontalCursorMoveSensitivity = null;
        cursorPointerAppearance = null;
        cursorTrailEffect = null;
        trackerCountdownAppearance = null;
        cursorColor = null;
        cursorClickColor = null;
        cursorLongClickColor = null;
        cursorAutoClickColor = null;
        cursorRingColor = null;
        cursorRingClickColor = null;
        cursorRingLongClickColor = null;
        cursorRingAutoClickColor = null;
        trackerColor = null;
        trackerColorAutoClick = null;
        trackerClickColor = null;
        trackerLongClickColor = null;
        cursorClickEffect = null;
        trackerClickEffect = null;
        trackerLongClick = null;
        trackerLongClickAndDrag = null;
        trackerAutoClickPref = null;
        dynamicVerticalReferencePoint = null;
        trackerFling = null;
        trackerFlingEffect = null;
        verticalMoveSensitivity = null;

        // Glow caches are cleared in the same color and strength pairs as they are declared.
        trackerGlowColor = null;
        trackerGlowStrength = null;

        trackerClickGlowColor = null;
        trackerClickGlowStrength = null;

        trackerLongClickGlowColor = null;
        trackerLongClickGlowStrength = null;

        trackerAutoClickGlowColor = null;
        trackerAutoClickGlowStrength = null;

        // Declared among the colors but cleared last; it is still covered, so getTrackerColorMenu
        // rereads after a reset.
        trackerColorMenu = null;
    }

    /**
     * Replaces the cached value for key with the value carried by intent, without touching
     * Prefs. A getter called afterwards returns this value and does not read the store. The
     * branches are separate ifs rather than else-ifs, but all keys are distinct strings, so at
     * most one branch runs. An unknown key changes nothing, and a null key throws
     * NullPointerException at the first equals call.
     */
    public void setPref(String key, Intent intent) {
        // Boolean settings call AllPref.val with a boolean default, and the result goes into a
        // Boolean field. The default matches the one the getter passes to PreferencesUtil.get.
        if (key.equals(CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF)) {
            cursorShortPressVibrateFollowSystem = AllPref.val(intent, CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
        }

        // Integer settings pass the same int default constant their getter uses, so the fallback
        // is the same whichever path fills the field.
        if (key.equals(CURSOR_SHORT_PRESS_VIBRATE_PERIOD_PREF)) {
            cursorShortPressVibratePeriod = AllPref.val(intent, CURSOR_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT);
        }

        if (key.equals(CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF)) {
            cursorLongPressVibrateFollowSystem = AllPref.val(intent, CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
        }

        // The constant holds the string CURSOR_VIBRATE_PERIOD_PREF, so key must equal that exact
        // string to reach this branch.
        if (key.equals(CURSOR_LONG_PRESS_VIBRATE_PERIOD_PREF)) {
            cursorLongPressVibratePeriod = AllPref.val(intent, CURSOR_LONG_PRESS_VIBRATE_PERIOD_DEFAULT);
        }

        if (key.equals(CURSOR_SHORT_PRESS_SOUND_PREF)) {
            cursorShortPressSound = AllPref.val(intent,CURSOR_SHORT_PRESS_SOUND_DEFAULT);
        }

        if (key.equals(CURSOR_LONG_PRESS_SOUND_PREF)) {
            cursorLongPressSound = AllPref.val(intent,CURSOR_LONG_PRESS_SOUND_DEFAULT);
        }

        if (key.equals(CURSOR_POINTER_SIZE_PREF)) {
            cursorPointerSize = AllPref.val(intent,CURSOR_POINTER_SIZE_DEFAULT);
        }

        // Example: with key equal to CURSOR_SIZE_PREF, cursorSize becomes AllPref.val(intent, 72),
        // and getCursorSize returns it without reading the store. No bounds check is applied.
        if (key.equals(CURSOR_SIZE_PREF)) {
            cursorSize = AllPref.val(intent,CURSOR_SIZE_DEFAULT);
        }

        if (key.equals(CURSOR_DELAY_PREF)) {
            cursorDelay = AllPref.val(intent,CURSOR_DELAY_DEFAULT);
        }

        if (key.equals(CURSOR_LONG_CLICK_DELAY_PREF)) {
            cursorLongClickDelay = AllPref.val(intent,CURSOR_LONG_CLICK_DELAY_DEFAULT);
        }

        // String choice settings call the one-argument AllPref.val, so no default from this class
        // is passed here, although the getter passes TRACKER_DOUBLE_CLICK_DEFAULT.
        if (key.equals(TRACKER_DOUBLE_CLICK_PREF)) {
            trackerDoubleClick = AllPref.val(intent);
        }
        if (key.equals(TRACKER_CLICK_OUTSIDE_PREF)) {
            trackerClickOutside = AllPref.val(intent);
        }

        if (key.equals(TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF)) {
            trackerClickOutsideSecondFinger = AllPref.val(intent);
        }

        if (key.equals(HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF)) {
            // Horizontal sensitivity passes its default 250; the vertical branch further down
            // passes 280.
            horizontalCursorMoveSensitivity = AllPref.val(intent,HORIZONTAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
        }

        if (key.equals(CURSOR_POINTER_APPEARANCE_PREF)) {
            cursorPointerAppearance = AllPref.val(intent);
        }

        if (key.equals(CURSOR_TRAIL_EFFECT_PREF)) {
            cursorTrailEffect = AllPref.val(intent);
        }

        if (key.equals(TRACKER_COUNTDOWN_APPEARANCE_PREF)) {
            trackerCountdownAppearance = AllPref.val(intent);
        }

        // Color branches pass each color's default, including the chained ones, so
        // CURSOR_RING_*_DEFAULT below all pass the ring color default.
        if (key.equals(CURSOR_COLOR_PREF)) {
            cursorColor = AllPref.val(intent,CURSOR_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_RING_COLOR_PREF)) {
            cursorRingColor = AllPref.val(intent,CURSOR_RING_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_RING_CLICK_COLOR_PREF)) {
            cursorRingClickColor = AllPref.val(intent,CURSOR_RING_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_RING_LONG_CLICK_COLOR_PREF)) {
            cursorRingLongClickColor = AllPref.val(intent,CURSOR_RING_LONG_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_RING_AUTO_CLICK_COLOR_PREF)) {
            cursorRingAutoClickColor = AllPref.val(intent,CURSOR_RING_AUTO_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_CLICK_COLOR_PREF)) {
            cursorClickColor = AllPref.val(intent,CURSOR_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_LONG_CLICK_COLOR_PREF)) {
            cursorLongClickColor = AllPref.val(intent,CURSOR_LONG_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(CURSOR_AUTO_CLICK_COLOR_PREF)) {
            cursorAutoClickColor = AllPref.val(intent,CURSOR_AUTO_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_COLOR_PREF)) {
            trackerColor = AllPref.val(intent,TRACKER_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_COLOR_AUTO_CLICK_PREF)) {
            trackerColorAutoClick = AllPref.val(intent,TRACKER_COLOR_AUTO_CLICK_DEFAULT);
        }

        // Covers trackerColorMenu, whose default literal has the same value as the tracker and
        // cursor color defaults.
        if (key.equals(TRACKER_COLOR_MENU_PREF)) {
            trackerColorMenu = AllPref.val(intent,TRACKER_COLOR_MENU_DEFAULT);
        }

        if (key.equals(TRACKER_CLICK_COLOR_PREF)) {
            trackerClickColor = AllPref.val(intent,TRACKER_CLICK_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_LONG_CLICK_COLOR_PREF)) {
            trackerLongClickColor = AllPref.val(intent,TRACKER_LONG_CLICK_COLOR_DEFAULT);
        }

        // Click effect, long click, drag and reference point choices are cached as Strings through
        // the one-argument overload, like the other choice settings.
        if (key.equals(CURSOR_CLICK_EFFECT_PREF)) {
            cursorClickEffect = AllPref.val(intent);
        }

        if (key.equals(TRACKER_CLICK_EFFECT_PREF)) {
            trackerClickEffect = AllPref.val(intent);
        }

        if (key.equals(TRACKER_LONG_CLICK_PREF)) {
            trackerLongClick = AllPref.val(intent);
        }

        if (key.equals(TRACKER_LONG_CLICK_AND_DRAG_PREF)) {
            trackerLongClickAndDrag = AllPref.val(intent);
        }

        // Passes the literal "0" rather than TRACKER_AUTOMATIC_CLICK_DEFAULT. Both are "0", but a
        // change to the constant would not reach this call.
        if (key.equals(TRACKER_AUTOMATIC_CLICK_PREF)) {
            trackerAutoClickPref = AllPref.val(intent,"0");
        }

        if (key.equals(DYNAMIC_VERTICAL_REFERENCE_POINT_PREF)) {
            dynamicVerticalReferencePoint = AllPref.val(intent);
        }

        if (key.equals(TRACKER_FLING_PREF)) {
            // Literal false, the same value as TRACKER_FLING_DEFAULT, with the same effect: a
            // change to the constant does not reach this call.
            trackerFling = AllPref.val(intent,false);
        }

        if (key.equals(VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF)) {
            verticalMoveSensitivity = AllPref.val(intent,VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
        }

        // Unlike most String choice settings, this one passes its default,
        // TRACKER_FLING_EFFECT_DEFAULT "1", to the two-argument overload.
        if (key.equals(TRACKER_FLING_EFFECT_PREF)) {
            trackerFlingEffect = AllPref.val(intent,TRACKER_FLING_EFFECT_DEFAULT);
        }

        // Glow branches pass the glow defaults. The click, long click and auto click colors fall
        // back to TRACKER_GLOW_COLOR_DEFAULT, and their strengths to 15.
        if (key.equals(TRACKER_GLOW_COLOR_PREF)) {
            trackerGlowColor = AllPref.val(intent,TRACKER_GLOW_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_GLOW_STRENGTH_PREF)) {
            trackerGlowStrength = AllPref.val(intent,TRACKER_GLOW_STRENGTH_DEFAULT);
        }

        if (key.equals(TRACKER_CLICK_GLOW_COLOR_PREF)) {
            trackerClickGlowColor = AllPref.val(intent,TRACKER_CLICK_GLOW_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_CLICK_GLOW_STRENGTH_PREF)) {
            trackerClickGlowStrength = AllPref.val(intent,TRACKER_CLICK_GLOW_STRENGTH_DEFAULT);
        }

        if (key.equals(TRACKER_LONG_CLICK_GLOW_COLOR_PREF)) {
            trackerLongClickGlowColor = AllPref.val(intent,TRACKER_LONG_CLICK_GLOW_COLOR_DEFAULT);
        }

        if (key.equals(TRACKER_LONG_CLICK_GLOW_STRENGTH_PREF)) {
            trackerLongClickGlowStrength = AllPref.val(intent,TRACKER_LONG_CLICK_GLOW_STRENGTH_DEFAULT);
        }

        if (key.equals(TRACKER_AUTO_CLICK_GLOW_COLOR_PREF)) {
            trackerAutoClickGlowColor = AllPref.val(intent,TRACKER_AUTO_CLICK_GLOW_COLOR_DEFAULT);
        }

        // Each cache field has exactly one branch in this method. A new field without a branch
        // here could be filled only from the store and would ignore updates sent through setPref.
        if (key.equals(TRACKER_AUTO_CLICK_GLOW_STRENGTH_PREF)) {
            trackerAutoClickGlowStrength = AllPref.val(intent,TRACKER_AUTO_CLICK_GLOW_STRENGTH_DEFAULT);
        }
    }
}
