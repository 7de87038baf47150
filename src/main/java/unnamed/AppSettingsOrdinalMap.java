/*
 * Builds a lookup table from each AppSettings constant's ordinal to a fixed case number from 1 to
 * 18, so a switch can branch on a setting by the case number it reads here. The static block fills
 * the table once, when the class is first initialised. Any constant that is not listed keeps the
 * default 0.
 */
package unnamed;

import eu.galsano.preference.AppSettings;

public abstract class AppSettingsOrdinalMap {
  /**
   * Sized to the enum's constant count, so every ordinal is a valid index. For example, reading
   * the entry at SLIDER_POSITION.ordinal() yields 2, which selects the branch for case 2.
   */
  public static final int[] $SwitchMap$eu$galsano$preference$AppSettings = new int[AppSettings.values().length];

  static {
    // Each assignment has its own catch for NoSuchFieldError, which the JVM raises when a
    // referenced enum constant does not exist in the loaded AppSettings class. Only that entry is
    // skipped, stays 0, and the remaining entries are still filled.
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_ORIENTATION.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_POSITION.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_COLOR.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_BACKGROUND_COLOR.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PROGRESS_BAR_COLOR.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.LABEL_BACKGROUND_COLOR.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_LABEL_COLOR.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.THUMB_COLOR.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_ICON_COLOR.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.FEEDBACK.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_CLOSE.ordinal()] = 11;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_LABEL.ordinal()] = 12;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON.ordinal()] = 13;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.VOLUME_SLIDER_SELECTION_BUTTON.ordinal()] = 14;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION.ordinal()] = 15;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION.ordinal()] = 16;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SLIDER_INTERACTION_DELAY.ordinal()] = 17;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      // Last of the 18 entries; case numbers rise in source order, with no gaps or repeats.
      $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.ordinal()] = 18;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
