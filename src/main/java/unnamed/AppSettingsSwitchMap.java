/*
 * Fills two int tables, indexed by enum ordinal, whose entries are the case numbers a switch uses
 * after reading table[constant.ordinal()]. Both tables are built once, in the static initializer,
 * when the class is first used, and nothing in the class writes them afterwards. A slot that no
 * statement assigns keeps the default 0, which matches no numbered case, so that constant falls to
 * the switch's default branch. Every assignment sits in its own try block, so a constant missing
 * at run time leaves only its own slot at 0 and the other slots are still filled.
 */
package unnamed;

import eu.galsano.preference.AppSettings;

/**
 * Ordinal lookup tables for switch statements over {@link EventType} and {@link AppSettings}.
 */
public abstract class AppSettingsSwitchMap {
   /**
    * One slot per EventType constant, since the length comes from values(); with four constants
    * the valid indices are 0 to 3.
    */
   public static final int[] $SwitchMap$unnamed$EventType = new int[EventType.values().length];
   /**
    * Blank final: assigned exactly once, inside the static block below, after the EventType
    * entries are written.
    */
   public static final int[] $SwitchMap$eu$galsano$preference$AppSettings;

   static {
      // These four writes use fixed indices instead of ordinal() calls, so they match the enum
      // only while its constants keep their declared order, and they need EventType to have at
      // least four constants for index 3 to exist.
      try {
         // The constant at ordinal 1 takes case 1, so a switch reading table[1] runs the first
         // numbered case.
         $SwitchMap$unnamed$EventType[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$EventType[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$EventType[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         // Ordinal 0 gets case 4: case numbers follow the order of the cases in the switch, not
         // the order the constants are declared, so the first-declared constant lands on the last
         // case.
         $SwitchMap$unnamed$EventType[0] = 4;
      } catch (NoSuchFieldError e) {}
      // Must be created before any write below; the catch clauses handle only NoSuchFieldError, so
      // writing into a null table would end class initialization with a NullPointerException.
      $SwitchMap$eu$galsano$preference$AppSettings = new int[AppSettings.values().length];
      try {
         // Unlike the EventType block, each index here comes from ordinal() at run time, so the
         // mapping still holds if AppSettings constants are reordered; if CHOOSE_UI no longer
         // exists, the field access throws NoSuchFieldError, the catch swallows it and the slot
         // stays 0.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CHOOSE_UI.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         // Worked example: if USE_SPRING has ordinal 5, this sets slot 5 to 2, and a switch on
         // table[USE_SPRING.ordinal()] jumps to case 2.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.USE_SPRING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RELEASE_TENSION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         // Blocks are independent: if DRAG_TENSION were missing, only its slot stays 0, and
         // RELEASE_FRICTION and every entry after it are still written.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DRAG_TENSION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.RELEASE_FRICTION.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DRAG_FRICTION.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         // Case numbers run from 1 upward without gaps or repeats; two constants given the same
         // number would run the same case body.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_SWIPE_ACTION_DISTANCE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.ORIGIN_POINT.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SECONDARY_ACTION_DISTANCE.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SECONDARY_ACTION_WAITING_TIME.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.ANIMATION_FOLLOW_TOUCH.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_INNER_RADIUS.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_OUTER_RADIUS.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_ANIMATION_PERIOD.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         // Statement order does not change the result, because each write goes to a distinct
         // ordinal slot; only the table's creation has to come first.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SIZE_CONFIGURATION_PRESET.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_ICONS_COLOR.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_NORMAL_COLOR.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_SUB_COLOR.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.PIE_SELECTED_COLOR.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURVE_NORMAL_COLOR.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURVE_SUB_COLOR.ordinal()] = 27;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_GLOW_COLOR.ordinal()] = 28;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_GLOW_STRENGTH.ordinal()] = 29;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SUB_MENU_GLOW_COLOR.ordinal()] = 30;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SUB_MENU_GLOW_STRENGTH.ordinal()] = 31;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SELECTED_MENU_GLOW_COLOR.ordinal()] = 32;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SELECTED_MENU_GLOW_STRENGTH.ordinal()] = 33;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.ANIMATION_CONFIGURATION_PRESET.ordinal()] = 34;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.ICON_SIZE.ordinal()] = 35;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_REVEAL.ordinal()] = 36;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_REVEAL_COLOR.ordinal()] = 37;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_THICKNESS.ordinal()] = 38;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_SWITCH.ordinal()] = 39;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.LONG_CLICK_WAITING_TIME.ordinal()] = 40;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_COLOR.ordinal()] = 41;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_ROUND_CORNER.ordinal()] = 42;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGE_SHAPE.ordinal()] = 43;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR.ordinal()] = 44;
      } catch (NoSuchFieldError e) {}
      try {
         // If AppSettings gains constants not listed here, their slots keep 0; for example, with
         // 80 constants and these 78 entries, two slots stay 0 and those constants reach the
         // default branch.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MUSIC_PLAYER_APP.ordinal()] = 45;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.ROTATE_TRIGGERS.ordinal()] = 46;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 47;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD.ordinal()] = 48;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 49;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD.ordinal()] = 50;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_LONG_PRESS_SOUND.ordinal()] = 51;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.CURSOR_SHORT_PRESS_SOUND.ordinal()] = 52;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DELAY_ALT_TAB.ordinal()] = 53;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DELAY_SCREENSHOT.ordinal()] = 54;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DELAY_DISABLE_TRIGGER.ordinal()] = 55;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.EDGES_KEYBOARD.ordinal()] = 56;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SHOW_NAVBAR_KEYBOARD.ordinal()] = 57;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.DISABLE_APP_KEYBOARD.ordinal()] = 58;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SHOW_KEYBOARD_OPTIONS.ordinal()] = 59;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.BOTTOM_EDGE_KEYBOARD.ordinal()] = 60;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.ordinal()] = 61;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS.ordinal()] = 62;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGERS_ROTATION_VISIBILITY.ordinal()] = 63;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 64;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD.ordinal()] = 65;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 66;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD.ordinal()] = 67;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_LONG_PRESS_SOUND.ordinal()] = 68;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.MENU_SHORT_PRESS_SOUND.ordinal()] = 69;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 70;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD.ordinal()] = 71;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_SHORT_PRESS_SOUND.ordinal()] = 72;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 73;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD.ordinal()] = 74;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_LONG_PRESS_SOUND.ordinal()] = 75;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM.ordinal()] = 76;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD.ordinal()] = 77;
      } catch (NoSuchFieldError e) {}
      try {
         // Case 78 is the highest number used; the arrays are public and their contents writable,
         // so a write from elsewhere would change which case every switch reading them takes.
         $SwitchMap$eu$galsano$preference$AppSettings[AppSettings.TRIGGER_DOUBLE_CLICK_SOUND.ordinal()] = 78;
      } catch (NoSuchFieldError e) {}
   }
}
