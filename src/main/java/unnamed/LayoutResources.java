/*
 * Holds named integer ids for layout resources as static fields on a class that is never
 * instantiated, so other code passes LayoutResources.name wherever a layout id is expected rather
 * than a bare literal. The 266 values run without gaps from 2131558400 to 2131558665 and rise by
 * one in the same order as the names sort, so a field's value is the first value plus its
 * zero-based position. None of the fields is final, so they are not compile-time constants: each
 * access reads the current value, and none can serve as a switch case label.
 */
package unnamed;

/**
 * Declared abstract with only static members, so every use reads a field through the class name;
 * because the fields are neither final nor volatile, a value reassigned at run time is seen by
 * later reads on the same thread, but another thread has no guarantee of seeing it without outside
 * synchronization.
 */
public abstract class LayoutResources {
    /**
     * The 28 abc_ fields hold 2131558400 through 2131558427; by the position rule abc_tooltip, the
     * 28th, is 2131558400 + 27, and this first value is the base every later field counts from.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The actions_list_ pair, 2131558428 and 2131558429, follows straight after the last abc_
     * value with no gap.
     */
    public static int actions_list_action_item = 2131558428;
    public static int actions_list_action_layout = 2131558429;
    /**
     * The 11 activity_ fields run from 2131558430 to 2131558440, one per name in sorted order.
     */
    public static int activity_about = 2131558430;
    public static int activity_adb = 2131558431;
    public static int activity_brightness_calibration = 2131558432;
    public static int activity_help = 2131558433;
    public static int activity_settings_choose_action_pager = 2131558434;
    public static int activity_settings_choose_apps_default_action = 2131558435;
    public static int activity_settings_main = 2131558436;
    public static int activity_settings_manage_custom_actions = 2131558437;
    public static int activity_shortcut = 2131558438;
    public static int activity_support_program = 2131558439;
    public static int activity_time_saved = 2131558440;
    public static int appintro_fragment_intro = 2131558441;
    public static int appintro_intro_layout = 2131558442;
    /**
     * appintro_intro_layout2 sorts after appintro_intro_layout because it only adds a suffix, so
     * it takes the next id, 2131558443.
     */
    public static int appintro_intro_layout2 = 2131558443;
    public static int balloon_layout_body = 2131558444;
    public static int balloon_layout_overlay = 2131558445;
    public static int black_list_apps_item = 2131558446;
    public static int black_list_apps_layout = 2131558447;
    public static int bottom_sheet_dialog = 2131558448;
    /**
     * The 8 cpv_ fields cover 2131558449 to 2131558456, with the circle names ahead of the square
     * names as the sort requires.
     */
    public static int cpv_color_item_circle = 2131558449;
    public static int cpv_color_item_square = 2131558450;
    public static int cpv_dialog_color_picker = 2131558451;
    public static int cpv_dialog_presets = 2131558452;
    public static int cpv_preference_circle = 2131558453;
    public static int cpv_preference_circle_large = 2131558454;
    public static int cpv_preference_square = 2131558455;
    public static int cpv_preference_square_large = 2131558456;
    public static int custom_alert = 2131558457;
    public static int custom_alert_msg = 2131558458;
    public static int custom_dialog = 2131558459;
    public static int cycle_menu = 2131558460;
    /**
     * The 15 design_ fields span 2131558461 to 2131558475.
     */
    public static int design_bottom_navigation_item = 2131558461;
    public static int design_bottom_sheet_dialog = 2131558462;
    public static int design_layout_snackbar = 2131558463;
    public static int design_layout_snackbar_include = 2131558464;
    public static int design_layout_tab_icon = 2131558465;
    public static int design_layout_tab_text = 2131558466;
    public static int design_menu_item_action_area = 2131558467;
    public static int design_navigation_item = 2131558468;
    public static int design_navigation_item_header = 2131558469;
    public static int design_navigation_item_separator = 2131558470;
    public static int design_navigation_item_subheader = 2131558471;
    public static int design_navigation_menu = 2131558472;
    public static int design_navigation_menu_item = 2131558473;
    public static int design_text_input_end_icon = 2131558474;
    public static int design_text_input_start_icon = 2131558475;
    /**
     * The 18 dialog_ fields span 2131558476 to 2131558493; dialog_toast_with_button sorts after
     * dialog_toast and so is exactly one higher.
     */
    public static int dialog_broadcast_action = 2131558476;
    public static int dialog_item_action = 2131558477;
    public static int dialog_item_ime = 2131558478;
    public static int dialog_item_log = 2131558479;
    public static int dialog_item_shortcut = 2131558480;
    public static int dialog_list_actions = 2131558481;
    public static int dialog_list_ime = 2131558482;
    public static int dialog_list_lang = 2131558483;
    public static int dialog_list_logs = 2131558484;
    public static int dialog_list_shortcuts = 2131558485;
    public static int dialog_main = 2131558486;
    public static int dialog_preset_curve_left_right = 2131558487;
    public static int dialog_preset_curve_left_right_wave_bottom = 2131558488;
    public static int dialog_preset_pie_left_right = 2131558489;
    public static int dialog_projection = 2131558490;
    public static int dialog_template = 2131558491;
    public static int dialog_toast = 2131558492;
    public static int dialog_toast_with_button = 2131558493;
    /**
     * edge_actions_layout, at 2131558494, comes before the edges_list_ group because an underscore
     * sorts before the letter s.
     */
    public static int edge_actions_layout = 2131558494;
    public static int edges_list_edge_item = 2131558495;
    public static int edges_list_edge_item_list = 2131558496;
    public static int edges_list_edge_item_small = 2131558497;
    public static int edges_list_edge_layout = 2131558498;
    public static int edges_list_edge_layout_alt = 2131558499;
    public static int expand_button = 2131558500;
    public static int fake_trigger = 2131558501;
    /**
     * The 13 fragment_ fields span 2131558502 to 2131558514; the numbered tuto1 to tuto9 names
     * take 2131558505 to 2131558513 in digit order, and tuto_permission comes after them because
     * an underscore sorts after every digit.
     */
    public static int fragment_action_edit = 2131558502;
    public static int fragment_adb = 2131558503;
    public static int fragment_dialog_jsonfiles = 2131558504;
    public static int fragment_tuto1_configure_triggers = 2131558505;
    public static int fragment_tuto2_configure_layout = 2131558506;
    public static int fragment_tuto3_menu_configuration = 2131558507;
    public static int fragment_tuto4_record_action_button = 2131558508;
    public static int fragment_tuto5_record_action_switch = 2131558509;
    public static int fragment_tuto6_record_action_image = 2131558510;
    public static int fragment_tuto7_record_action_wait_dialog = 2131558511;
    public static int fragment_tuto8_record_action = 2131558512;
    public static int fragment_tuto9_end = 2131558513;
    public static int fragment_tuto_permission = 2131558514;
    /**
     * The icd_ fields take 2131558515 to 2131558518.
     */
    public static int icd_dialog_icon = 2131558515;
    public static int icd_item_header = 2131558516;
    public static int icd_item_icon = 2131558517;
    public static int icd_item_sticky_header = 2131558518;
    public static int image_frame = 2131558519;
    public static int ime_base_split_test_activity = 2131558520;
    public static int ime_secondary_split_test_activity = 2131558521;
    /**
     * The four indicator_seekbar_ ids, 2131558522 to 2131558525, come before isb_indicator at
     * 2131558526.
     */
    public static int indicator_seekbar_default = 2131558522;
    public static int indicator_seekbar_orig_point = 2131558523;
    public static int indicator_seekbar_tick_eleven = 2131558524;
    public static int indicator_seekbar_tick_six = 2131558525;
    public static int isb_indicator = 2131558526;
    /**
     * The 8 item_ fields run from 2131558527 to 2131558534.
     */
    public static int item_app_default_action = 2131558527;
    public static int item_broadcast_extra = 2131558528;
    public static int item_headerabout = 2131558529;
    public static int item_help = 2131558530;
    public static int item_help_content = 2131558531;
    public static int item_help_header = 2131558532;
    public static int item_jsonfiles = 2131558533;
    public static int item_opensource = 2131558534;
    /**
     * The 9 m3_ fields take 2131558535 to 2131558543, and the m3expressive_ pair follows at
     * 2131558544 and 2131558545 because an underscore sorts before the letter e.
     */
    public static int m3_alert_dialog = 2131558535;
    public static int m3_alert_dialog_actions = 2131558536;
    public static int m3_alert_dialog_title = 2131558537;
    public static int m3_auto_complete_simple_item = 2131558538;
    public static int m3_button_group_overflow_button = 2131558539;
    public static int m3_navigation_menu_divider = 2131558540;
    public static int m3_navigation_menu_subheader = 2131558541;
    public static int m3_overflow_linear_layout_overflow_button = 2131558542;
    public static int m3_side_sheet_dialog = 2131558543;
    public static int m3expressive_alert_dialog = 2131558544;
    public static int m3expressive_alert_dialog_title = 2131558545;
    /**
     * The 15 material_ fields run from 2131558546 to 2131558560.
     */
    public static int material_chip_input_combo = 2131558546;
    public static int material_clock_display = 2131558547;
    public static int material_clock_display_divider = 2131558548;
    public static int material_clock_period_toggle = 2131558549;
    public static int material_clock_period_toggle_land = 2131558550;
    public static int material_clockface_textview = 2131558551;
    public static int material_clockface_view = 2131558552;
    public static int material_radial_view_group = 2131558553;
    public static int material_range_bar = 2131558554;
    public static int material_textinput_timepicker = 2131558555;
    public static int material_time_chip = 2131558556;
    public static int material_time_input = 2131558557;
    public static int material_timepicker = 2131558558;
    public static int material_timepicker_dialog = 2131558559;
    public static int material_timepicker_textinput_display = 2131558560;
    public static int menu_actions_layout = 2131558561;
    public static int menu_edges_menus_view_layout = 2131558562;
    public static int menu_item = 2131558563;
    public static int menu_ui_layout = 2131558564;
    /**
     * The 32 mtrl_ fields form the longest run, 2131558565 to 2131558596; mtrl_alert_dialog,
     * m3_alert_dialog at 2131558535 and abc_alert_dialog_material at 2131558409 are distinct ids,
     * so callers have to name the exact field they want.
     */
    public static int mtrl_alert_dialog = 2131558565;
    public static int mtrl_alert_dialog_actions = 2131558566;
    public static int mtrl_alert_dialog_title = 2131558567;
    public static int mtrl_alert_select_dialog_item = 2131558568;
    public static int mtrl_alert_select_dialog_multichoice = 2131558569;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558570;
    public static int mtrl_auto_complete_simple_item = 2131558571;
    public static int mtrl_calendar_day = 2131558572;
    public static int mtrl_calendar_day_of_week = 2131558573;
    public static int mtrl_calendar_days_of_week = 2131558574;
    public static int mtrl_calendar_horizontal = 2131558575;
    public static int mtrl_calendar_month = 2131558576;
    public static int mtrl_calendar_month_labeled = 2131558577;
    public static int mtrl_calendar_month_navigation = 2131558578;
    public static int mtrl_calendar_months = 2131558579;
    public static int mtrl_calendar_vertical = 2131558580;
    public static int mtrl_calendar_year = 2131558581;
    public static int mtrl_layout_snackbar = 2131558582;
    public static int mtrl_layout_snackbar_include = 2131558583;
    public static int mtrl_navigation_rail_item = 2131558584;
    public static int mtrl_picker_actions = 2131558585;
    public static int mtrl_picker_dialog = 2131558586;
    public static int mtrl_picker_fullscreen = 2131558587;
    public static int mtrl_picker_header_dialog = 2131558588;
    public static int mtrl_picker_header_fullscreen = 2131558589;
    public static int mtrl_picker_header_selection_text = 2131558590;
    public static int mtrl_picker_header_title_text = 2131558591;
    public static int mtrl_picker_header_toggle = 2131558592;
    public static int mtrl_picker_text_input_date = 2131558593;
    public static int mtrl_picker_text_input_date_range = 2131558594;
    public static int mtrl_search_bar = 2131558595;
    public static int mtrl_search_view = 2131558596;
    public static int navigation_header = 2131558597;
    public static int node_dialog = 2131558598;
    public static int node_edit_layout = 2131558599;
    /**
     * The notification_ fields take 2131558600 to 2131558605.
     */
    public static int notification_action = 2131558600;
    public static int notification_action_tombstone = 2131558601;
    public static int notification_template_custom_big = 2131558602;
    public static int notification_template_icon_group = 2131558603;
    public static int notification_template_part_chronometer = 2131558604;
    public static int notification_template_part_time = 2131558605;
    /**
     * The pie_ fields take 2131558606 to 2131558610.
     */
    public static int pie_item_action_item = 2131558606;
    public static int pie_item_action_list = 2131558607;
    public static int pie_item_app_item = 2131558608;
    public static int pie_item_settings_item = 2131558609;
    public static int pie_sweep_layout = 2131558610;
    /**
     * The 25 preference fields run from 2131558611 to 2131558635, with the bare name preference
     * first because a name sorts before its longer forms.
     */
    public static int preference = 2131558611;
    public static int preference_buttons = 2131558612;
    public static int preference_category = 2131558613;
    public static int preference_category_material = 2131558614;
    public static int preference_counter = 2131558615;
    public static int preference_dialog_edittext = 2131558616;
    public static int preference_dropdown = 2131558617;
    public static int preference_dropdown_material = 2131558618;
    public static int preference_information = 2131558619;
    public static int preference_information_material = 2131558620;
    public static int preference_list_fragment = 2131558621;
    public static int preference_material = 2131558622;
    public static int preference_modern = 2131558623;
    public static int preference_modern_switch = 2131558624;
    public static int preference_recyclerview = 2131558625;
    public static int preference_spacer_full_width = 2131558626;
    public static int preference_spacer_with_divider_full_width = 2131558627;
    public static int preference_stop = 2131558628;
    public static int preference_support = 2131558629;
    public static int preference_tips = 2131558630;
    public static int preference_widget_checkbox = 2131558631;
    public static int preference_widget_seekbar = 2131558632;
    public static int preference_widget_seekbar_material = 2131558633;
    public static int preference_widget_switch = 2131558634;
    public static int preference_widget_switch_compat = 2131558635;
    /**
     * The searchpreference_ fields take 2131558636 to 2131558640.
     */
    public static int searchpreference_fragment = 2131558636;
    public static int searchpreference_list_item_history = 2131558637;
    public static int searchpreference_list_item_result = 2131558638;
    public static int searchpreference_preference = 2131558639;
    public static int searchpreference_searchbar = 2131558640;
    public static int select_dialog_item_material = 2131558641;
    public static int select_dialog_multichoice_material = 2131558642;
    public static int select_dialog_singlechoice_material = 2131558643;
    public static int splash_screen_view = 2131558644;
    public static int support_simple_spinner_dropdown_item = 2131558645;
    public static int switch_layout_toolbar = 2131558646;
    public static int textview = 2131558647;
    /**
     * The 8 toolbar names run from 2131558648 to 2131558655, with the bare toolbar first.
     */
    public static int toolbar = 2131558648;
    public static int toolbar_about = 2131558649;
    public static int toolbar_actions = 2131558650;
    public static int toolbar_app_default_action = 2131558651;
    public static int toolbar_import = 2131558652;
    public static int toolbar_pie = 2131558653;
    public static int toolbar_shortcuts = 2131558654;
    public static int toolbar_stats = 2131558655;
    /**
     * The tree_view_item_ fields cover 2131558656 to 2131558660.
     */
    public static int tree_view_item_b = 2131558656;
    public static int tree_view_item_bad_placeholder = 2131558657;
    public static int tree_view_item_placeholder = 2131558658;
    public static int tree_view_item_tuto = 2131558659;
    public static int tree_view_item_tuto_ifttt = 2131558660;
    public static int value_selector_dialog = 2131558661;
    public static int view_recent_apps = 2131558662;
    public static int view_recent_apps_item = 2131558663;
    public static int view_volume = 2131558664;
    /**
     * Highest id, 2131558665, which equals 2131558400 + 265 and so confirms 266 consecutive
     * values.
     */
    public static int widget_expandableitem = 2131558665;
}
