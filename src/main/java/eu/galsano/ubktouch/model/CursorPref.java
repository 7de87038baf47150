/*
 * Holds the keys, defaults and option codes for cursor and tracker settings, together with an
 * in-memory cache of their current values. Each getter checks its own boxed field and, when that
 * field is null, calls PreferencesUtil.get with the key and default, stores the result and returns
 * it. setPref replaces one cached value with a value taken from an Intent through AllPref.val.
 * resetAll sets every field back to null so the next getter call reads again. There is no
 * synchronization, so the cache is meant to be used from one thread at a time.
 */
package eu.galsano.ubktouch.model;

import unnamed.PreferencesUtil;

import static eu.galsano.ubktouch.model.AllPref.val;

import android.content.Intent;
import android.graphics.Color;

import unnamed.Prefs;

/**
 * Caches cursor and tracker preferences in memory. Each getter reads its value through Prefs
 * on the first call and keeps it until resetAll clears the cache or setPref overwrites it.
 */
public class CursorPref {

	//  boolean
	public static final String TRACKER_FLING_PREF = "TRACKER_FLING_PREF";
	/**
	 * The same constant is the fallback in getTrackerFling and in the setPref branch for
	 * TRACKER_FLING_PREF, so both paths agree when no value is given.
	 */
	public static final boolean TRACKER_FLING_DEFAULT = false;
	@Deprecated
	public static final boolean CURSOR_TRAIL_SWITCH_DEFAULT = true;
	@Deprecated
	public static final String CURSOR_TRAIL_SWITCH_PREF = "CURSOR_TRAIL_SWITCH_PREF";

	// values
	public static final String CURSOR_POINTER_APPEARANCE_DEFAULT = "0";
	public static final String CURSOR_TRAIL_EFFECT_DEFAULT = "1";
	public static final String TRACKER_COUNTDOWN_APPEARANCE_DEFAULT = "1";

	/**
	 * Choice settings keep their defaults as strings, and the getters return strings too. Each
	 * default has the same number as one of the int codes declared further down. For example,
	 * TRACKER_LONG_CLICK_DEFAULT "2" matches TRACKER_LONG_CLICK_LONG_CLICK, and
	 * TRACKER_DOUBLE_CLICK_DEFAULT "0" matches TRACKER_DOUBLE_CLICK_NONE.
	 */
	public static final String TRACKER_DOUBLE_CLICK_DEFAULT = "0";
	public static final String TRACKER_LONG_CLICK_DEFAULT = "2";
	public static final String CURSOR_CLICK_EFFECT_DEFAULT = "1";
	public static final String TRACKER_CLICK_EFFECT_DEFAULT = "1";
	public static final String TRACKER_LONG_CLICK_AND_DRAG_DEFAULT = "1";

	/**
	 * Pointer size and cursor size are separate settings with separate keys. Of the two, only the
	 * cursor size has MIN and MAX bounds in this class.
	 */
	public static final int CURSOR_POINTER_SIZE_DEFAULT = 32;
	public static final int CURSOR_SIZE_DEFAULT = 72;
	public static final int CURSOR_DELAY_DEFAULT = 5000;
	public static final int CURSOR_LONG_CLICK_DELAY_DEFAULT = 600;

	/**
	 * The horizontal sensitivity default of 250 differs from the vertical default of 280, and each
	 * has its own key and cache field.
	 */
	public static final int HORIZONTAL_CURSOR_MOVE_SENSITIVITY_DEFAULT = 250;

	/**
	 * TRACKER_CLICK_OUTSIDE_DEFAULT "0" has the same number as TRACKER_CLICK_OUTSIDE_NONE. The
	 * second-finger default "2" has the same number as
	 * TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CANCEL_LONG_CLICK.
	 */
	public static final String TRACKER_CLICK_OUTSIDE_DEFAULT = "0";
	public static final String TRACKER_CLICK_OUTSIDE_SECOND_FINGER_DEFAULT = "2";
	private static final int TRACKER_CLICK_OUTSIDE_NONE = 0;
	private static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_NONE = 0;
	public static final int TRACKER_CLICK_OUTSIDE_CLOSE = 1;
	/**
	 * The two click-outside code sets share 0 and 1, but only the second-finger set goes on to 2
	 * and 3. Treat them as separate number spaces even where the values coincide.
	 */
	public static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CLOSE = 1;
	public static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CANCEL_LONG_CLICK = 2;
	public static final int TRACKER_CLICK_OUTSIDE_SECOND_FINGER_CANCEL_LONG_CLICK_OR_CLOSE = 3;
	public static final String TRACKER_CLICK_OUTSIDE_PREF = "TRACKER_CLICK_OUTSIDE_PREF";


	public static final String TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF = "TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF";

	public static final String DYNAMIC_VERTICAL_REFERENCE_POINT_PREF = "DYNAMIC_VERTICAL_REFERENCE_POINT_PREF";
	public static final String DYNAMIC_VERTICAL_REFERENCE_POINT_DEFAULT = "0";
	/**
	 * DYNAMIC_VERTICAL_REFERENCE_POINT_DEFAULT "0" has the same number as this SCREEN code, not as
	 * ORIG.
	 */
	public static final int DYNAMIC_VERTICAL_REFERENCE_POINT_SCREEN = 0;
	public static final int DYNAMIC_VERTICAL_REFERENCE_POINT_ORIG = 1;

	public static final String VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF = "VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF";
	public static final int VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT = 280;

	public static final String TRACKER_GLOW_STRENGTH_PREF = "TRACKER_GLOW_STRENGTH_PREF";
	public static final int TRACKER_GLOW_STRENGTH_DEFAULT = 10;

	public static final String TRACKER_GLOW_COLOR_PREF = "TRACKER_GLOW_COLOR_PREF";
	/**
	 * Color.WHITE is an Android color int like the other color defaults, so getTrackerGlowColor
	 * returns it boxed as an Integer.
	 */
	public static final int TRACKER_GLOW_COLOR_DEFAULT = Color.WHITE;

	/** cursor/tracker appearance */
	public static final int CURSOR_COLOR_DEFAULT = 2110705407;
	public static final String CURSOR_COLOR_PREF = "CURSOR_COLOR_PREF";

	/** cursor appearance */
	public static final String CURSOR_POINTER_APPEARANCE_PREF = "CURSOR_POINTER_APPEARANCE_PREF";
	public static final String CURSOR_POINTER_SIZE_PREF = "CURSOR_POINTER_SIZE_PREF";
	public static final String CURSOR_SIZE_PREF = "CURSOR_SIZE_PREF";
	public static final String CURSOR_TRAIL_EFFECT_PREF = "CURSOR_TRAIL_EFFECT_PREF";
	/**
	 * CURSOR_TRAIL_EFFECT_DEFAULT "1" has the same number as CURSOR_TRAIL_EFFECT_CONFIG_ORIG.
	 */
	public static final int CURSOR_TRAIL_EFFECT_CONFIG_NONE = 0;
	public static final int CURSOR_TRAIL_EFFECT_CONFIG_ORIG = 1;
	public static final int CURSOR_TRAIL_EFFECT_CONFIG_REACHABILITY = 2;
	public static final int CURSOR_CLICK_COLOR_DEFAULT = 2097190536;
	public static final String CURSOR_CLICK_COLOR_PREF = "CURSOR_CLICK_COLOR_PREF";
	public static final int CURSOR_LONG_CLICK_COLOR_DEFAULT = 2113902592;
	public static final String CURSOR_LONG_CLICK_COLOR_PREF = "CURSOR_LONG_CLICK_COLOR_PREF";
	public static final String CURSOR_CLICK_EFFECT_PREF = "CURSOR_CLICK_EFFECT_PREF";
	public static final String TRACKER_CLICK_EFFECT_PREF = "TRACKER_CLICK_EFFECT_PREF";

	/** Tracker cursor appearance */
	public static final String TRACKER_COUNTDOWN_APPEARANCE_PREF = "TRACKER_COUNTDOWN_APPEARANCE_PREF";
	/**
	 * TRACKER_COUNTDOWN_APPEARANCE_DEFAULT "1" has the same number as
	 * TRACKER_COUNTDOWN_APPEARANCE_DOTS.
	 */
	public static final int TRACKER_COUNTDOWN_APPEARANCE_NONE = 0;
	public static final int TRACKER_COUNTDOWN_APPEARANCE_DOTS = 1;
	public static final int TRACKER_COUNTDOWN_APPEARANCE_NUMBERS = 2;

	public static final String CURSOR_DELAY_PREF = "CURSOR_DELAY_PREF";
	/**
	 * The defaults sit inside these bounds: 5000 is within 200..10000 for the delay, and 72 is
	 * within 48..200 for the size. Values read from Prefs or taken from an Intent are not
	 * clamped to them in this class.
	 */
	public static final int CURSOR_DELAY_MIN = 200;
	public static final int CURSOR_DELAY_MAX = 10000;
	public static final int CURSOR_SIZE_MIN = 48;
	public static final int CURSOR_SIZE_MAX = 200;

	public static final String CURSOR_LONG_CLICK_DELAY_PREF = "CURSOR_LONG_CLICK_DELAY_PREF";

	public static final String TRACKER_DOUBLE_CLICK_PREF = "TRACKER_DOUBLE_CLICK_PREF";
	public static final int TRACKER_DOUBLE_CLICK_NONE = 0;
	public static final int TRACKER_DOUBLE_CLICK_DOUBLE_CLICK = 1;
	public static final int TRACKER_DOUBLE_CLICK_REMOVE_CURSOR = 2;

	public static final String TRACKER_LONG_CLICK_PREF = "TRACKER_LONG_CLICK_PREF";
	public static final int TRACKER_LONG_CLICK_NONE = 0;
	public static final int TRACKER_LONG_CLICK_CLICK = 1;
	public static final int TRACKER_LONG_CLICK_LONG_CLICK = 2;
	public static final int TRACKER_LONG_CLICK_REMOVE_CURSOR = 3;

	public static final String TRACKER_LONG_CLICK_AND_DRAG_PREF = "TRACKER_LONG_CLICK_AND_DRAG_PREF";
	/**
	 * TRACKER_LONG_CLICK_AND_DRAG_DEFAULT "1" has the same number as the private DRAG code below.
	 */
	public static final int TRACKER_LONG_CLICK_AND_DRAG_NONE = 0;
	private static final int TRACKER_LONG_CLICK_AND_DRAG_DRAG = 1;
	public static final String HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF = "HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF";

	/**
	 * These three tracker defaults repeat the cursor color, click color and long-click color
	 * numbers exactly, so cursor and tracker start out alike. They are stored under their own
	 * keys, so they can still diverge.
	 */
	public static final int TRACKER_COLOR_DEFAULT = 2110705407;
	public static final int TRACKER_CLICK_COLOR_DEFAULT = 2097190536;
	public static final int TRACKER_LONG_CLICK_COLOR_DEFAULT = 2113902592;
	public static final String TRACKER_COLOR_PREF = "TRACKER_COLOR_PREF";
	public static final String TRACKER_CLICK_COLOR_PREF = "TRACKER_CLICK_COLOR_PREF";
	public static final String TRACKER_LONG_CLICK_COLOR_PREF = "TRACKER_LONG_CLICK_COLOR_PREF";

	/**
	 * Every cache field is a boxed type, so that null can mean "not read yet". A loaded value
	 * equal to its default, such as false for trackerFling or 0 in a string code, is still
	 * non-null and is not read again until resetAll runs.
	 */
	private String cursorPointerAppearance ;
	private String cursorTrailEffect;
	private String trackerCountdownAppearance;
	private String dynamicVerticalReferencePoint;
	private Boolean trackerFling;
	private String cursorClickEffect;
	private String trackerClickEffect;
	private String trackerLongClickAndDrag;
	private String trackerDoubleClick;
	private String trackerLongClick;
	private String trackerClickOutside;
	private String trackerClickOutsideSecondFinger;
	private Integer cursorColor;
	private Integer cursorPointerSize;
	private Integer cursorSize;
	private Integer cursorDelay;
	private Integer cursorLongClickDelay;
	private Integer cursorClickColor;
	private Integer cursorLongClickColor;
	private Integer trackerColor;
	private Integer trackerClickColor;
	private Integer trackerLongClickColor;
	private Integer horizontalCursorMoveSensitivity;
	private Integer verticalMoveSensitivity;
	private Integer trackerGlowColor;
	private Integer trackerGlowStrength;

	/**
	 * Each getter follows the same two steps. It reads from PreferencesUtil only while its field
	 * is null and then returns the cached object on later calls. Changes made to storage elsewhere
	 * are not seen until resetAll or setPref touches this field.
	 */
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
	 * CURSOR_DELAY_DEFAULT (5000) is the fallback passed here. The CURSOR_DELAY_MIN and
	 * CURSOR_DELAY_MAX bounds play no part in this read.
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

	public Integer getCursorLongClickDelay() {
		if (cursorLongClickDelay == null) {
			cursorLongClickDelay = PreferencesUtil.get(CURSOR_LONG_CLICK_DELAY_PREF, CURSOR_LONG_CLICK_DELAY_DEFAULT);
		}
		return cursorLongClickDelay;
	}

	public String getCursorPointerAppearance() {
		if (cursorPointerAppearance == null) {
			cursorPointerAppearance = PreferencesUtil.get(CURSOR_POINTER_APPEARANCE_PREF, CURSOR_POINTER_APPEARANCE_DEFAULT);
		}
		return cursorPointerAppearance;
	}

	public Integer getCursorPointerSize() {
		if (cursorPointerSize == null) {
			cursorPointerSize = PreferencesUtil.get(CURSOR_POINTER_SIZE_PREF, CURSOR_POINTER_SIZE_DEFAULT);
		}
		return cursorPointerSize;
	}

	/**
	 * CURSOR_SIZE_DEFAULT (72) is the fallback passed here, and the result is cached as is.
	 */
	public Integer getCursorSize() {
		if (cursorSize == null) {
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

	public Integer getTrackerClickColor() {
		if (trackerClickColor == null) {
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

	/**
	 * Returns the stored code as a string, for example "0" by default. Comparing it with
	 * TRACKER_CLICK_OUTSIDE_CLOSE needs a conversion by the caller.
	 */
	public String getTrackerClickOutside() {
		if (trackerClickOutside == null) {
			trackerClickOutside = PreferencesUtil.get(TRACKER_CLICK_OUTSIDE_PREF, TRACKER_CLICK_OUTSIDE_DEFAULT);
		}
		return trackerClickOutside;
	}

	public String getTrackerClickOutsideSecondFinger() {
		if (trackerClickOutsideSecondFinger == null) {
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

	/**
	 * The Boolean wrapper keeps the null-means-unloaded rule working for a flag. Once loaded, both
	 * true and false stay cached.
	 */
	public Boolean getTrackerFling() {
		if (trackerFling == null) {
			trackerFling = PreferencesUtil.get(TRACKER_FLING_PREF, TRACKER_FLING_DEFAULT);
		}
		return trackerFling;
	}

	/**
	 * With nothing cached, the default is white through TRACKER_GLOW_COLOR_DEFAULT, unlike the
	 * numeric color defaults used by the other color getters.
	 */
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
			trackerLongClickColor = PreferencesUtil.get(TRACKER_LONG_CLICK_COLOR_PREF, TRACKER_LONG_CLICK_COLOR_DEFAULT);
		}
		return trackerLongClickColor;
	}

	/**
	 * The getter name omits "Cursor", but the field is tied to
	 * VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF. The setPref branch for that key writes the same
	 * field.
	 */
	public Integer getVerticalMoveSensitivity() {
		if (verticalMoveSensitivity == null) {
			verticalMoveSensitivity = PreferencesUtil.get(VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF, VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
		}
		return verticalMoveSensitivity;
	}

	/**
	 * Clears all 26 cache fields, one line per field declared above, so every getter reloads on
	 * its next call. Any new cache field must be added here too, or it will keep a stale value
	 * across a reset.
	 */
	public void resetAll() {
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
		trackerColor = null;
		trackerClickColor = null;
		trackerLongClickColor = null;
		cursorClickEffect = null;
		trackerClickEffect = null;
		trackerLongClick = null;
		trackerLongClickAndDrag = null;
		dynamicVerticalReferencePoint = null;
		trackerFling = null;
		verticalMoveSensitivity = null;
		trackerGlowColor = null;
		trackerGlowStrength = null;
	}

	/**
	 * Updates one cached value from an Intent without going through Prefs. The checks are
	 * independent ifs, but the keys are all distinct, so at most one branch runs, and an unknown
	 * key changes nothing. pref must not be null, since equals is called on it.
	 */
	public void setPref(String pref, Intent intent) {
		// Numeric and flag settings call the two-argument val with the same default constant their
		// getter uses. For example, setPref(CURSOR_SIZE_PREF, intent) only matches the branch for
		// cursorSize and stores val(intent, 72). getCursorSize then returns that value without
		// calling PreferencesUtil.
		if (pref.equals(CURSOR_POINTER_SIZE_PREF)) {
			this.cursorPointerSize = val(intent, CURSOR_POINTER_SIZE_DEFAULT);
		}
		if (pref.equals(CURSOR_SIZE_PREF)) {
			this.cursorSize = val(intent, CURSOR_SIZE_DEFAULT);
		}
		if (pref.equals(CURSOR_DELAY_PREF)) {
			this.cursorDelay = val(intent, CURSOR_DELAY_DEFAULT);
		}
		if (pref.equals(CURSOR_LONG_CLICK_DELAY_PREF)) {
			this.cursorLongClickDelay = val(intent, CURSOR_LONG_CLICK_DELAY_DEFAULT);
		}
		// String-valued codes use the one-argument val, and its result goes straight into the
		// String field with no default argument.
		if (pref.equals(TRACKER_DOUBLE_CLICK_PREF)) {
			this.trackerDoubleClick = val(intent);
		}
		if (pref.equals(TRACKER_CLICK_OUTSIDE_PREF)) {
			this.trackerClickOutside = val(intent);
		}
		if (pref.equals(TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF)) {
			this.trackerClickOutsideSecondFinger = val(intent);
		}
		if (pref.equals(HORIZONTAL_CURSOR_MOVE_SENSITIVITY_PREF)) {
			this.horizontalCursorMoveSensitivity = val(intent, HORIZONTAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
		}
		if (pref.equals(CURSOR_POINTER_APPEARANCE_PREF)) {
			this.cursorPointerAppearance = val(intent);
		}
		if (pref.equals(CURSOR_TRAIL_EFFECT_PREF)) {
			this.cursorTrailEffect = val(intent);
		}
		if (pref.equals(TRACKER_COUNTDOWN_APPEARANCE_PREF)) {
			this.trackerCountdownAppearance = val(intent);
		}
		// Color settings take their matching color default, so a tracker color update uses
		// TRACKER_COLOR_DEFAULT rather than the cursor constant even though the numbers are equal.
		if (pref.equals(CURSOR_COLOR_PREF)) {
			this.cursorColor = val(intent, CURSOR_COLOR_DEFAULT);
		}
		if (pref.equals(CURSOR_CLICK_COLOR_PREF)) {
			this.cursorClickColor = val(intent, CURSOR_CLICK_COLOR_DEFAULT);
		}
		if (pref.equals(CURSOR_LONG_CLICK_COLOR_PREF)) {
			this.cursorLongClickColor = val(intent, CURSOR_LONG_CLICK_COLOR_DEFAULT);
		}
		if (pref.equals(TRACKER_COLOR_PREF)) {
			this.trackerColor = val(intent, TRACKER_COLOR_DEFAULT);
		}
		if (pref.equals(TRACKER_CLICK_COLOR_PREF)) {
			this.trackerClickColor = val(intent, TRACKER_CLICK_COLOR_DEFAULT);
		}
		if (pref.equals(TRACKER_LONG_CLICK_COLOR_PREF)) {
			this.trackerLongClickColor = val(intent, TRACKER_LONG_CLICK_COLOR_DEFAULT);
		}
		if (pref.equals(CURSOR_CLICK_EFFECT_PREF)) {
			this.cursorClickEffect = val(intent);
		}
		if (pref.equals(TRACKER_CLICK_EFFECT_PREF)) {
			this.trackerClickEffect = val(intent);
		}
		if (pref.equals(TRACKER_LONG_CLICK_PREF)) {
			this.trackerLongClick = val(intent);
		}
		if (pref.equals(TRACKER_LONG_CLICK_AND_DRAG_PREF)) {
			this.trackerLongClickAndDrag = val(intent);
		}
		if (pref.equals(DYNAMIC_VERTICAL_REFERENCE_POINT_PREF)) {
			this.dynamicVerticalReferencePoint = val(intent);
		}
		// The boolean default picks the overload of val by argument type, and its result is stored
		// in the Boolean field.
		if (pref.equals(TRACKER_FLING_PREF)) {
			this.trackerFling = val(intent, TRACKER_FLING_DEFAULT);
		}
		if (pref.equals(VERTICAL_CURSOR_MOVE_SENSITIVITY_PREF)) {
			this.verticalMoveSensitivity = val(intent, VERTICAL_CURSOR_MOVE_SENSITIVITY_DEFAULT);
		}
		if (pref.equals(TRACKER_GLOW_COLOR_PREF)) {
			this.trackerGlowColor = val(intent, TRACKER_GLOW_COLOR_DEFAULT);
		}
		// Adding a setting requires four matching pieces: a key and default constant, a cache
		// field, a getter, a line in resetAll and a branch here. A key with no branch here is
		// ignored silently by setPref.
		if (pref.equals(TRACKER_GLOW_STRENGTH_PREF)) {
			this.trackerGlowStrength = val(intent, TRACKER_GLOW_STRENGTH_DEFAULT);
		}
	}
}
