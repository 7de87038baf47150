/*
 * Holds layout resource IDs as public static int fields, one per layout name. Callers read a field
 * to get the int ID for a layout.
 */
package unnamed;

/**
 * The fields are public and not final, so any code can reassign them. Because they are not
 * constant expressions, each use reads the current field value and none can be a switch case
 * label.
 */
public abstract class LayoutResources3 {
   /**
    * The IDs rise by one in alphabetical name order from here: abc_action_bar_title_item is
    * 2131558400 and abc_tooltip, 27 entries later, is 2131558427.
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
   public static int actions_list_action_item = 2131558428;
   public static int actions_list_action_layout = 2131558429;
   /**
    * Numbering jumps from 2131558429 to 2131558446 here. An ID cannot be worked out by adding an
    * offset to a neighbour's ID; read each field directly.
    */
   public static int black_list_apps_item = 2131558446;
   public static int black_list_apps_layout = 2131558447;
   /**
    * Another jump, from 2131558447 to 2131558449. Alphabetical order still holds across it.
    */
   public static int cpv_color_item_circle = 2131558449;
   public static int cpv_color_item_square = 2131558450;
   public static int cpv_dialog_color_picker = 2131558451;
   public static int cpv_dialog_presets = 2131558452;
   public static int cpv_preference_circle = 2131558453;
   public static int cpv_preference_circle_large = 2131558454;
   public static int cpv_preference_square = 2131558455;
   public static int cpv_preference_square_large = 2131558456;
   /**
    * Jumps from 2131558456 to 2131558459, and from here to the next field it skips from 2131558459
    * to 2131558461.
    */
   public static int custom_dialog = 2131558459;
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
    * Jumps from 2131558475 to 2131558494. "edge_" sorts before "edges_", which is why
    * edge_actions_layout comes first.
    */
   public static int edge_actions_layout = 2131558494;
   public static int edges_list_edge_item = 2131558495;
   public static int edges_list_edge_item_list = 2131558496;
   public static int edges_list_edge_item_small = 2131558497;
   public static int edges_list_edge_layout = 2131558498;
   public static int edges_list_edge_layout_alt = 2131558499;
   public static int expand_button = 2131558500;
   /**
    * Jumps from 2131558500 to 2131558519 between expand_button and image_frame.
    */
   public static int image_frame = 2131558519;
   public static int ime_base_split_test_activity = 2131558520;
   public static int ime_secondary_split_test_activity = 2131558521;
   public static int indicator_seekbar_default = 2131558522;
   public static int indicator_seekbar_orig_point = 2131558523;
   public static int indicator_seekbar_tick_eleven = 2131558524;
   public static int indicator_seekbar_tick_six = 2131558525;
   public static int isb_indicator = 2131558526;
   /**
    * Jumps from 2131558526 to 2131558535. Names with "m3_" sort before "m3expressive" because the
    * underscore character ranks below the letter e.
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
   /**
    * Skips 2131558563, going from 2131558562 straight to 2131558564.
    */
   public static int menu_ui_layout = 2131558564;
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
   /**
    * Jumps from 2131558596 to 2131558600 between mtrl_search_view and notification_action.
    */
   public static int notification_action = 2131558600;
   public static int notification_action_tombstone = 2131558601;
   public static int notification_template_custom_big = 2131558602;
   public static int notification_template_icon_group = 2131558603;
   public static int notification_template_part_chronometer = 2131558604;
   public static int notification_template_part_time = 2131558605;
   /**
    * Jumps from 2131558605 to 2131558610.
    */
   public static int pie_sweep_layout = 2131558610;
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
   /**
    * Jumps from 2131558625 to 2131558628, though the names stay in alphabetical order.
    */
   public static int preference_stop = 2131558628;
   public static int preference_support = 2131558629;
   public static int preference_tips = 2131558630;
   public static int preference_widget_checkbox = 2131558631;
   public static int preference_widget_seekbar = 2131558632;
   public static int preference_widget_seekbar_material = 2131558633;
   public static int preference_widget_switch = 2131558634;
   public static int preference_widget_switch_compat = 2131558635;
   public static int searchpreference_fragment = 2131558636;
   public static int searchpreference_list_item_history = 2131558637;
   public static int searchpreference_list_item_result = 2131558638;
   public static int searchpreference_preference = 2131558639;
   public static int searchpreference_searchbar = 2131558640;
   public static int select_dialog_item_material = 2131558641;
   public static int select_dialog_multichoice_material = 2131558642;
   public static int select_dialog_singlechoice_material = 2131558643;
   public static int support_simple_spinner_dropdown_item = 2131558645;
   /**
    * The last entry jumps from 2131558645 to 2131558661, so the highest ID here is not the lowest
    * ID plus the number of fields.
    */
   public static int value_selector_dialog = 2131558661;
}
