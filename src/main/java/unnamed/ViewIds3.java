package unnamed;

import np.NPFog;

/**
 * View id constants, set up the same way as the drawable ids. Each comes from NPFog.d at class
 * initialization, so none is a compile-time constant. They cannot be used as switch case labels or
 * annotation arguments. Read the field rather than copying its argument, and expect the first
 * access to run NPFog.d for all of them.
 */
public abstract class ViewIds3 {
  public static final int accessibility_action_clickable_span = NPFog.d(2132694512);
  /**
   * Fields sort by name, so the custom actions run 0, 1, 10 to 19, 2, 20 and so on. Code that
   * indexes actions 0 to 31 must map each number to its field explicitly, never by declaration
   * order. There are exactly 32, numbered 0 to 31.
   */
  public static final int accessibility_custom_action_0 = NPFog.d(2132694515);
  public static final int accessibility_custom_action_1 = NPFog.d(2132694514);
  public static final int accessibility_custom_action_10 = NPFog.d(2132694477);
  public static final int accessibility_custom_action_11 = NPFog.d(2132694476);
  public static final int accessibility_custom_action_12 = NPFog.d(2132694479);
  public static final int accessibility_custom_action_13 = NPFog.d(2132694478);
  public static final int accessibility_custom_action_14 = NPFog.d(2132694473);
  public static final int accessibility_custom_action_15 = NPFog.d(2132694472);
  public static final int accessibility_custom_action_16 = NPFog.d(2132694475);
  public static final int accessibility_custom_action_17 = NPFog.d(2132694474);
  public static final int accessibility_custom_action_18 = NPFog.d(2132694469);
  public static final int accessibility_custom_action_19 = NPFog.d(2132694468);
  public static final int accessibility_custom_action_2 = NPFog.d(2132694471);
  public static final int accessibility_custom_action_20 = NPFog.d(2132694470);
  public static final int accessibility_custom_action_21 = NPFog.d(2132694465);
  public static final int accessibility_custom_action_22 = NPFog.d(2132694464);
  public static final int accessibility_custom_action_23 = NPFog.d(2132694467);
  public static final int accessibility_custom_action_24 = NPFog.d(2132694466);
  public static final int accessibility_custom_action_25 = NPFog.d(2132694493);
  public static final int accessibility_custom_action_26 = NPFog.d(2132694492);
  public static final int accessibility_custom_action_27 = NPFog.d(2132694495);
  public static final int accessibility_custom_action_28 = NPFog.d(2132694494);
  public static final int accessibility_custom_action_29 = NPFog.d(2132694489);
  public static final int accessibility_custom_action_3 = NPFog.d(2132694488);
  public static final int accessibility_custom_action_30 = NPFog.d(2132694491);
  public static final int accessibility_custom_action_31 = NPFog.d(2132694490);
  public static final int accessibility_custom_action_4 = NPFog.d(2132694485);
  public static final int accessibility_custom_action_5 = NPFog.d(2132694484);
  public static final int accessibility_custom_action_6 = NPFog.d(2132694487);
  public static final int accessibility_custom_action_7 = NPFog.d(2132694486);
  public static final int accessibility_custom_action_8 = NPFog.d(2132694481);
  public static final int accessibility_custom_action_9 = NPFog.d(2132694480);
  public static final int action_container = NPFog.d(2132694434);
  public static final int action_divider = NPFog.d(2132694459);
  public static final int action_image = NPFog.d(2132694451);
  public static final int action_text = NPFog.d(2132694407);
  public static final int actions = NPFog.d(2132694401);
  public static final int async = NPFog.d(2132694374);
  public static final int blocking = NPFog.d(2132694350);
  public static final int chronometer = NPFog.d(2132694324);
  public static final int dialog_button = NPFog.d(2132694258);
  public static final int edit_text_id = NPFog.d(2132694191);
  public static final int forever = NPFog.d(2132694153);
  public static final int hide_ime_id = NPFog.d(2132694167);
  public static final int icon = NPFog.d(2132694141);
  public static final int icon_group = NPFog.d(2132694139);
  public static final int info = NPFog.d(2132694081);
  public static final int italic = NPFog.d(2132694111);
  public static final int line1 = NPFog.d(2132694052);
  public static final int line3 = NPFog.d(2132694055);
  public static final int normal = NPFog.d(2132694893);
  public static final int notification_background = NPFog.d(2132694895);
  public static final int notification_main_column = NPFog.d(2132694894);
  public static final int notification_main_column_container = NPFog.d(2132694889);
  public static final int right_icon = NPFog.d(2132694793);
  public static final int right_side = NPFog.d(2132694792);
  public static final int tag_accessibility_actions = NPFog.d(2132694707);
  public static final int tag_accessibility_clickable_spans = NPFog.d(2132694706);
  public static final int tag_accessibility_heading = NPFog.d(2132694669);
  public static final int tag_accessibility_pane_title = NPFog.d(2132694668);
  public static final int tag_compat_insets_dispatch = NPFog.d(2132694671);
  public static final int tag_on_apply_window_listener = NPFog.d(2132694670);
  public static final int tag_on_receive_content_listener = NPFog.d(2132694665);
  public static final int tag_on_receive_content_mime_types = NPFog.d(2132694664);
  public static final int tag_screen_reader_focusable = NPFog.d(2132694667);
  public static final int tag_state_description = NPFog.d(2132694666);
  public static final int tag_system_bar_state_monitor = NPFog.d(2132694661);
  public static final int tag_transition_group = NPFog.d(2132694660);
  public static final int tag_unhandled_key_event_manager = NPFog.d(2132694663);
  public static final int tag_unhandled_key_listeners = NPFog.d(2132694662);
  public static final int tag_window_insets_animation_callback = NPFog.d(2132694657);
  public static final int text = NPFog.d(2132694681);
  public static final int text2 = NPFog.d(2132694680);
  public static final int time = NPFog.d(2132694655);
  public static final int title = NPFog.d(2132694654);
}
