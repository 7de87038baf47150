/*
 * Caches the slider settings read through PreferencesUtil: position, colors, feedback mode, the
 * close flag and the interaction delay, with one nullable field per key. Getters fill their field
 * on first call. resetAll clears all ten fields so the next calls read again. setPref replaces one
 * field from an Intent through AllPref.val without writing to the store. There is no per-field
 * reset, so a single changed key is refreshed through setPref or resetAll.
 */
package eu.galsano.ubktouch.model.preferences;

import unnamed.PreferencesUtil;

import android.content.Intent;

import unnamed.Prefs;

/**
 * Same lazy cache as the other preference classes: a null field means "not read yet", and the
 * first getter call reads Prefs and keeps the value.
 */
public class SlidersPref {
  public static final String SLIDER_INTERACTION_DELAY_PREF = "SLIDER_INTERACTION_DELAY_PREF";
  public static final String SLIDER_CLOSE_PREF = "SLIDER_CLOSE_PREF";
  public static final String SLIDER_ICON_COLOR_PREF = "SLIDER_ICON_COLOR_PREF";
  public static final String PROGRESS_BAR_COLOR_PREF = "PROGRESS_BAR_COLOR_PREF";
  public static final String THUMB_COLOR_PREF = "THUMB_COLOR_PREF";
  public static final String SLIDER_COLOR_PREF = "SLIDER_COLOR_PREF";
  public static final String SLIDER_POSITION_PREF = "SLIDER_POSITION_PREF";
  public static final String FEEDBACK_PREF = "FEEDBACK_PREF";
  public static final String LABEL_BACKGROUND_COLOR_PREF = "LABEL_BACKGROUND_COLOR_PREF";
  public static final String LABEL_COLOR_PREF = "LABEL_COLOR_PREF";
  /**
   * Position codes are decimal strings from "0" to "3", and getPosition returns one as a String,
   * so compare it with equals.
   */
  public static final String SLIDER_POSITION_FOLLOW_THUMB = "3";
  public static final String SLIDER_POSITION_CENTER = "2";
  public static final String SLIDER_POSITION_BOTTOM_CENTER = "1";
  public static final String SLIDER_POSITION_TOP_CENTER = "0";
  public static final String SLIDER_POSITION_DEFAULT = SLIDER_POSITION_CENTER;
  /**
   * Colors are ARGB ints, and the leading 0xff byte is full alpha, so each default color is
   * opaque.
   */
  public static final int THUMB_COLOR_DEFAULT = 0xff03a9f4;
  public static final int SLIDER_COLOR_DEFAULT = 0xff03a9f4;
  public static final int LABEL_BACKGROUND_COLOR_DEFAULT = 0xff333446;
  /**
   * Aliases LABEL_BACKGROUND_COLOR_DEFAULT, so the progress bar and the label background share a
   * default, and editing that one constant changes both.
   */
  public static final int PROGRESS_BAR_COLOR_DEFAULT = LABEL_BACKGROUND_COLOR_DEFAULT;
  public static final int LABEL_COLOR_DEFAULT = 0xffffffff;
  /**
   * These feedback codes are ints, but the feedback pref is read and cached as a String;
   * FEEDBACK_DEFAULT "1" matches FEEDBACK_SHOW_UI only after parsing.
   */
  public static final int FEEDBACK_NONE = 0;
  public static final int FEEDBACK_SHOW_UI = 1;
  public static final String FEEDBACK_DEFAULT = "1";
  public static final boolean SLIDER_CLOSE_DEFAULT = false;
  /**
   * Aliases SLIDER_COLOR_DEFAULT. THUMB_COLOR_DEFAULT has the same value but is a separate
   * literal, so editing SLIDER_COLOR_DEFAULT moves the icon default and not the thumb's.
   */
  public static final int SLIDER_ICON_COLOR_DEFAULT = SLIDER_COLOR_DEFAULT;
  public static final int SLIDER_INTERACTION_DELAY_DEFAULT = 2000;

  /**
   * position and feedback are Strings and the rest are Integer or Boolean, each matching the type
   * of the default passed to PreferencesUtil.get.
   */
  private String position;
  private Integer sliderColor;
  private Integer progressBarColor;
  private Integer labelColor;
  private Integer labelBackgroundColor;
  private Integer thumbColor;
  private String feedback;
  private Boolean sliderClose;
  private Integer sliderIconColor;
  private Integer sliderInteractionDelay;

  /**
   * Returns "1" when the default applies, as a String, so it cannot be compared directly with the
   * int FEEDBACK_SHOW_UI.
   */
  public String getFeedback() {
    if (feedback == null) {
      feedback = PreferencesUtil.get(FEEDBACK_PREF, FEEDBACK_DEFAULT);
    }
    return feedback;
  }

  public Integer getLabelBackgroundColor() {
    if (labelBackgroundColor == null) {
      labelBackgroundColor = PreferencesUtil.get(LABEL_BACKGROUND_COLOR_PREF, LABEL_BACKGROUND_COLOR_DEFAULT);
    }
    return labelBackgroundColor;
  }

  public Integer getLabelColor() {
    if (labelColor == null) {
      labelColor = PreferencesUtil.get(LABEL_COLOR_PREF, LABEL_COLOR_DEFAULT);
    }
    return labelColor;
  }

  public String getPosition() {
    if (position == null) {
      position = PreferencesUtil.get(SLIDER_POSITION_PREF, SLIDER_POSITION_DEFAULT);
    }
    return position;
  }

  public Integer getProgressBarColor() {
    if (progressBarColor == null) {
      progressBarColor = PreferencesUtil.get(PROGRESS_BAR_COLOR_PREF, PROGRESS_BAR_COLOR_DEFAULT);
    }
    return progressBarColor;
  }

  public Boolean getSliderClose() {
    if (sliderClose == null) {
      sliderClose = PreferencesUtil.get(SLIDER_CLOSE_PREF, SLIDER_CLOSE_DEFAULT);
    }
    return sliderClose;
  }

  public Integer getSliderColor() {
    if (sliderColor == null) {
      sliderColor = PreferencesUtil.get(SLIDER_COLOR_PREF, SLIDER_COLOR_DEFAULT);
    }
    return sliderColor;
  }

  public Integer getSliderIconColor() {
    if (sliderIconColor == null) {
      sliderIconColor = PreferencesUtil.get(SLIDER_ICON_COLOR_PREF, SLIDER_ICON_COLOR_DEFAULT);
    }
    return sliderIconColor;
  }

  /**
   * If the read yields null, the field stays null and the next call reads again; the same holds
   * for every getter here.
   */
  public Integer getSliderInteractionDelay() {
    if (sliderInteractionDelay == null) {
      sliderInteractionDelay = PreferencesUtil.get(SLIDER_INTERACTION_DELAY_PREF, SLIDER_INTERACTION_DELAY_DEFAULT);
    }
    return sliderInteractionDelay;
  }

  public Integer getThumbColor() {
    if (thumbColor == null) {
      thumbColor = PreferencesUtil.get(THUMB_COLOR_PREF, THUMB_COLOR_DEFAULT);
    }
    return thumbColor;
  }

  /**
   * Clears every cached field so each getter rereads Prefs on its next call. Nothing is
   * written back.
   */
  public void resetAll() {
    position = null;
    sliderColor = null;
    progressBarColor = null;
    labelColor = null;
    labelBackgroundColor = null;
    thumbColor = null;
    feedback = null;
    sliderClose = null;
    sliderIconColor = null;
    sliderInteractionDelay = null;
  }

  /**
   * Sets the single field whose key equals key, using AllPref.val with that key's default, and
   * writes nothing to the store. key must be non-null, or equals throws NullPointerException. An
   * unknown key changes nothing. Every key string differs, so at most one of the independent ifs
   * matches.
   */
  public void setPref(String key, Intent intent) {
    if (key.equals(SlidersPref.SLIDER_POSITION_PREF))
      position = AllPref.val(intent, SlidersPref.SLIDER_POSITION_DEFAULT);
    if (key.equals(SlidersPref.SLIDER_COLOR_PREF))
      sliderColor = AllPref.val(intent, SlidersPref.SLIDER_COLOR_DEFAULT);
    if (key.equals(SlidersPref.PROGRESS_BAR_COLOR_PREF))
      progressBarColor = AllPref.val(intent, SlidersPref.PROGRESS_BAR_COLOR_DEFAULT);
    if (key.equals(SlidersPref.LABEL_COLOR_PREF))
      labelColor = AllPref.val(intent, SlidersPref.LABEL_COLOR_DEFAULT);
    if (key.equals(SlidersPref.LABEL_BACKGROUND_COLOR_PREF))
      labelBackgroundColor = AllPref.val(intent, SlidersPref.LABEL_BACKGROUND_COLOR_DEFAULT);
    if (key.equals(SlidersPref.FEEDBACK_PREF))
      feedback = AllPref.val(intent, SlidersPref.FEEDBACK_DEFAULT);
    if (key.equals(SlidersPref.THUMB_COLOR_PREF))
      thumbColor = AllPref.val(intent, SlidersPref.THUMB_COLOR_DEFAULT);
    if (key.equals(SlidersPref.SLIDER_CLOSE_PREF))
      sliderClose = AllPref.val(intent, SlidersPref.SLIDER_CLOSE_DEFAULT);
    if (key.equals(SlidersPref.SLIDER_ICON_COLOR_PREF))
      sliderIconColor = AllPref.val(intent, SlidersPref.SLIDER_ICON_COLOR_DEFAULT);
    if (key.equals(SlidersPref.SLIDER_INTERACTION_DELAY_PREF))
      sliderInteractionDelay = AllPref.val(intent, SlidersPref.SLIDER_INTERACTION_DELAY_DEFAULT);
  }
}
