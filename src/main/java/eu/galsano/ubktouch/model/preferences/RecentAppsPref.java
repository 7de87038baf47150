/*
 * Caches the recent-apps settings read through PreferencesUtil, with one nullable field, one
 * public key constant and one default per setting. Getters fill their field on first use. resetAll
 * and resetAppBlacklisted clear fields so the next getter call reads the store again. setPref
 * overwrites one field from an Intent through AllPref.val and does not write to the store. The key
 * constants are shared by the getters and setPref, so a key renamed in one place must be renamed
 * in the other.
 */
package eu.galsano.ubktouch.model.preferences;

import unnamed.PreferencesUtil;

import android.content.Intent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import unnamed.Prefs;

/**
 * Lazy cache of the recent-apps preferences. Each getter reads its key from Prefs once and
 * keeps the result. A null field means "not read yet". Later changes in the store stay unseen
 * until resetAll, resetAppBlacklisted or setPref replaces the field.
 */
public class RecentAppsPref {
  public static final String RECENT_APPS_POSITION_PREF = "RECENT_APPS_POSITION_PREF";
  public static final String RECENT_APPS_BLACKLISTED_PREF = "RECENT_APPS_BLACKLISTED_PREF";
  public static final String RECENT_APPS_COLS_COUNT_PREF = "RECENT_APPS_COLS_COUNT_PREF";
  public static final String RECENT_APPS_ROWS_COUNT_PREF = "RECENT_APPS_ROWS_COUNT_PREF";
  public static final String RECENT_APPS_SHOW_CLEAR_ALL_PREF = "RECENT_APPS_SHOW_CLEAR_ALL_PREF";
  public static final String RECENT_APPS_ICON_SIZE_PREF = "RECENT_APPS_ICON_SIZE_PREF";
  public static final String RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_PREF = "RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_PREF";
  public static final String RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF = "RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF";
  public static final String RECENT_APPS_SHORT_PRESS_SOUND_PREF = "RECENT_APPS_SHORT_PRESS_SOUND_PREF";
  public static final String RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_PREF = "RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_PREF";
  public static final String RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF = "RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF";
  public static final String RECENT_APPS_LONG_PRESS_SOUND_PREF = "RECENT_APPS_LONG_PRESS_SOUND_PREF";
  /**
   * Position codes are decimal strings from "0" to "9", and getPosition returns one as a String,
   * so compare it with these constants using equals, not as a number.
   */
  public static final String RECENT_APPS_POSITION_FOLLOW_THUMB = "9";
  public static final String RECENT_APPS_POSITION_CENTER = "8";
  public static final String RECENT_APPS_POSITION_LEFT_CENTER = "7";
  public static final String RECENT_APPS_POSITION_BOTTOM_LEFT = "6";
  public static final String RECENT_APPS_POSITION_BOTTOM_CENTER = "5";
  public static final String RECENT_APPS_POSITION_RIGHT_BOTTOM = "4";
  public static final String RECENT_APPS_POSITION_RIGHT_CENTER = "3";
  public static final String RECENT_APPS_POSITION_TOP_RIGHT = "2";
  public static final String RECENT_APPS_POSITION_TOP_CENTER = "1";
  public static final String RECENT_APPS_POSITION_TOP_LEFT = "0";
  /**
   * Aliases RECENT_APPS_POSITION_CENTER, so the fallback passed by getPosition and setPref is "8";
   * changing CENTER changes the default with it.
   */
  public static final String RECENT_APPS_POSITION_DEFAULT = RECENT_APPS_POSITION_CENTER;
  public static final boolean RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT = false;
  public static final int RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT = 0;
  public static final int RECENT_APPS_SHORT_PRESS_SOUND_DEFAULT = 0;
  public static final boolean RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT = false;
  /**
   * Long press is the only vibrate period with a non-zero default (15); the short-press period
   * default is 0.
   */
  public static final int RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_DEFAULT = 15;
  public static final int RECENT_APPS_LONG_PRESS_SOUND_DEFAULT = 0;
  public static final int RECENT_APPS_COLS_COUNT_DEFAULT = 4;
  public static final int RECENT_APPS_ROWS_COUNT_DEFAULT = 3;
  public static final int RECENT_APPS_ICON_SIZE_DEFAULT = 48;
  public static final boolean RECENT_APPS_SHOW_CLEAR_ALL_DEFAULT = true;
  /**
   * Boxed types let null stand for "not read yet"; a primitive field could not hold that state,
   * and the getters' null checks depend on it.
   */
  private Boolean shortPressVibrateFollowSystem;
  private Integer shortPressVibratePeriod;
  private Integer shortPressSound;
  private Boolean longPressVibrateFollowSystem;
  private Integer longPressVibratePeriod;
  private Integer longPressSound;
  private HashSet<String> appBlacklisted;
  private Integer colsCount;
  private Integer rowsCount;
  private Integer iconSize;
  private Boolean showClearAll;
  private String position;

  /**
   * Reads the stored value with an empty set as the default, casts it unchecked to
   * Collection<String> and copies it into a new HashSet. A stored value that is not a Collection
   * throws ClassCastException here. The cached set is returned by reference until a reset, so a
   * caller that adds or removes names changes what later callers see, yet nothing reaches the
   * store.
   */
  public HashSet<String> getAppBlacklisted() {
    if (appBlacklisted == null) {
      appBlacklisted = new HashSet<>((Collection<String>) PreferencesUtil.get(RECENT_APPS_BLACKLISTED_PREF, Collections.emptySet()));
    }
    return appBlacklisted;
  }

  public Integer getColsCount() {
    // If the read returns null, colsCount stays null and every later call reads again; the same
    // holds for each getter in this class.
    if (colsCount == null) {
      colsCount = PreferencesUtil.get(RECENT_APPS_COLS_COUNT_PREF, RECENT_APPS_COLS_COUNT_DEFAULT);
    }
    return colsCount;
  }

  public Integer getIconSize() {
    if (iconSize == null) {
      iconSize = PreferencesUtil.get(RECENT_APPS_ICON_SIZE_PREF, RECENT_APPS_ICON_SIZE_DEFAULT);
    }
    return iconSize;
  }

  public Integer getLongPressSound() {
    if (longPressSound == null) {
      longPressSound = PreferencesUtil.get(RECENT_APPS_LONG_PRESS_SOUND_PREF, RECENT_APPS_LONG_PRESS_SOUND_DEFAULT);
    }
    return longPressSound;
  }

  public Boolean getLongPressVibrateFollowSystem() {
    if (longPressVibrateFollowSystem == null) {
      longPressVibrateFollowSystem = PreferencesUtil.get(RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF, RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
    }
    return longPressVibrateFollowSystem;
  }

  public Integer getLongPressVibratePeriod() {
    if (longPressVibratePeriod == null) {
      longPressVibratePeriod = PreferencesUtil.get(RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_PREF, RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_DEFAULT);
    }
    return longPressVibratePeriod;
  }

  /**
   * When the default is used, the result is "8", which equals RECENT_APPS_POSITION_CENTER.
   */
  public String getPosition() {
    if (position == null) {
      position = PreferencesUtil.get(RECENT_APPS_POSITION_PREF, RECENT_APPS_POSITION_DEFAULT);
    }
    return position;
  }

  public Integer getRowsCount() {
    if (rowsCount == null) {
      rowsCount = PreferencesUtil.get(RECENT_APPS_ROWS_COUNT_PREF, RECENT_APPS_ROWS_COUNT_DEFAULT);
    }
    return rowsCount;
  }

  public Integer getShortPressSound() {
    if (shortPressSound == null) {
      shortPressSound = PreferencesUtil.get(RECENT_APPS_SHORT_PRESS_SOUND_PREF, RECENT_APPS_SHORT_PRESS_SOUND_DEFAULT);
    }
    return shortPressSound;
  }

  public Boolean getShortPressVibrateFollowSystem() {
    if (shortPressVibrateFollowSystem == null) {
      shortPressVibrateFollowSystem = PreferencesUtil.get(RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF, RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
    }
    return shortPressVibrateFollowSystem;
  }

  public Integer getShortPressVibratePeriod() {
    if (shortPressVibratePeriod == null) {
      shortPressVibratePeriod = PreferencesUtil.get(RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_PREF, RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT);
    }
    return shortPressVibratePeriod;
  }

  public Boolean getShowClearAll() {
    if (showClearAll == null) {
      showClearAll = PreferencesUtil.get(RECENT_APPS_SHOW_CLEAR_ALL_PREF, RECENT_APPS_SHOW_CLEAR_ALL_DEFAULT);
    }
    return showClearAll;
  }

  /**
   * Clears every cached field so each getter reads Prefs again on its next call. Nothing is
   * written to the store here.
   */
  public void resetAll() {
    shortPressVibrateFollowSystem = null;
    shortPressVibratePeriod = null;
    shortPressSound = null;
    longPressVibrateFollowSystem = null;
    longPressVibratePeriod = null;
    longPressSound = null;
    appBlacklisted = null;
    colsCount = null;
    rowsCount = null;
    iconSize = null;
    showClearAll = null;
    position = null;
  }

  /**
   * Clears only the blacklist cache. setPref has no branch for RECENT_APPS_BLACKLISTED_PREF, so
   * this method and resetAll are the only ways to make getAppBlacklisted read the stored set
   * again.
   */
  public void resetAppBlacklisted() {
    appBlacklisted = null;
  }

  /**
   * Replaces the one cached field whose key equals key, using AllPref.val with that key's default;
   * the store is not written. key must be non-null, or equals throws NullPointerException. An
   * unknown key, or the blacklist key, leaves every field as it was. The checks are separate ifs,
   * but since all key strings differ, at most one branch runs.
   */
  public void setPref(String key, Intent intent) {
    // If AllPref.val returns null for a branch, that field goes back to "not read yet", and its
    // getter reads Prefs on the next call.
    if (key.equals(RecentAppsPref.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF))
      shortPressVibrateFollowSystem = AllPref.val(intent, RecentAppsPref.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_PREF))
      shortPressVibratePeriod = AllPref.val(intent, RecentAppsPref.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_PREF))
      longPressVibrateFollowSystem = AllPref.val(intent, RecentAppsPref.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_PREF))
      longPressVibratePeriod = AllPref.val(intent, RecentAppsPref.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_SHORT_PRESS_SOUND_PREF))
      shortPressSound = AllPref.val(intent, RecentAppsPref.RECENT_APPS_SHORT_PRESS_SOUND_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_LONG_PRESS_SOUND_PREF))
      longPressSound = AllPref.val(intent, RecentAppsPref.RECENT_APPS_LONG_PRESS_SOUND_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_COLS_COUNT_PREF))
      colsCount = AllPref.val(intent, RecentAppsPref.RECENT_APPS_COLS_COUNT_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_ROWS_COUNT_PREF))
      rowsCount = AllPref.val(intent, RecentAppsPref.RECENT_APPS_ROWS_COUNT_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_ICON_SIZE_PREF))
      iconSize = AllPref.val(intent, RecentAppsPref.RECENT_APPS_ICON_SIZE_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_SHOW_CLEAR_ALL_PREF))
      showClearAll = AllPref.val(intent, RecentAppsPref.RECENT_APPS_SHOW_CLEAR_ALL_DEFAULT);
    if (key.equals(RecentAppsPref.RECENT_APPS_POSITION_PREF))
      position = AllPref.val(intent, RecentAppsPref.RECENT_APPS_POSITION_DEFAULT);
  }
}
