/*
 * Holds a table of named int constants whose values are not written directly in the source. Each
 * field is a blank static final, assigned once in the static initializer from NPFog.d applied to
 * an int literal. Callers read the fields by name. The whole table is filled the first time the
 * class is initialized, and every value stays fixed from then on.
 */
package unnamed;

import np.NPFog;

/**
 * Declared abstract and holding only static members, so it is never instantiated and serves purely
 * as a namespace for the fields below.
 */
public abstract class DrawableRes {
    /**
     * Each field is a blank final: it has no initializer here, and Java requires the static block
     * to assign it exactly once, so adding a field without an assignment, or assigning one twice,
     * fails to compile. Because the value comes from a method call rather than a constant
     * expression, these are not compile-time constants: they cannot serve as switch case labels or
     * annotation values, and javac does not copy them into calling classes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    public static final int abc_action_bar_item_background_material;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_check_to_on_mtrl_000;

    public static final int abc_btn_check_to_on_mtrl_015;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000;

    public static final int abc_btn_radio_to_on_mtrl_015;

    public static final int abc_btn_switch_to_on_mtrl_00001;

    public static final int abc_btn_switch_to_on_mtrl_00012;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp;

    public static final int abc_ic_clear_material;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material;

    public static final int abc_ic_voice_search_api_material;

    /**
     * Like every field here it is public, so any class may read it, while the final modifier keeps
     * it from being written anywhere but the static block.
     */
    public static final int abc_item_background_holo_dark;

    public static final int abc_item_background_holo_light;

    public static final int abc_list_divider_material;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo;

    public static final int abc_list_longpressed_holo;

    public static final int abc_list_pressed_holo_dark;

    public static final int abc_list_pressed_holo_light;

    public static final int abc_list_selector_background_transition_holo_dark;

    public static final int abc_list_selector_background_transition_holo_light;

    public static final int abc_list_selector_disabled_holo_dark;

    public static final int abc_list_selector_disabled_holo_light;

    public static final int abc_list_selector_holo_dark;

    public static final int abc_list_selector_holo_light;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha;

    public static final int abc_scrubber_control_to_pressed_mtrl_000;

    public static final int abc_scrubber_control_to_pressed_mtrl_005;

    public static final int abc_scrubber_primary_mtrl_alpha;

    public static final int abc_scrubber_track_mtrl_alpha;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha;

    public static final int abc_text_cursor_material;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    public static final int abc_vector_test;

    /**
     * Declarations and the assignments in the static block follow the same order, so a name's
     * position in this list matches the position of its assignment; keeping both lists in step
     * makes a missing or misplaced assignment easy to spot.
     */
    public static final int avd_hide_password;

    public static final int avd_show_password;

    public static final int btn_checkbox_checked_mtrl;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation;

    public static final int btn_checkbox_unchecked_mtrl;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation;

    public static final int btn_radio_off_mtrl;

    public static final int btn_radio_off_to_on_mtrl_animation;

    public static final int btn_radio_on_mtrl;

    public static final int btn_radio_on_to_off_mtrl_animation;

    public static final int control_background_multi_material;

    public static final int design_fab_background;

    public static final int design_ic_visibility;

    public static final int design_ic_visibility_off;

    public static final int design_password_eye;

    public static final int design_snackbar_background;

    public static final int ic_mtrl_checked_circle;

    public static final int ic_mtrl_chip_checked_black;

    public static final int ic_mtrl_chip_checked_circle;

    public static final int ic_mtrl_chip_close_circle;

    public static final int mtrl_dialog_background;

    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up;

    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error;

    public static final int mtrl_popupmenu_background;

    public static final int mtrl_tabs_default_indicator;

    /**
     * Reading this or any other field from another class first triggers class initialization if it
     * has not yet happened, so the first read of any one field pays for every NPFog.d call in the
     * static block.
     */
    public static final int multislider_control_off_mtrl_alpha;

    public static final int multislider_control_to_pressed_mtrl_000;

    public static final int multislider_control_to_pressed_mtrl_005;

    public static final int multislider_primary_mtrl_alpha;

    public static final int multislider_range_material;

    public static final int multislider_thumb_material;

    public static final int multislider_thumb_material_anim;

    public static final int multislider_thumb_pressed_to_unpressed;

    public static final int multislider_thumb_pressed_to_unpressed_animation;

    public static final int multislider_thumb_unpressed_to_pressed;

    public static final int multislider_thumb_unpressed_to_pressed_animation;

    public static final int multislider_tick_mark_material;

    public static final int multislider_track_material;

    public static final int multislider_track_mtrl_alpha;

    public static final int navigation_empty_icon;

    public static final int notification_action_background;

    public static final int notification_bg;

    public static final int notification_bg_low;

    public static final int notification_bg_low_normal;

    public static final int notification_bg_low_pressed;

    public static final int notification_bg_normal;

    public static final int notification_bg_normal_pressed;

    public static final int notification_icon_background;

    public static final int notification_template_icon_bg;

    public static final int notification_template_icon_low_bg;

    public static final int notification_tile_bg;

    public static final int notify_panel_notification_icon_bg;

    public static final int scrubber_control_on_mtrl_alpha;

    public static final int scrubber_control_on_pressed_mtrl_alpha;

    public static final int tooltip_frame_dark;

    /**
     * Last declared field; its assignment is also the last statement of the static block, so once
     * the class counts as initialized this and every earlier field hold their final values.
     */
    public static final int tooltip_frame_light;

    static {
        // The JVM runs this block once, on the class's first active use, and its
        // class-initialization lock makes other threads wait until it finishes, so no thread
        // observes a field before its assignment. Statements run top to bottom, one NPFog.d call
        // per field, 133 in all.
        abc_ab_share_pack_mtrl_alpha = NPFog.d(2132563410);
        abc_action_bar_item_background_material = NPFog.d(2132563373);
        abc_btn_borderless_material = NPFog.d(2132563372);
        abc_btn_check_material = NPFog.d(2132563375);
        abc_btn_check_material_anim = NPFog.d(2132563374);
        abc_btn_check_to_on_mtrl_000 = NPFog.d(2132563369);
        abc_btn_check_to_on_mtrl_015 = NPFog.d(2132563368);
        abc_btn_colored_material = NPFog.d(2132563371);
        abc_btn_default_mtrl_shape = NPFog.d(2132563370);
        abc_btn_radio_material = NPFog.d(2132563365);
        abc_btn_radio_material_anim = NPFog.d(2132563364);
        abc_btn_radio_to_on_mtrl_000 = NPFog.d(2132563367);
        abc_btn_radio_to_on_mtrl_015 = NPFog.d(2132563366);
        abc_btn_switch_to_on_mtrl_00001 = NPFog.d(2132563361);
        abc_btn_switch_to_on_mtrl_00012 = NPFog.d(2132563360);
        abc_cab_background_internal_bg = NPFog.d(2132563363);
        abc_cab_background_top_material = NPFog.d(2132563362);
        abc_cab_background_top_mtrl_alpha = NPFog.d(2132563389);
        abc_control_background_material = NPFog.d(2132563388);
        abc_dialog_material_background = NPFog.d(2132563391);
        abc_edit_text_material = NPFog.d(2132563390);
        abc_ic_ab_back_material = NPFog.d(2132563385);
        abc_ic_arrow_drop_right_black_24dp = NPFog.d(2132563384);
        abc_ic_clear_material = NPFog.d(2132563387);
        abc_ic_commit_search_api_mtrl_alpha = NPFog.d(2132563386);
        abc_ic_go_search_api_material = NPFog.d(2132563381);
        abc_ic_menu_copy_mtrl_am_alpha = NPFog.d(2132563380);
        abc_ic_menu_cut_mtrl_alpha = NPFog.d(2132563383);
        abc_ic_menu_overflow_material = NPFog.d(2132563382);
        abc_ic_menu_paste_mtrl_am_alpha = NPFog.d(2132563377);
        abc_ic_menu_selectall_mtrl_alpha = NPFog.d(2132563376);
        abc_ic_menu_share_mtrl_alpha = NPFog.d(2132563379);
        abc_ic_search_api_material = NPFog.d(2132563378);
        abc_ic_voice_search_api_material = NPFog.d(2132563341);
        abc_item_background_holo_dark = NPFog.d(2132563340);
        abc_item_background_holo_light = NPFog.d(2132563343);
        abc_list_divider_material = NPFog.d(2132563342);
        abc_list_divider_mtrl_alpha = NPFog.d(2132563337);
        abc_list_focused_holo = NPFog.d(2132563336);
        abc_list_longpressed_holo = NPFog.d(2132563339);
        abc_list_pressed_holo_dark = NPFog.d(2132563338);
        abc_list_pressed_holo_light = NPFog.d(2132563333);
        abc_list_selector_background_transition_holo_dark = NPFog.d(2132563332);
        abc_list_selector_background_transition_holo_light = NPFog.d(2132563335);
        abc_list_selector_disabled_holo_dark = NPFog.d(2132563334);
        abc_list_selector_disabled_holo_light = NPFog.d(2132563329);
        abc_list_selector_holo_dark = NPFog.d(2132563328);
        abc_list_selector_holo_light = NPFog.d(2132563331);
        abc_menu_hardkey_panel_mtrl_mult = NPFog.d(2132563330);
        abc_popup_background_mtrl_mult = NPFog.d(2132563357);
        abc_ratingbar_indicator_material = NPFog.d(2132563356);
        abc_ratingbar_material = NPFog.d(2132563359);
        abc_ratingbar_small_material = NPFog.d(2132563358);
        abc_scrubber_control_off_mtrl_alpha = NPFog.d(2132563353);
        abc_scrubber_control_to_pressed_mtrl_000 = NPFog.d(2132563352);
        abc_scrubber_control_to_pressed_mtrl_005 = NPFog.d(2132563355);
        abc_scrubber_primary_mtrl_alpha = NPFog.d(2132563354);
        abc_scrubber_track_mtrl_alpha = NPFog.d(2132563349);
        abc_seekbar_thumb_material = NPFog.d(2132563348);
        abc_seekbar_tick_mark_material = NPFog.d(2132563351);
        abc_seekbar_track_material = NPFog.d(2132563350);
        abc_spinner_mtrl_am_alpha = NPFog.d(2132563345);
        abc_spinner_textfield_background_material = NPFog.d(2132563344);
        abc_switch_thumb_material = NPFog.d(2132563309);
        abc_switch_track_mtrl_alpha = NPFog.d(2132563308);
        abc_tab_indicator_material = NPFog.d(2132563311);
        abc_tab_indicator_mtrl_alpha = NPFog.d(2132563310);
        abc_text_cursor_material = NPFog.d(2132563305);
        abc_textfield_activated_mtrl_alpha = NPFog.d(2132563301);
        abc_textfield_default_mtrl_alpha = NPFog.d(2132563300);
        abc_textfield_search_activated_mtrl_alpha = NPFog.d(2132563303);
        abc_textfield_search_default_mtrl_alpha = NPFog.d(2132563302);
        abc_textfield_search_material = NPFog.d(2132563297);
        abc_vector_test = NPFog.d(2132563296);
        // If NPFog.d throws for any literal, the rest of the block does not run and the class
        // fails with ExceptionInInitializerError; later attempts to use it raise
        // NoClassDefFoundError, so no field in the table becomes usable.
        avd_hide_password = NPFog.d(2132563327);
        avd_show_password = NPFog.d(2132563326);
        btn_checkbox_checked_mtrl = NPFog.d(2132563275);
        btn_checkbox_checked_to_unchecked_mtrl_animation = NPFog.d(2132563274);
        btn_checkbox_unchecked_mtrl = NPFog.d(2132563269);
        btn_checkbox_unchecked_to_checked_mtrl_animation = NPFog.d(2132563268);
        btn_radio_off_mtrl = NPFog.d(2132563271);
        btn_radio_off_to_on_mtrl_animation = NPFog.d(2132563270);
        btn_radio_on_mtrl = NPFog.d(2132563265);
        btn_radio_on_to_off_mtrl_animation = NPFog.d(2132563264);
        control_background_multi_material = NPFog.d(2132563237);
        design_fab_background = NPFog.d(2132563260);
        design_ic_visibility = NPFog.d(2132563263);
        design_ic_visibility_off = NPFog.d(2132563262);
        design_password_eye = NPFog.d(2132563257);
        design_snackbar_background = NPFog.d(2132563256);
        // Since the stored values are computed at run time, changing a literal here takes effect
        // in calling code without recompiling those callers, unlike a constant-expression field
        // whose value would have been copied into them.
        ic_mtrl_checked_circle = NPFog.d(2132563011);
        ic_mtrl_chip_checked_black = NPFog.d(2132563010);
        ic_mtrl_chip_checked_circle = NPFog.d(2132563037);
        ic_mtrl_chip_close_circle = NPFog.d(2132563036);
        // The literal passed to each call is what ties a name to its value; editing a literal, or
        // swapping two, silently changes what those names yield, because nothing here checks the
        // results.
        mtrl_dialog_background = NPFog.d(2132563818);
        mtrl_dropdown_arrow = NPFog.d(2132563813);
        mtrl_ic_arrow_drop_down = NPFog.d(2132563812);
        mtrl_ic_arrow_drop_up = NPFog.d(2132563815);
        mtrl_ic_cancel = NPFog.d(2132563814);
        mtrl_ic_error = NPFog.d(2132563810);
        mtrl_popupmenu_background = NPFog.d(2132563839);
        mtrl_tabs_default_indicator = NPFog.d(2132563789);
        multislider_control_off_mtrl_alpha = NPFog.d(2132563788);
        multislider_control_to_pressed_mtrl_000 = NPFog.d(2132563791);
        multislider_control_to_pressed_mtrl_005 = NPFog.d(2132563790);
        multislider_primary_mtrl_alpha = NPFog.d(2132563785);
        multislider_range_material = NPFog.d(2132563784);
        multislider_thumb_material = NPFog.d(2132563787);
        multislider_thumb_material_anim = NPFog.d(2132563786);
        multislider_thumb_pressed_to_unpressed = NPFog.d(2132563781);
        multislider_thumb_pressed_to_unpressed_animation = NPFog.d(2132563780);
        multislider_thumb_unpressed_to_pressed = NPFog.d(2132563783);
        multislider_thumb_unpressed_to_pressed_animation = NPFog.d(2132563782);
        multislider_tick_mark_material = NPFog.d(2132563777);
        multislider_track_material = NPFog.d(2132563776);
        multislider_track_mtrl_alpha = NPFog.d(2132563779);
        navigation_empty_icon = NPFog.d(2132563778);
        notification_action_background = NPFog.d(2132563805);
        notification_bg = NPFog.d(2132563804);
        notification_bg_low = NPFog.d(2132563807);
        notification_bg_low_normal = NPFog.d(2132563806);
        notification_bg_low_pressed = NPFog.d(2132563801);
        notification_bg_normal = NPFog.d(2132563800);
        notification_bg_normal_pressed = NPFog.d(2132563803);
        notification_icon_background = NPFog.d(2132563802);
        notification_template_icon_bg = NPFog.d(2132563796);
        notification_template_icon_low_bg = NPFog.d(2132563799);
        notification_tile_bg = NPFog.d(2132563798);
        notify_panel_notification_icon_bg = NPFog.d(2132563793);
        // Each result is stored straight into its field with no check, so a field holds exactly
        // what NPFog.d returns for its literal, whatever that value is.
        scrubber_control_on_mtrl_alpha = NPFog.d(2132563724);
        scrubber_control_on_pressed_mtrl_alpha = NPFog.d(2132563727);
        tooltip_frame_dark = NPFog.d(2132563715);
        tooltip_frame_light = NPFog.d(2132563714);
    }
}
