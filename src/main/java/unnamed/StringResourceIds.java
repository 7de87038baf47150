/*
 * Holds int identifiers under readable names, one public static field per name, with no methods
 * and no text of its own. The fields are listed in alphabetical order, and their values rise with
 * that order from 2131951617 to 2131953729. The values come in runs that step by one, separated by
 * gaps. Callers pass a field's value wherever an identifier is needed. The pairing of each name
 * with its number is all the class keeps, so any edit must move a name and its value together.
 */
package unnamed;

/**
 * The fields are not final, so Java does not treat them as compile-time constants. They cannot
 * serve as switch case labels, each read fetches the current value, and any assignment is seen by
 * every later reader.
 */
public abstract class StringResourceIds {
	/**
	 * The twenty-seven abc_ fields take the unbroken run 2131951617 to 2131951643. The next name,
	 * actions_1, jumps to 2131951730, so the values between are not named here.
	 */
	public static int abc_action_bar_home_description = 2131951617;
	public static int abc_action_bar_up_description = 2131951618;
	public static int abc_action_menu_overflow_description = 2131951619;
	public static int abc_action_mode_done = 2131951620;
	public static int abc_activity_chooser_view_see_all = 2131951621;
	public static int abc_activitychooserview_choose_application = 2131951622;
	public static int abc_capital_off = 2131951623;
	public static int abc_capital_on = 2131951624;
	public static int abc_menu_alt_shortcut_label = 2131951625;
	public static int abc_menu_ctrl_shortcut_label = 2131951626;
	public static int abc_menu_delete_shortcut_label = 2131951627;
	public static int abc_menu_enter_shortcut_label = 2131951628;
	public static int abc_menu_function_shortcut_label = 2131951629;
	public static int abc_menu_meta_shortcut_label = 2131951630;
	public static int abc_menu_shift_shortcut_label = 2131951631;
	public static int abc_menu_space_shortcut_label = 2131951632;
	public static int abc_menu_sym_shortcut_label = 2131951633;
	public static int abc_prepend_shortcut_label = 2131951634;
	public static int abc_search_hint = 2131951635;
	public static int abc_searchview_description_clear = 2131951636;
	public static int abc_searchview_description_query = 2131951637;
	public static int abc_searchview_description_search = 2131951638;
	public static int abc_searchview_description_submit = 2131951639;
	public static int abc_searchview_description_voice = 2131951640;
	public static int abc_shareactionprovider_share_with = 2131951641;
	public static int abc_shareactionprovider_share_with_application = 2131951642;
	public static int abc_toolbar_collapse_description = 2131951643;
	/**
	 * The three numbered fields have consecutive values: actions_N is 2131951729 + N, so actions_2
	 * = 2131951731.
	 */
	public static int actions_1 = 2131951730;
	public static int actions_2 = 2131951731;
	public static int actions_3 = 2131951732;
	/**
	 * This is not consecutive with add_trigger: 2131951758 and 2131951762 leave three values
	 * unnamed between them.
	 */
	public static int add_application = 2131951758;
	public static int add_trigger = 2131951762;
	public static int angle_menu_item_summary = 2131951781;
	public static int app_package = 2131951797;
	public static int appbar_scrolling_view_behavior = 2131951799;
	public static int apply_button = 2131951802;
	/**
	 * bottom_menu_N_title is 2131951850 + N for N from 0 to 3. The same four-title layout recurs
	 * for the left_ and right_ groups below.
	 */
	public static int bottom_menu_0_title = 2131951850;
	public static int bottom_menu_1_title = 2131951851;
	public static int bottom_menu_2_title = 2131951852;
	public static int bottom_menu_3_title = 2131951853;
	/**
	 * Name order places this between the menu and sub-menu titles, so the bottom group is not one
	 * unbroken run: 2131951854 and 2131951856 are skipped on either side of it.
	 */
	public static int bottom_sheet_behavior = 2131951855;
	public static int bottom_side_subtitle = 2131951857;
	/**
	 * bottom_sub_menu_N_title is 2131951858 + N, starting right after bottom_side_subtitle at
	 * 2131951857.
	 */
	public static int bottom_sub_menu_0_title = 2131951858;
	public static int bottom_sub_menu_1_title = 2131951859;
	public static int bottom_sub_menu_2_title = 2131951860;
	public static int bottom_sub_menu_3_title = 2131951861;
	/**
	 * The ten bottomsheet_ fields fill 2131951864 to 2131951873 without a gap, in the same order
	 * as their names.
	 */
	public static int bottomsheet_action_collapse = 2131951864;
	public static int bottomsheet_action_collapse_description = 2131951865;
	public static int bottomsheet_action_expand = 2131951866;
	public static int bottomsheet_action_expand_description = 2131951867;
	public static int bottomsheet_action_expand_halfway = 2131951868;
	public static int bottomsheet_action_half_expand_description = 2131951869;
	public static int bottomsheet_drag_handle_content_description = 2131951870;
	public static int bottomsheet_state_collapsed = 2131951871;
	public static int bottomsheet_state_expanded = 2131951872;
	public static int bottomsheet_state_half_expanded = 2131951873;
	/**
	 * The seven call_notification_ fields run consecutively from 2131951924 to 2131951930.
	 */
	public static int call_notification_answer_action = 2131951924;
	public static int call_notification_answer_video_action = 2131951925;
	public static int call_notification_decline_action = 2131951926;
	public static int call_notification_hang_up_action = 2131951927;
	public static int call_notification_incoming_text = 2131951928;
	public static int call_notification_ongoing_text = 2131951929;
	public static int call_notification_screening_text = 2131951930;
	public static int cancel_button = 2131951934;
	/**
	 * The three character_counter_ fields are consecutive, 2131951941 to 2131951943.
	 */
	public static int character_counter_content_description = 2131951941;
	public static int character_counter_overflowed_content_description = 2131951942;
	public static int character_counter_pattern = 2131951943;
	public static int clear_text_end_icon_content_description = 2131951963;
	public static int compass = 2131951997;
	public static int copy = 2131952008;
	/**
	 * The five cpv_ fields are consecutive, 2131952011 to 2131952015.
	 */
	public static int cpv_custom = 2131952011;
	public static int cpv_default_title = 2131952012;
	public static int cpv_presets = 2131952013;
	public static int cpv_select = 2131952014;
	public static int cpv_transparency = 2131952015;
	public static int cursor = 2131952020;
	/**
	 * curve and curve_settings are eleven apart (2131952078 and 2131952089). The same name and
	 * _settings pairing appears for pie, nine apart, and wave, six apart.
	 */
	public static int curve = 2131952078;
	public static int curve_settings = 2131952089;
	/**
	 * customize_actions_N_subtitle is 2131952104 + N. It follows the same numbering as the
	 * actions_N fields above, but in a different range.
	 */
	public static int customize_actions_1_subtitle = 2131952105;
	public static int customize_actions_2_subtitle = 2131952106;
	public static int customize_actions_3_subtitle = 2131952107;
	/**
	 * disabled and enabled are not adjacent, because alphabetical placement puts them at
	 * 2131952137 and 2131952195.
	 */
	public static int disabled = 2131952137;
	public static int double_click = 2131952143;
	public static int edge_center = 2131952169;
	public static int edges_advanced_settings_title = 2131952177;
	public static int edit_permission_adb = 2131952180;
	public static int enabled = 2131952195;
	public static int enter_custom_value = 2131952201;
	public static int error_a11y_label = 2131952207;
	public static int error_icon_content_description = 2131952208;
	public static int expand_button_title = 2131952215;
	public static int exposed_dropdown_menu_content_description = 2131952225;
	public static int fab_transformation_scrim_behavior = 2131952227;
	public static int fab_transformation_sheet_behavior = 2131952228;
	public static int feature_is_available_in_pro_version = 2131952231;
	public static int free_gestures_remaining_summary = 2131952243;
	public static int free_gestures_remaining_title = 2131952244;
	/**
	 * The grant_permission_ values are 2131952256, 2131952257, 2131952260 and 2131952261. The
	 * revoke_permission_ group below follows a similar pattern with 2131953106, 2131953107 and
	 * 2131953109, and has no root entry.
	 */
	public static int grant_permission_manually = 2131952256;
	public static int grant_permission_with_adb = 2131952257;
	public static int grant_permission_with_root = 2131952260;
	public static int grant_permission_with_shizuku = 2131952261;
	public static int hide_bottom_view_on_scroll_behavior = 2131952266;
	public static int icon = 2131952301;
	public static int icon_content_description = 2131952302;
	public static int import_menu = 2131952324;
	public static int interval = 2131952340;
	public static int item_view_role_description = 2131952343;
	/**
	 * left_menu_N_title is 2131952387 + N. left_side_subtitle sits at 2131952392, past one skipped
	 * value, and left_sub_menu_N_title is 2131952393 + N.
	 */
	public static int left_menu_0_title = 2131952387;
	public static int left_menu_1_title = 2131952388;
	public static int left_menu_2_title = 2131952389;
	public static int left_menu_3_title = 2131952390;
	public static int left_side_subtitle = 2131952392;
	public static int left_sub_menu_0_title = 2131952393;
	public static int left_sub_menu_1_title = 2131952394;
	public static int left_sub_menu_2_title = 2131952395;
	public static int left_sub_menu_3_title = 2131952396;
	/**
	 * less_or_equal at 2131952397 is followed by long_click at 2131952656, a jump of 259 values.
	 */
	public static int less_or_equal = 2131952397;
	public static int long_click = 2131952656;
	/**
	 * The nineteen m3_ fields run unbroken from 2131952661 to 2131952679.
	 */
	public static int m3_exceed_max_badge_text_suffix = 2131952661;
	public static int m3_loading_indicator_content_description = 2131952662;
	public static int m3_overflow_linear_layout_button_content_description = 2131952663;
	public static int m3_overflow_linear_layout_button_tooltip_text = 2131952664;
	public static int m3_ref_typeface_brand_medium = 2131952665;
	public static int m3_ref_typeface_brand_regular = 2131952666;
	public static int m3_ref_typeface_plain_medium = 2131952667;
	public static int m3_ref_typeface_plain_regular = 2131952668;
	public static int m3_sys_motion_easing_emphasized = 2131952669;
	public static int m3_sys_motion_easing_emphasized_accelerate = 2131952670;
	public static int m3_sys_motion_easing_emphasized_decelerate = 2131952671;
	public static int m3_sys_motion_easing_emphasized_path_data = 2131952672;
	public static int m3_sys_motion_easing_legacy = 2131952673;
	public static int m3_sys_motion_easing_legacy_accelerate = 2131952674;
	public static int m3_sys_motion_easing_legacy_decelerate = 2131952675;
	public static int m3_sys_motion_easing_linear = 2131952676;
	public static int m3_sys_motion_easing_standard = 2131952677;
	public static int m3_sys_motion_easing_standard_accelerate = 2131952678;
	public static int m3_sys_motion_easing_standard_decelerate = 2131952679;
	/**
	 * The twenty-seven material_ fields run unbroken from 2131952689 to 2131952715.
	 */
	public static int material_clock_display_divider = 2131952689;
	public static int material_clock_toggle_content_description = 2131952690;
	public static int material_hour_24h_suffix = 2131952691;
	public static int material_hour_selection = 2131952692;
	public static int material_hour_suffix = 2131952693;
	public static int material_minute_selection = 2131952694;
	public static int material_minute_suffix = 2131952695;
	public static int material_motion_easing_accelerated = 2131952696;
	public static int material_motion_easing_decelerated = 2131952697;
	public static int material_motion_easing_emphasized = 2131952698;
	public static int material_motion_easing_linear = 2131952699;
	public static int material_motion_easing_standard = 2131952700;
	public static int material_slider_range_end = 2131952701;
	public static int material_slider_range_start = 2131952702;
	public static int material_slider_value = 2131952703;
	public static int material_timepicker_am = 2131952704;
	public static int material_timepicker_clock_mode_description = 2131952705;
	public static int material_timepicker_clock_mode_tooltip = 2131952706;
	public static int material_timepicker_hour = 2131952707;
	public static int material_timepicker_hour_error = 2131952708;
	public static int material_timepicker_hour_error_24h = 2131952709;
	public static int material_timepicker_minute = 2131952710;
	public static int material_timepicker_minute_error = 2131952711;
	public static int material_timepicker_pm = 2131952712;
	public static int material_timepicker_select_time = 2131952713;
	public static int material_timepicker_text_input_mode_description = 2131952714;
	public static int material_timepicker_text_input_mode_tooltip = 2131952715;
	public static int menu_summary = 2131952746;
	/**
	 * The seventy-two mtrl_ fields fill 2131952791 to 2131952862 with no gap, the longest unbroken
	 * run in the table.
	 */
	public static int mtrl_badge_numberless_content_description = 2131952791;
	public static int mtrl_button_collapsed_content_description = 2131952792;
	public static int mtrl_button_expanded_content_description = 2131952793;
	public static int mtrl_button_overflow_icon_content_description = 2131952794;
	public static int mtrl_button_snackbar_close_content_description = 2131952795;
	public static int mtrl_checkbox_button_icon_path_checked = 2131952796;
	public static int mtrl_checkbox_button_icon_path_group_name = 2131952797;
	public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952798;
	public static int mtrl_checkbox_button_icon_path_name = 2131952799;
	public static int mtrl_checkbox_button_path_checked = 2131952800;
	public static int mtrl_checkbox_button_path_group_name = 2131952801;
	public static int mtrl_checkbox_button_path_name = 2131952802;
	public static int mtrl_checkbox_button_path_unchecked = 2131952803;
	public static int mtrl_checkbox_state_description_checked = 2131952804;
	public static int mtrl_checkbox_state_description_indeterminate = 2131952805;
	public static int mtrl_checkbox_state_description_unchecked = 2131952806;
	public static int mtrl_chip_close_icon_content_description = 2131952807;
	public static int mtrl_exceed_max_badge_number_content_description = 2131952808;
	public static int mtrl_exceed_max_badge_number_suffix = 2131952809;
	public static int mtrl_picker_a11y_next_month = 2131952810;
	public static int mtrl_picker_a11y_prev_month = 2131952811;
	public static int mtrl_picker_announce_current_range_selection = 2131952812;
	public static int mtrl_picker_announce_current_selection = 2131952813;
	public static int mtrl_picker_announce_current_selection_none = 2131952814;
	public static int mtrl_picker_cancel = 2131952815;
	public static int mtrl_picker_confirm = 2131952816;
	public static int mtrl_picker_date_header_selected = 2131952817;
	public static int mtrl_picker_date_header_title = 2131952818;
	public static int mtrl_picker_date_header_unselected = 2131952819;
	public static int mtrl_picker_day_of_week_column_header = 2131952820;
	public static int mtrl_picker_end_date_description = 2131952821;
	public static int mtrl_picker_invalid_format = 2131952822;
	public static int mtrl_picker_invalid_format_example = 2131952823;
	public static int mtrl_picker_invalid_format_use = 2131952824;
	public static int mtrl_picker_invalid_range = 2131952825;
	public static int mtrl_picker_navigate_to_current_year_description = 2131952826;
	public static int mtrl_picker_navigate_to_year_description = 2131952827;
	public static int mtrl_picker_next_month_tooltip = 2131952828;
	public static int mtrl_picker_out_of_range = 2131952829;
	public static int mtrl_picker_pane_title_calendar_view = 2131952830;
	public static int mtrl_picker_pane_title_year_view = 2131952831;
	public static int mtrl_picker_prev_month_tooltip = 2131952832;
	public static int mtrl_picker_range_header_only_end_selected = 2131952833;
	public static int mtrl_picker_range_header_only_start_selected = 2131952834;
	public static int mtrl_picker_range_header_selected = 2131952835;
	public static int mtrl_picker_range_header_title = 2131952836;
	public static int mtrl_picker_range_header_unselected = 2131952837;
	public static int mtrl_picker_save = 2131952838;
	public static int mtrl_picker_start_date_description = 2131952839;
	public static int mtrl_picker_text_input_date_hint = 2131952840;
	public static int mtrl_picker_text_input_date_range_end_hint = 2131952841;
	public static int mtrl_picker_text_input_date_range_start_hint = 2131952842;
	public static int mtrl_picker_text_input_day_abbr = 2131952843;
	public static int mtrl_picker_text_input_month_abbr = 2131952844;
	public static int mtrl_picker_text_input_year_abbr = 2131952845;
	public static int mtrl_picker_today_description = 2131952846;
	public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952847;
	public static int mtrl_picker_toggle_to_calendar_input_mode_tooltip = 2131952848;
	public static int mtrl_picker_toggle_to_day_selection = 2131952849;
	public static int mtrl_picker_toggle_to_text_input_mode = 2131952850;
	public static int mtrl_picker_toggle_to_text_input_mode_tooltip = 2131952851;
	public static int mtrl_picker_toggle_to_year_selection = 2131952852;
	public static int mtrl_switch_thumb_group_name = 2131952853;
	public static int mtrl_switch_thumb_path_checked = 2131952854;
	public static int mtrl_switch_thumb_path_morphing = 2131952855;
	public static int mtrl_switch_thumb_path_name = 2131952856;
	public static int mtrl_switch_thumb_path_pressed = 2131952857;
	public static int mtrl_switch_thumb_path_unchecked = 2131952858;
	public static int mtrl_switch_track_decoration_path = 2131952859;
	public static int mtrl_switch_track_path = 2131952860;
	public static int mtrl_timepicker_cancel = 2131952861;
	public static int mtrl_timepicker_confirm = 2131952862;
	/**
	 * The two nav_rail_ labels are consecutive, 2131952866 and 2131952867.
	 */
	public static int nav_rail_collapsed_a11y_label = 2131952866;
	public static int nav_rail_expanded_a11y_label = 2131952867;
	public static int not_set = 2131952906;
	/**
	 * number_N is 2131952914 + N for N from 1 to 5, so number_5 = 2131952919.
	 */
	public static int number_1 = 2131952915;
	public static int number_2 = 2131952916;
	public static int number_3 = 2131952917;
	public static int number_4 = 2131952918;
	public static int number_5 = 2131952919;
	public static int password_toggle_content_description = 2131952936;
	/**
	 * The four path_password_ fields are consecutive, 2131952939 to 2131952942, starting three
	 * above password_toggle_content_description.
	 */
	public static int path_password_eye = 2131952939;
	public static int path_password_eye_mask_strike_through = 2131952940;
	public static int path_password_eye_mask_visible = 2131952941;
	public static int path_password_strike_through = 2131952942;
	public static int pie = 2131952952;
	public static int pie_settings = 2131952961;
	public static int preference_copied = 2131952992;
	public static int reset_button = 2131953089;
	public static int revoke_permission_manually = 2131953106;
	public static int revoke_permission_with_adb = 2131953107;
	public static int revoke_permission_with_shizuku = 2131953109;
	/**
	 * right_menu_N_title is 2131953111 + N. After one skipped value comes right_side_subtitle at
	 * 2131953117, then right_sub_menu_N_title at 2131953118 + N, the same shape as the left_
	 * group.
	 */
	public static int right_menu_0_title = 2131953112;
	public static int right_menu_1_title = 2131953113;
	public static int right_menu_2_title = 2131953114;
	public static int right_menu_3_title = 2131953115;
	public static int right_side_subtitle = 2131953117;
	public static int right_sub_menu_0_title = 2131953118;
	public static int right_sub_menu_1_title = 2131953119;
	public static int right_sub_menu_2_title = 2131953120;
	public static int right_sub_menu_3_title = 2131953121;
	public static int screen_center = 2131953133;
	/**
	 * From search_menu_title through searchview_navigation_content_description, the ten values run
	 * unbroken from 2131953145 to 2131953154.
	 */
	public static int search_menu_title = 2131953145;
	public static int searchbar_scrolling_view_behavior = 2131953146;
	public static int searchpreference_clear = 2131953147;
	public static int searchpreference_clear_history = 2131953148;
	public static int searchpreference_history_entry = 2131953149;
	public static int searchpreference_more = 2131953150;
	public static int searchpreference_no_results = 2131953151;
	public static int searchpreference_search = 2131953152;
	public static int searchview_clear_text_content_description = 2131953153;
	public static int searchview_navigation_content_description = 2131953154;
	/**
	 * The six seekbar_ fields, 2131953165 to 2131953170, are consecutive in name order.
	 */
	public static int seekbar_bottom = 2131953165;
	public static int seekbar_center = 2131953166;
	public static int seekbar_left = 2131953167;
	public static int seekbar_right = 2131953168;
	public static int seekbar_top = 2131953169;
	public static int seekbar_value = 2131953170;
	/**
	 * side_sheet_accessibility_pane_title, side_sheet_behavior and simple_click are consecutive,
	 * 2131953229 to 2131953231.
	 */
	public static int side_sheet_accessibility_pane_title = 2131953229;
	public static int side_sheet_behavior = 2131953230;
	public static int simple_click = 2131953231;
	public static int status_bar_notification_info_overflow = 2131953286;
	public static int summary_collapsed_preference_list = 2131953293;
	/**
	 * swipe and swipe_and_hold have adjacent values, 2131953299 and 2131953300.
	 */
	public static int swipe = 2131953299;
	public static int swipe_and_hold = 2131953300;
	public static int touch_point = 2131953404;
	public static int trigger_only = 2131953502;
	public static int unable_to_found_preference = 2131953571;
	public static int unassigned = 2131953586;
	/**
	 * The v7_ pair is consecutive, with off at 2131953606 and on at 2131953607.
	 */
	public static int v7_preference_off = 2131953606;
	public static int v7_preference_on = 2131953607;
	public static int wave = 2131953634;
	public static int wave_settings = 2131953640;
	/**
	 * This is the highest value in the table, and it still fits inside a Java int, whose maximum
	 * is 2147483647.
	 */
	public static int wrong_input = 2131953729;
}
