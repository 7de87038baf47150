/*
 * Holds the configuration of one edge trigger, identified by idTrigger, reading each setting from
 * preference storage on first use and keeping it in memory afterwards. Generic AppSettings values
 * pass through get and readValue into a concurrent map whose keys are the setting key followed by
 * the trigger id. Menu, sub-menu, angle and click-trigger values have their own per-slot fields,
 * filled on first access. The reset, remove and setPref methods drop or replace remembered values
 * so later reads see new data. writeTo stages the settings into one editor under a given trigger
 * id, applies it, then adds that id to the stored trigger set.
 */
package eu.galsano.ubktouch.model.preferences;

import unnamed.ExperimentBuckets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants.PreferenceKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ContextKeyPredicate;
import unnamed.Logger3;
import unnamed.MenuAction;
import unnamed.MiscUtils;
import unnamed.MmkvUtil;
import unnamed.PreferencesUtil;

import static eu.galsano.preference.AppSettings.*;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.ANGLE_IDENTIFIER;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.DOUBLE_CLICK_IDENTIFIER;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.MENU_IDENTIFIER;
import static eu.galsano.preference.PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER;
import static eu.galsano.ubktouch.model.preferences.AllPref.val;

public class MenuPref implements Comparable<MenuPref> {

	/**
	 * Five per-slot angles in degrees; a null slot means not loaded yet, and getAngle fills it on
	 * demand.
	 */
	private final Integer[] angle = new Integer[5];
	/**
	 * Keys are setting key plus trigger id, so key "X" on trigger 3 is stored as "X3".
	 * ConcurrentHashMap rejects null values, which is why get only stores non-null results.
	 */
	private final Map<String, Object> cache = new ConcurrentHashMap<>();
	private String[] menu = new String[5];
	private String[] subMenu = new String[5];
	private Integer idTrigger;
	private ArrayList<MenuAction> actions;
	private Integer num;
	private String clickTrigger;
	private String longClickTrigger;
	private String doubleClickTrigger;
	/**
	 * Tri-state flag: null means not computed yet, so hasLongTriggerActions recomputes it after
	 * resetTriggerActions clears it.
	 */
	private Boolean hasLongTriggerActions;
	private Integer iconSize;
	/**
	 * Fallback for getIconSize and for ICON_SIZE in setPref; it stays 0 when the one-argument
	 * constructor is used.
	 */
	private int iconSizeDefault;

	public MenuPref(int idTrigger) {
		this.idTrigger = idTrigger;
		// The log call reads EDGE_SWITCH through get, so that value is already cached when the
		// constructor returns.
		Logger3.tag("UBK_MenuPref").log("A idTrigger:%s enabled:%s", idTrigger,
				this.getBoolean(AppSettings.EDGE_SWITCH));
	}

	public MenuPref(int idTrigger, int iconSizeDefault) {
		this.idTrigger = idTrigger;
		Logger3.tag("UBK_MenuPref").log("C idTrigger:%s enabled:%s", idTrigger,
				this.getBoolean(AppSettings.EDGE_SWITCH));
		this.iconSizeDefault = iconSizeDefault;
		// Clears everything loaded so far, including the EDGE_SWITCH value cached by the log call
		// above, so the first real read goes back to storage.
		resetAll();
	}

	/**
	 * Returns the cached value when present, otherwise reads it with readValue and caches it if
	 * non-null. The result is an unchecked cast, so a caller whose expected type differs from
	 * setting.getType() fails with ClassCastException at the call site.
	 */
	private <T> T get(AppSettings setting) {
		String key = setting.getKey() + idTrigger;

		if (cache.containsKey(key)) {
			// The cast checks the cached object against the setting's declared type. Entries put
			// directly by setEdgeHeight and setEdgePosition must therefore match that type.
			return (T) setting.getType().cast(cache.get(key));
		}

		T value = readValue(setting);

		if (value != null)
			cache.put(key, value);

		return value;
	}

	private static boolean endsWithSuffix(String endWith, String str) {
		return str.endsWith(endWith);
	}

	/**
	 * Rebuilds the list with exactly five MenuAction entries, indexes 0 to 4. Each entry takes
	 * menu and sub-menu strings from storage, defaulting to "NONE". It reads storage directly, not
	 * the menu and subMenu fields, so values held only in those fields do not appear here. It is
	 * synchronized with the reset methods that null the list.
	 */
	private synchronized void loadActions() {
		actions = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			String menu = PreferencesUtil.readString(PreferenceKey.MENU_IDENTIFIER.getPrefKey(idTrigger, i), "NONE");
			String subMenu = PreferencesUtil.readString(PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, i), "NONE");
			MenuAction action = new MenuAction();
			action.index = i;
			action.menu = menu;
			action.subMenu = subMenu;
			actions.add(action);
		}
	}

	/**
	 * Chooses the store and reader by the setting's declared type. Integer and Boolean go through
	 * the indexed helpers, String and Long through MmkvUtil, and Float through PreferencesUtil
	 * with the combined key.
	 */
	private <T> T readValue(AppSettings setting) {
		String key = setting.getKey() + idTrigger;
		Class<?> type = setting.getType();

		if (type == Integer.class) {
			return (T) Integer.valueOf(PreferencesUtil.getIndexedInt(setting, idTrigger));
		} else if (type == String.class) {
			return (T) MmkvUtil.readString(
					MiscUtils.appendSettingsKey(setting, new StringBuilder(), idTrigger),
					(String) setting.getDefaultValue());
		} else if (type == Boolean.class) {
			return (T) Boolean.valueOf(PreferencesUtil.getIndexedBoolean(setting, idTrigger));
		} else if (type == Long.class) {
			return (T) MmkvUtil.readLong(key, (Long) setting.getDefaultValue());
		} else if (type == Float.class) {
			return (T) Float.valueOf(PreferencesUtil.readFloat(key, (Float) setting.getDefaultValue()));
		}

		// Any other declared type is never read from storage; the setting's default is returned
		// instead.
		return (T) setting.getDefaultValue();
	}

	/**
	 * Returns true if the string ends with the given suffix.
	 */
	public static boolean matchesSuffix(String suffix, String fullString) {
		return endsWithSuffix(suffix, fullString);
	}

	@Override
	public int compareTo(MenuPref o) {
		// Sorts by edge gravity first, with edge position only as a tiebreak. Two triggers both at
		// gravity 3 with positions 10 and 20 compare as negative, so the first one sorts earlier.
		int result = getInt(EDGE_GRAVITY).compareTo(o.getInt(EDGE_GRAVITY));
		return result != 0 ? result : getInt(EDGE_POSITION).compareTo(o.getInt(EDGE_POSITION));
	}

	public ArrayList<MenuAction> getActions() {
		if (actions == null) {
			loadActions();
		}
		return actions;
	}

	/**
	 * The default splits 180 degrees evenly over the slots that have an action, using integer
	 * division. For example, 3 actions gives 60 and 5 actions gives 36. With no actions the slot
	 * becomes 180 without reading storage. The value is kept until resetAngle or resetAll, and an
	 * index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public Integer getAngle(int i) {
		if (angle[i] == null) {
			int size = getNumActions();
			if (size != 0) {
				int defaultAngle = 180 / size;
				angle[i] = PreferencesUtil.readIntPref(defaultAngle, ANGLE_IDENTIFIER.getPrefKey(idTrigger, i));
			} else {
				angle[i] = 180;
			}
		}
		return angle[i];
	}

	public Boolean getBoolean(AppSettings setting) {
		return get(setting);
	}

	public Integer getChooseUi(boolean forceLoadUI) {
		AppSettings setting = CHOOSE_UI;
		Integer result = getInt(setting);
		// Unless forceLoadUI is true, a stored value of 3 or more is replaced by the setting
		// default. For example, a stored 4 yields the default when not forced and 4 when forced.
		return !forceLoadUI && result >= 3 ? (Integer) setting.getDefaultValue() : result;
	}

	public String getClickTrigger() {
		// Loaded once from the slot-0 key, defaulting to "NONE", and kept until
		// resetTriggerActions or resetAll.
		return clickTrigger == null ?
				(clickTrigger = PreferencesUtil.readString(CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), "NONE"))
				: clickTrigger;
	}

	public String getDoubleClickTrigger() {
		return doubleClickTrigger == null ?
				(doubleClickTrigger = PreferencesUtil.readString(DOUBLE_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), "NONE"))
				: doubleClickTrigger;
	}

	public Integer getIconSize() {
		if (iconSize == null) {
			// Reads the indexed ICON_SIZE with iconSizeDefault as the fallback, and keeps the
			// result until resetAll.
			iconSize = PreferencesUtil.getIndexedIntWithDefault(ICON_SIZE, idTrigger, iconSizeDefault);
		}
		return iconSize;
	}

	public Integer getIdTrigger() {
		return idTrigger;
	}

	public Integer getInt(AppSettings setting) {
		return get(setting);
	}

	public String getLongClickTrigger() {
		return longClickTrigger == null ?
				(longClickTrigger = PreferencesUtil.readString(LONG_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), "NONE"))
				: longClickTrigger;
	}

	public String getMenu(int i) {
		if (menu[i] == null)
			menu[i] = PreferencesUtil.readString(MENU_IDENTIFIER.getPrefKey(idTrigger, i), "NONE");
		return menu[i];
	}

	public Integer getNum() {
		return num;
	}

	/**
	 * Counts only entries whose hasAction is true, loading the list first if needed. This count
	 * feeds the default angle in getAngle and setPref.
	 */
	public int getNumActions() {
		if (actions == null) {
			loadActions();
		}
		int cpt = 0;
		for (MenuAction action : actions) {
			if (action.hasAction()) {
				cpt++;
			}
		}
		return cpt;
	}

	public String getString(AppSettings setting) {
		return get(setting);
	}

	public String getSubMenu(int i) {
		if (subMenu[i] == null)
			subMenu[i] = PreferencesUtil.readString(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, i), "NONE");
		return subMenu[i];
	}

	/**
	 * Computed once. The result is true when the long-click trigger is anything other than "NONE",
	 * including after it is loaded with its "NONE" default.
	 */
	public boolean hasLongTriggerActions() {
		if (hasLongTriggerActions == null) {
			hasLongTriggerActions = false;
			if (longClickTrigger == null) {
				longClickTrigger = getLongClickTrigger();
			}
			if (longClickTrigger != null && !longClickTrigger.equals("NONE")) {
				hasLongTriggerActions = true;
			}
		}

		return hasLongTriggerActions;
	}

	/**
	 * Appends the trigger id so the name matches the cache key format built in get.
	 */
	public void remove(String pref) {
		pref += idTrigger;
		cache.remove(pref);
	}
	
	public void removeByTriggerSuffix() {
		final String suffixNumber = String.valueOf(idTrigger);
		// Drops the cache entries selected by ContextKeyPredicate for this trigger's id text. The
		// per-slot and trigger fields are left untouched.
		cache.keySet().removeIf(new ContextKeyPredicate(suffixNumber, 3));
	}

	public synchronized void resetActions() {
		actions = null;
	}

	/**
	 * Clears every lazily loaded field and the cache so each getter reads storage again. It does
	 * not clear hasLongTriggerActions or num.
	 */
	public synchronized void resetAll() {
		actions = null;
		menu[0] = menu[1] = menu[2] = menu[3] = menu[4] = null;
		subMenu[0] = subMenu[1] = subMenu[2] = subMenu[3] = subMenu[4] = null;
		angle[0] = angle[1] = angle[2] = angle[3] = angle[4] = null;
		clickTrigger = null;
		longClickTrigger = null;
		doubleClickTrigger = null;
		iconSize = null;
		cache.clear();
	}

	/**
	 * Also drops the action list so the default angles are recomputed from a fresh action count.
	 */
	public synchronized void resetAngle() {
		actions = null;
		angle[0] = angle[1] = angle[2] = angle[3] = angle[4] = null;
	}

	/**
	 * Evicts the cached animation values for this trigger so the next getInt call reads them from
	 * storage.
	 */
	public void resetPrefAnimationPreset() {
		remove(ANIMATION_CONFIGURATION_PRESET.getKey());
		remove(DRAG_FRICTION.getKey());
		remove(DRAG_TENSION.getKey());
		remove(RELEASE_FRICTION.getKey());
		remove(RELEASE_TENSION.getKey());
	}

	/**
	 * Evicts the cached size-preset and curve-ratio values so later reads come from storage.
	 */
	public void resetPrefSizePreset() {
		remove(SIZE_CONFIGURATION_PRESET.getKey());
		remove(MENU_CURVE_AMPLITUDE_LENGTH_RATIO.getKey());
		remove(MENU_CURVE_AMPLITUDE_WIDTH_RATIO.getKey());
		remove(MENU_CURVE_SIZE_LENGTH_RATIO.getKey());
		remove(MENU_CURVE_SIZE_WIDTH_RATIO.getKey());
		remove(SIZE_CONFIGURATION_PRESET.getKey());
	}

	/**
	 * Forces the three click triggers and the long-trigger flag to be reloaded on their next
	 * access.
	 */
	public void resetTriggerActions() {
		clickTrigger = null;
		longClickTrigger = null;
		doubleClickTrigger = null;
		hasLongTriggerActions = null;
	}

	public void setAngle(int num, int angle) {
		this.angle[num] = angle;
	}

	/**
	 * The cache is updated first, so reads see the new height even when edit is null. With an
	 * editor, the value is only staged, and the caller must apply or commit it.
	 */
	public void setEdgeHeight(Editor edit, int height) {
		cache.put(EDGE_HEIGHT_RATIO.getKey() + idTrigger, height);
		if (edit != null) {
			PreferencesUtil.putIndexedSetting(edit, EDGE_HEIGHT_RATIO, idTrigger, height, false);
		}
	}

	/**
	 * Same pattern as setEdgeHeight. Because compareTo reads EDGE_POSITION, this immediately
	 * changes how this instance sorts.
	 */
	public void setEdgePosition(Editor edit, int position) {
		cache.put(EDGE_POSITION.getKey() + idTrigger, position);
		if (edit != null) {
			PreferencesUtil.putIndexedSetting(edit, EDGE_POSITION, idTrigger, position, false);
		}
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Evicts the cached entry for this key, so the next read goes back to storage.
	 */
	public void setPref(String decide, int value) {
		remove(decide);
	}

	/**
	 * Compares the incoming key with this trigger's per-slot keys and stores the Intent's value in
	 * the matching field. Any other key is treated as a setting key and its cached entry is
	 * dropped.
	 */
	public void setPref(String type, Intent data) {
		if (type.equals(MENU_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			this.menu[0] = val(data);
		} else if (type.equals(MENU_IDENTIFIER.getPrefKey(idTrigger, 1))) {
			this.menu[1] = val(data);
		} else if (type.equals(MENU_IDENTIFIER.getPrefKey(idTrigger, 2))) {
			this.menu[2] = val(data);
		} else if (type.equals(MENU_IDENTIFIER.getPrefKey(idTrigger, 3))) {
			this.menu[3] = val(data);
		} else if (type.equals(MENU_IDENTIFIER.getPrefKey(idTrigger, 4))) {
			this.menu[4] = val(data);
		} else if (type.equals(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			this.subMenu[0] = val(data);
		} else if (type.equals(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, 1))) {
			this.subMenu[1] = val(data);
		} else if (type.equals(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, 2))) {
			this.subMenu[2] = val(data);
		} else if (type.equals(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, 3))) {
			this.subMenu[3] = val(data);
		} else if (type.equals(SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, 4))) {
			this.subMenu[4] = val(data);
		} else if (type.equals(ANGLE_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			// The fallback passed to val is 180 divided by the action count, for example 45 with 4
			// actions, or 60 when no slot has an action.
			this.angle[0] = val(data, getNumActions() != 0 ? (180 / getNumActions()) : 60);
		} else if (type.equals(ANGLE_IDENTIFIER.getPrefKey(idTrigger, 1))) {
			this.angle[1] = val(data, getNumActions() != 0 ? (180 / getNumActions()) : 60);
		} else if (type.equals(ANGLE_IDENTIFIER.getPrefKey(idTrigger, 2))) {
			this.angle[2] = val(data, getNumActions() != 0 ? (180 / getNumActions()) : 60);
		} else if (type.equals(ANGLE_IDENTIFIER.getPrefKey(idTrigger, 3))) {
			this.angle[3] = val(data, getNumActions() != 0 ? (180 / getNumActions()) : 60);
		} else if (type.equals(ANGLE_IDENTIFIER.getPrefKey(idTrigger, 4))) {
			this.angle[4] = val(data, getNumActions() != 0 ? (180 / getNumActions()) : 60);
		} else if (type.equals(CLICK_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			this.clickTrigger = val(data);
		} else if (type.equals(LONG_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			this.longClickTrigger = val(data);
		} else if (type.equals(DOUBLE_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0))) {
			this.doubleClickTrigger = val(data);
		} else if (type.equals(ICON_SIZE.getKey())) {
			this.iconSize = val(data, this.iconSizeDefault);
		} else {
			// Appends the trigger id to match the cache key format, so the next get reads storage.
			cache.remove(type + idTrigger);
		}
	}

	/**
	 * Values are read through this instance's own id but written under the idTrigger parameter, so
	 * the parameter decides which trigger's keys receive them. All writes are staged on one editor
	 * and applied once at the end.
	 */
	public void writeTo(Context ubkcontext, int idTrigger) {
		Editor edit = PreferencesUtil.getEditor(ubkcontext);

		PreferencesUtil.putIndexedSetting(edit, EDGE_INITIALIZED, idTrigger, getBoolean(EDGE_INITIALIZED), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_SWITCH, idTrigger, getBoolean(EDGE_SWITCH), false);

		PreferencesUtil.putIndexedSetting(edit, EDGE_GRAVITY, idTrigger, getInt(EDGE_GRAVITY), false);
		for (int i = 0; i < 5; i++) {
			PreferencesUtil.writePreference(edit, MENU_IDENTIFIER.getPrefKey(idTrigger, i), getMenu(i), false);
			PreferencesUtil.writePreference(edit, SUB_MENU_IDENTIFIER.getPrefKey(idTrigger, i), getSubMenu(i), false);
			PreferencesUtil.writePreference(edit, ANGLE_IDENTIFIER.getPrefKey(idTrigger, i), getAngle(i), false);
		}
		PreferencesUtil.writePreference(edit, CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), getClickTrigger(), false);
		PreferencesUtil.writePreference(edit, LONG_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), getLongClickTrigger(), false);
		PreferencesUtil.writePreference(edit, DOUBLE_CLICK_IDENTIFIER.getPrefKey(idTrigger, 0), getDoubleClickTrigger(), false);
		// For non-pro users, getChooseUi replaces stored values of 3 or more with the default
		// before they are written.
		PreferencesUtil.putIndexedSetting(edit, CHOOSE_UI, idTrigger, getChooseUi(ExperimentBuckets.isPro()), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_POSITION, idTrigger, getInt(EDGE_POSITION), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_THICKNESS, idTrigger, getInt(EDGE_THICKNESS), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_HEIGHT_RATIO, idTrigger, getInt(EDGE_HEIGHT_RATIO), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_COLOR, idTrigger, getInt(EDGE_COLOR), false);

		PreferencesUtil.putIndexedSetting(edit, EDGE_ROUND_CORNER, idTrigger, getBoolean(EDGE_ROUND_CORNER), false);

		PreferencesUtil.putIndexedSetting(edit, EDGE_SHAPE, idTrigger, getString(EDGE_SHAPE), false);
		PreferencesUtil.putIndexedSetting(edit, PIE_NORMAL_COLOR, idTrigger, getInt(PIE_NORMAL_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, PIE_SUB_COLOR, idTrigger, getInt(PIE_SUB_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, PIE_SELECTED_COLOR, idTrigger, getInt(PIE_SELECTED_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_ICONS_COLOR, idTrigger, getInt(MENU_ICONS_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, CURVE_NORMAL_COLOR, idTrigger, getInt(CURVE_NORMAL_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, CURVE_SUB_COLOR, idTrigger, getInt(CURVE_SUB_COLOR), false);

		PreferencesUtil.putIndexedSetting(edit, SIZE_CONFIGURATION_PRESET, idTrigger, getInt(SIZE_CONFIGURATION_PRESET), false);
		PreferencesUtil.putIndexedSetting(edit, ICON_SIZE, idTrigger, getIconSize(), false);
		PreferencesUtil.putIndexedSetting(edit, PIE_INNER_RADIUS, idTrigger, getInt(PIE_INNER_RADIUS), false);
		PreferencesUtil.putIndexedSetting(edit, PIE_OUTER_RADIUS, idTrigger, getInt(PIE_OUTER_RADIUS), false);

		PreferencesUtil.putIndexedSetting(edit, MENU_CURVE_SIZE_LENGTH_RATIO, idTrigger, getInt(MENU_CURVE_SIZE_LENGTH_RATIO), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_CURVE_SIZE_WIDTH_RATIO, idTrigger, getInt(MENU_CURVE_SIZE_WIDTH_RATIO), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_CURVE_AMPLITUDE_LENGTH_RATIO, idTrigger, getInt(MENU_CURVE_AMPLITUDE_LENGTH_RATIO), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_CURVE_AMPLITUDE_WIDTH_RATIO, idTrigger, getInt(MENU_CURVE_AMPLITUDE_WIDTH_RATIO), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_WAVE_SHOW_UNSELECTED_WAVE, idTrigger, getBoolean(MENU_WAVE_SHOW_UNSELECTED_WAVE), false);

		PreferencesUtil.putIndexedSetting(edit, ORIGIN_POINT, idTrigger, getInt(ORIGIN_POINT), false);
		PreferencesUtil.putIndexedSetting(edit, SECONDARY_ACTION_DISTANCE, idTrigger, getInt(SECONDARY_ACTION_DISTANCE), false);
		PreferencesUtil.putIndexedSetting(edit, SECONDARY_ACTION_WAITING_TIME, idTrigger, getInt(SECONDARY_ACTION_WAITING_TIME), false);
		PreferencesUtil.putIndexedSetting(edit, SECONDARY_ACTION_AUTO_TRIGGER, idTrigger, getBoolean(SECONDARY_ACTION_AUTO_TRIGGER), false);
		PreferencesUtil.putIndexedSetting(edit, EDGE_SWIPE_ACTION_DISTANCE, idTrigger, getInt(EDGE_SWIPE_ACTION_DISTANCE), false);

		PreferencesUtil.putIndexedSetting(edit, PIE_ANIMATION_PERIOD, idTrigger, getInt(PIE_ANIMATION_PERIOD), false);
		PreferencesUtil.putIndexedSetting(edit, ANIMATION_CONFIGURATION_PRESET, idTrigger, getInt(ANIMATION_CONFIGURATION_PRESET), false);
		PreferencesUtil.putIndexedSetting(edit, USE_SPRING, idTrigger, getBoolean(USE_SPRING), false);
		PreferencesUtil.putIndexedSetting(edit, DRAG_FRICTION, idTrigger, getInt(DRAG_FRICTION), false);
		PreferencesUtil.putIndexedSetting(edit, DRAG_TENSION, idTrigger, getInt(DRAG_TENSION), false);
		PreferencesUtil.putIndexedSetting(edit, RELEASE_FRICTION, idTrigger, getInt(RELEASE_FRICTION), false);
		PreferencesUtil.putIndexedSetting(edit, RELEASE_TENSION, idTrigger, getInt(RELEASE_TENSION), false);
		PreferencesUtil.putIndexedSetting(edit, ANIMATION_FOLLOW_TOUCH, idTrigger, getBoolean(ANIMATION_FOLLOW_TOUCH), false);

		PreferencesUtil.putIndexedSetting(edit, MENU_GLOW_COLOR, idTrigger, getInt(MENU_GLOW_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, MENU_GLOW_STRENGTH, idTrigger, getInt(MENU_GLOW_STRENGTH), false);
		PreferencesUtil.putIndexedSetting(edit, SUB_MENU_GLOW_COLOR, idTrigger, getInt(SUB_MENU_GLOW_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, SUB_MENU_GLOW_STRENGTH, idTrigger, getInt(SUB_MENU_GLOW_STRENGTH), false);
		PreferencesUtil.putIndexedSetting(edit, SELECTED_MENU_GLOW_COLOR, idTrigger, getInt(SELECTED_MENU_GLOW_COLOR), false);
		PreferencesUtil.putIndexedSetting(edit, SELECTED_MENU_GLOW_STRENGTH, idTrigger, getInt(SELECTED_MENU_GLOW_STRENGTH), false);
		// SharedPreferences.Editor.apply commits the staged writes asynchronously, so a read
		// immediately after may run before they reach disk.
		edit.apply();

		// Copies the stored trigger set before adding the id, so the set returned by readTriggers
		// is not changed. Adding an id that is already present leaves the saved set the same.
		Set<Integer> triggersSet = PreferencesUtil.readTriggers(new HashSet<>());

		HashSet<Integer> newSet = new HashSet<>(triggersSet);
		newSet.add(idTrigger);

		PreferencesUtil.putPreference(ubkcontext, "TRIGGERS", newSet);
	}
}
