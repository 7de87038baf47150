package unnamed;

import np.NPFog;

/**
 * Drawable id constants named after their resources. Each value is computed by NPFog.d when the
 * class is initialized, not written as a literal. These fields are therefore not compile-time
 * constants. They cannot serve as switch case labels or annotation arguments, and the compiler
 * does not inline them into callers. Read the field rather than copying its argument, since the
 * stored value is whatever NPFog.d returns. The class is abstract and holds only static fields, so
 * it is never instantiated.
 */
public abstract class DrawableIds {
  /**
   * The first read of any field runs NPFog.d for every field here, in declaration order. If one
   * call throws, class initialization fails, and every later access throws NoClassDefFoundError.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = NPFog.d(2132563410);
  public static final int abc_action_bar_item_background_material = NPFog.d(2132563373);
  public static final int abc_btn_borderless_material = NPFog.d(2132563372);
  public static final int abc_btn_check_material = NPFog.d(2132563375);
  public static final int abc_btn_check_to_on_mtrl_000 = NPFog.d(2132563369);
  public static final int abc_btn_check_to_on_mtrl_015 = NPFog.d(2132563368);
  public static final int abc_btn_colored_material = NPFog.d(2132563371);
  public static final int abc_btn_default_mtrl_shape = NPFog.d(2132563370);
  public static final int abc_btn_radio_material = NPFog.d(2132563365);
  public static final int abc_btn_radio_to_on_mtrl_000 = NPFog.d(2132563367);
  public static final int abc_btn_radio_to_on_mtrl_015 = NPFog.d(2132563366);
  public static final int abc_btn_switch_to_on_mtrl_00001 = NPFog.d(2132563361);
  public static final int abc_btn_switch_to_on_mtrl_00012 = NPFog.d(2132563360);
  public static final int abc_cab_background_internal_bg = NPFog.d(2132563363);
  public static final int abc_cab_background_top_material = NPFog.d(2132563362);
  public static final int abc_cab_background_top_mtrl_alpha = NPFog.d(2132563389);
  public static final int abc_control_background_material = NPFog.d(2132563388);
  public static final int abc_dialog_material_background = NPFog.d(2132563391);
  public static final int abc_edit_text_material = NPFog.d(2132563390);
  public static final int abc_ic_ab_back_material = NPFog.d(2132563385);
  public static final int abc_ic_arrow_drop_right_black_24dp = NPFog.d(2132563384);
  public static final int abc_ic_clear_material = NPFog.d(2132563387);
  public static final int abc_ic_commit_search_api_mtrl_alpha = NPFog.d(2132563386);
  public static final int abc_ic_go_search_api_material = NPFog.d(2132563381);
  public static final int abc_ic_menu_copy_mtrl_am_alpha = NPFog.d(2132563380);
  public static final int abc_ic_menu_cut_mtrl_alpha = NPFog.d(2132563383);
  public static final int abc_ic_menu_overflow_material = NPFog.d(2132563382);
  public static final int abc_ic_menu_paste_mtrl_am_alpha = NPFog.d(2132563377);
  public static final int abc_ic_menu_selectall_mtrl_alpha = NPFog.d(2132563376);
  public static final int abc_ic_menu_share_mtrl_alpha = NPFog.d(2132563379);
  public static final int abc_ic_search_api_material = NPFog.d(2132563378);
  public static final int abc_ic_voice_search_api_material = NPFog.d(2132563341);
  public static final int abc_item_background_holo_dark = NPFog.d(2132563340);
  public static final int abc_item_background_holo_light = NPFog.d(2132563343);
  public static final int abc_list_divider_material = NPFog.d(2132563342);
  public static final int abc_list_divider_mtrl_alpha = NPFog.d(2132563337);
  public static final int abc_list_focused_holo = NPFog.d(2132563336);
  public static final int abc_list_longpressed_holo = NPFog.d(2132563339);
  public static final int abc_list_pressed_holo_dark = NPFog.d(2132563338);
  public static final int abc_list_pressed_holo_light = NPFog.d(2132563333);
  public static final int abc_list_selector_background_transition_holo_dark = NPFog.d(2132563332);
  public static final int abc_list_selector_background_transition_holo_light = NPFog.d(2132563335);
  public static final int abc_list_selector_disabled_holo_dark = NPFog.d(2132563334);
  public static final int abc_list_selector_disabled_holo_light = NPFog.d(2132563329);
  public static final int abc_list_selector_holo_dark = NPFog.d(2132563328);
  public static final int abc_list_selector_holo_light = NPFog.d(2132563331);
  public static final int abc_menu_hardkey_panel_mtrl_mult = NPFog.d(2132563330);
  public static final int abc_popup_background_mtrl_mult = NPFog.d(2132563357);
  public static final int abc_ratingbar_indicator_material = NPFog.d(2132563356);
  public static final int abc_ratingbar_material = NPFog.d(2132563359);
  public static final int abc_ratingbar_small_material = NPFog.d(2132563358);
  public static final int abc_scrubber_control_off_mtrl_alpha = NPFog.d(2132563353);
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = NPFog.d(2132563352);
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = NPFog.d(2132563355);
  public static final int abc_scrubber_primary_mtrl_alpha = NPFog.d(2132563354);
  public static final int abc_scrubber_track_mtrl_alpha = NPFog.d(2132563349);
  public static final int abc_seekbar_thumb_material = NPFog.d(2132563348);
  public static final int abc_seekbar_tick_mark_material = NPFog.d(2132563351);
  public static final int abc_seekbar_track_material = NPFog.d(2132563350);
  public static final int abc_spinner_mtrl_am_alpha = NPFog.d(2132563345);
  public static final int abc_spinner_textfield_background_material = NPFog.d(2132563344);
  public static final int abc_switch_thumb_material = NPFog.d(2132563309);
  public static final int abc_switch_track_mtrl_alpha = NPFog.d(2132563308);
  public static final int abc_tab_indicator_material = NPFog.d(2132563311);
  public static final int abc_tab_indicator_mtrl_alpha = NPFog.d(2132563310);
  public static final int abc_text_cursor_material = NPFog.d(2132563305);
  public static final int abc_textfield_activated_mtrl_alpha = NPFog.d(2132563301);
  public static final int abc_textfield_default_mtrl_alpha = NPFog.d(2132563300);
  public static final int abc_textfield_search_activated_mtrl_alpha = NPFog.d(2132563303);
  public static final int abc_textfield_search_default_mtrl_alpha = NPFog.d(2132563302);
  public static final int abc_textfield_search_material = NPFog.d(2132563297);
  public static final int abc_vector_test = NPFog.d(2132563296);
  public static final int arrow_up_background = NPFog.d(2132563298);
  public static final int arrow_up_selector_18 = NPFog.d(2132563325);
  public static final int arrow_up_selector_24 = NPFog.d(2132563324);
  public static final int mtrl_background_filled = NPFog.d(2132563860);
  public static final int mtrl_background_outlined = NPFog.d(2132563863);
  public static final int notification_action_background = NPFog.d(2132563805);
  public static final int notification_bg = NPFog.d(2132563804);
  public static final int notification_bg_low = NPFog.d(2132563807);
  public static final int notification_bg_low_normal = NPFog.d(2132563806);
  public static final int notification_bg_low_pressed = NPFog.d(2132563801);
  public static final int notification_bg_normal = NPFog.d(2132563800);
  public static final int notification_bg_normal_pressed = NPFog.d(2132563803);
  public static final int notification_icon_background = NPFog.d(2132563802);
  public static final int notification_template_icon_bg = NPFog.d(2132563796);
  public static final int notification_template_icon_low_bg = NPFog.d(2132563799);
  public static final int notification_tile_bg = NPFog.d(2132563798);
  public static final int notify_panel_notification_icon_bg = NPFog.d(2132563793);
  public static final int round_keyboard_arrow_up_24 = NPFog.d(2132563768);
  public static final int round_keyboard_arrow_up_black_18 = NPFog.d(2132563771);
  public static final int round_keyboard_arrow_up_black_24 = NPFog.d(2132563770);
  public static final int tooltip_frame_dark = NPFog.d(2132563715);
  public static final int tooltip_frame_light = NPFog.d(2132563714);
}
