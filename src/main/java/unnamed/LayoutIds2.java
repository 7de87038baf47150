/*
 * Table of named public int IDs, each assigned the result of NPFog.d on an int literal when the
 * class first initializes. Callers read a field by name and use the int; nothing here maps an int
 * back to a name. Because the fields are set by a call, not by constant expressions, Java treats
 * none of them as constant variables, and that shapes how callers may use them and when the calls
 * run.
 */
package unnamed;

import np.NPFog;

/**
 * Abstract and holding only static fields, so it is used through its name, as in
 * LayoutIds2.preference, and nothing here creates instances.
 */
public abstract class LayoutIds2 {

    /**
     * Initializers run once, top to bottom, the first time any field of this class is read, so
     * reading even the last field runs every call above it.
     */
    public static final int abc_action_bar_title_item = NPFog.d(2132366829);
    public static final int abc_action_bar_up_container = NPFog.d(2132366828);
    public static final int abc_action_menu_item_layout = NPFog.d(2132366831);
    public static final int abc_action_menu_layout = NPFog.d(2132366830);
    public static final int abc_action_mode_bar = NPFog.d(2132366825);
    public static final int abc_action_mode_close_item_material = NPFog.d(2132366824);
    public static final int abc_activity_chooser_view = NPFog.d(2132366827);
    public static final int abc_activity_chooser_view_list_item = NPFog.d(2132366826);
    /**
     * If any NPFog.d call throws during initialization, the first access fails with
     * ExceptionInInitializerError and every later access in that class loader fails with
     * NoClassDefFoundError, including reads of fields whose own calls would have succeeded.
     */
    public static final int abc_alert_dialog_button_bar_material = NPFog.d(2132366821);
    public static final int abc_alert_dialog_material = NPFog.d(2132366820);
    public static final int abc_alert_dialog_title_material = NPFog.d(2132366823);
    public static final int abc_cascading_menu_item_layout = NPFog.d(2132366822);
    public static final int abc_dialog_title_material = NPFog.d(2132366817);
    public static final int abc_expanded_menu_layout = NPFog.d(2132366816);
    public static final int abc_list_menu_item_checkbox = NPFog.d(2132366819);
    public static final int abc_list_menu_item_icon = NPFog.d(2132366818);
    public static final int abc_list_menu_item_layout = NPFog.d(2132366845);
    public static final int abc_list_menu_item_radio = NPFog.d(2132366844);
    public static final int abc_popup_menu_header_item_layout = NPFog.d(2132366847);
    public static final int abc_popup_menu_item_layout = NPFog.d(2132366846);
    public static final int abc_screen_content_include = NPFog.d(2132366841);
    public static final int abc_screen_simple = NPFog.d(2132366840);
    public static final int abc_screen_simple_overlay_action_mode = NPFog.d(2132366843);
    public static final int abc_screen_toolbar = NPFog.d(2132366842);
    public static final int abc_search_dropdown_item_icons_2line = NPFog.d(2132366837);
    public static final int abc_search_view = NPFog.d(2132366836);
    public static final int abc_select_dialog_material = NPFog.d(2132366839);
    public static final int abc_tooltip = NPFog.d(2132366838);
    public static final int actions_list_action_item = NPFog.d(2132366833);
    public static final int actions_list_action_layout = NPFog.d(2132366832);
    /**
     * Since these values are not compile-time constants, they cannot be case labels in a switch;
     * code that branches on them must compare with if chains or look them up in a map.
     */
    public static final int black_list_apps_item = NPFog.d(2132366784);
    public static final int black_list_apps_layout = NPFog.d(2132366787);
    /**
     * Reads from other classes are not inlined at compile time, so changing a literal here reaches
     * callers once this class is recompiled, without recompiling them.
     */
    public static final int cpv_color_item_circle = NPFog.d(2132366813);
    public static final int cpv_color_item_square = NPFog.d(2132366812);
    public static final int cpv_dialog_color_picker = NPFog.d(2132366815);
    public static final int cpv_dialog_presets = NPFog.d(2132366814);
    public static final int cpv_preference_circle = NPFog.d(2132366809);
    public static final int cpv_preference_circle_large = NPFog.d(2132366808);
    public static final int cpv_preference_square = NPFog.d(2132366811);
    public static final int cpv_preference_square_large = NPFog.d(2132366810);
    /**
     * Fields are kept in alphabetical order by name; inserting a new one in its sorted place keeps
     * lookups by eye simple and changes no other value.
     */
    public static final int custom_dialog = NPFog.d(2132366807);
    public static final int design_bottom_navigation_item = NPFog.d(2132366801);
    public static final int design_bottom_sheet_dialog = NPFog.d(2132366800);
    public static final int design_layout_snackbar = NPFog.d(2132366803);
    public static final int design_layout_snackbar_include = NPFog.d(2132366802);
    public static final int design_layout_tab_icon = NPFog.d(2132366765);
    public static final int design_layout_tab_text = NPFog.d(2132366764);
    public static final int design_menu_item_action_area = NPFog.d(2132366767);
    public static final int design_navigation_item = NPFog.d(2132366766);
    public static final int design_navigation_item_header = NPFog.d(2132366761);
    public static final int design_navigation_item_separator = NPFog.d(2132366760);
    public static final int design_navigation_item_subheader = NPFog.d(2132366763);
    public static final int design_navigation_menu = NPFog.d(2132366762);
    public static final int design_navigation_menu_item = NPFog.d(2132366757);
    public static final int design_text_input_end_icon = NPFog.d(2132366756);
    public static final int design_text_input_start_icon = NPFog.d(2132366759);
    /**
     * Being final, each field is set exactly once during initialization, and Java code cannot
     * reassign it afterwards.
     */
    public static final int edge_actions_layout = NPFog.d(2132366768);
    public static final int edges_list_edge_item = NPFog.d(2132366771);
    public static final int edges_list_edge_item_list = NPFog.d(2132366770);
    public static final int edges_list_edge_item_small = NPFog.d(2132366733);
    public static final int edges_list_edge_layout = NPFog.d(2132366732);
    public static final int edges_list_edge_layout_alt = NPFog.d(2132366735);
    public static final int expand_button = NPFog.d(2132366734);
    public static final int image_frame = NPFog.d(2132366744);
    public static final int ime_base_split_test_activity = NPFog.d(2132366747);
    public static final int ime_secondary_split_test_activity = NPFog.d(2132366746);
    public static final int indicator_seekbar_default = NPFog.d(2132366741);
    public static final int indicator_seekbar_orig_point = NPFog.d(2132366740);
    public static final int indicator_seekbar_tick_eleven = NPFog.d(2132366743);
    public static final int indicator_seekbar_tick_six = NPFog.d(2132366742);
    public static final int isb_indicator = NPFog.d(2132366737);
    /**
     * Annotation element values must be constant expressions, so none of these fields can be
     * passed as an annotation argument; the int has to be supplied at run time instead.
     */
    public static final int m3_alert_dialog = NPFog.d(2132366697);
    public static final int m3_alert_dialog_actions = NPFog.d(2132366696);
    public static final int m3_alert_dialog_title = NPFog.d(2132366699);
    public static final int m3_auto_complete_simple_item = NPFog.d(2132366698);
    public static final int m3_button_group_overflow_button = NPFog.d(2132366693);
    public static final int m3_navigation_menu_divider = NPFog.d(2132366692);
    public static final int m3_navigation_menu_subheader = NPFog.d(2132366695);
    public static final int m3_overflow_linear_layout_overflow_button = NPFog.d(2132366694);
    public static final int m3_side_sheet_dialog = NPFog.d(2132366689);
    public static final int m3expressive_alert_dialog = NPFog.d(2132366688);
    public static final int m3expressive_alert_dialog_title = NPFog.d(2132366691);
    public static final int material_chip_input_combo = NPFog.d(2132366690);
    public static final int material_clock_display = NPFog.d(2132366717);
    public static final int material_clock_display_divider = NPFog.d(2132366716);
    public static final int material_clock_period_toggle = NPFog.d(2132366719);
    public static final int material_clock_period_toggle_land = NPFog.d(2132366718);
    public static final int material_clockface_textview = NPFog.d(2132366713);
    public static final int material_clockface_view = NPFog.d(2132366712);
    public static final int material_radial_view_group = NPFog.d(2132366715);
    public static final int material_range_bar = NPFog.d(2132366714);
    public static final int material_textinput_timepicker = NPFog.d(2132366709);
    public static final int material_time_chip = NPFog.d(2132366708);
    public static final int material_time_input = NPFog.d(2132366711);
    public static final int material_timepicker = NPFog.d(2132366710);
    public static final int material_timepicker_dialog = NPFog.d(2132366705);
    public static final int material_timepicker_textinput_display = NPFog.d(2132366704);
    public static final int menu_actions_layout = NPFog.d(2132366707);
    public static final int menu_edges_menus_view_layout = NPFog.d(2132366706);
    /**
     * Each field is a separate declaration that other fields never read, so removing or renaming
     * one breaks only the code that names it, and that shows up as a compile error in those
     * callers.
     */
    public static final int menu_ui_layout = NPFog.d(2132366668);
    public static final int mtrl_alert_dialog = NPFog.d(2132366671);
    public static final int mtrl_alert_dialog_actions = NPFog.d(2132366670);
    public static final int mtrl_alert_dialog_title = NPFog.d(2132366665);
    public static final int mtrl_alert_select_dialog_item = NPFog.d(2132366664);
    public static final int mtrl_alert_select_dialog_multichoice = NPFog.d(2132366667);
    public static final int mtrl_alert_select_dialog_singlechoice = NPFog.d(2132366666);
    public static final int mtrl_auto_complete_simple_item = NPFog.d(2132366661);
    public static final int mtrl_calendar_day = NPFog.d(2132366660);
    public static final int mtrl_calendar_day_of_week = NPFog.d(2132366663);
    public static final int mtrl_calendar_days_of_week = NPFog.d(2132366662);
    public static final int mtrl_calendar_horizontal = NPFog.d(2132366657);
    public static final int mtrl_calendar_month = NPFog.d(2132366656);
    public static final int mtrl_calendar_month_labeled = NPFog.d(2132366659);
    public static final int mtrl_calendar_month_navigation = NPFog.d(2132366658);
    public static final int mtrl_calendar_months = NPFog.d(2132366685);
    public static final int mtrl_calendar_vertical = NPFog.d(2132366684);
    public static final int mtrl_calendar_year = NPFog.d(2132366687);
    public static final int mtrl_layout_snackbar = NPFog.d(2132366686);
    public static final int mtrl_layout_snackbar_include = NPFog.d(2132366681);
    public static final int mtrl_navigation_rail_item = NPFog.d(2132366680);
    public static final int mtrl_picker_actions = NPFog.d(2132366683);
    public static final int mtrl_picker_dialog = NPFog.d(2132366682);
    public static final int mtrl_picker_fullscreen = NPFog.d(2132366677);
    public static final int mtrl_picker_header_dialog = NPFog.d(2132366676);
    public static final int mtrl_picker_header_fullscreen = NPFog.d(2132366679);
    public static final int mtrl_picker_header_selection_text = NPFog.d(2132366678);
    public static final int mtrl_picker_header_title_text = NPFog.d(2132366673);
    public static final int mtrl_picker_header_toggle = NPFog.d(2132366672);
    public static final int mtrl_picker_text_input_date = NPFog.d(2132366675);
    public static final int mtrl_picker_text_input_date_range = NPFog.d(2132366674);
    /**
     * The JVM runs class initialization under a lock, so threads that race on a first read all
     * wait and then see every field fully assigned, never a half-initialized value.
     */
    public static final int mtrl_search_bar = NPFog.d(2132366637);
    public static final int mtrl_search_view = NPFog.d(2132366636);
    public static final int notification_action = NPFog.d(2132366633);
    public static final int notification_action_tombstone = NPFog.d(2132366632);
    public static final int notification_template_custom_big = NPFog.d(2132366635);
    public static final int notification_template_icon_group = NPFog.d(2132366634);
    public static final int notification_template_part_chronometer = NPFog.d(2132366629);
    public static final int notification_template_part_time = NPFog.d(2132366628);
    /**
     * Each argument must fit in an int; a literal above 2147483647 would not compile, and every
     * literal in this table is below that limit.
     */
    public static final int pie_sweep_layout = NPFog.d(2132366627);
    public static final int preference = NPFog.d(2132366626);
    public static final int preference_buttons = NPFog.d(2132366653);
    public static final int preference_category = NPFog.d(2132366652);
    public static final int preference_category_material = NPFog.d(2132366655);
    public static final int preference_counter = NPFog.d(2132366654);
    public static final int preference_dialog_edittext = NPFog.d(2132366649);
    public static final int preference_dropdown = NPFog.d(2132366648);
    public static final int preference_dropdown_material = NPFog.d(2132366651);
    public static final int preference_information = NPFog.d(2132366650);
    public static final int preference_information_material = NPFog.d(2132366645);
    public static final int preference_list_fragment = NPFog.d(2132366644);
    public static final int preference_material = NPFog.d(2132366647);
    public static final int preference_modern = NPFog.d(2132366646);
    public static final int preference_modern_switch = NPFog.d(2132366641);
    public static final int preference_recyclerview = NPFog.d(2132366640);
    /**
     * The int literal is the only input to each call visible in this table, so two fields with the
     * same literal and the same NPFog.d would receive equal values.
     */
    public static final int preference_stop = NPFog.d(2132366605);
    public static final int preference_tips = NPFog.d(2132366604);
    public static final int preference_widget_checkbox = NPFog.d(2132366607);
    public static final int preference_widget_seekbar = NPFog.d(2132366606);
    public static final int preference_widget_seekbar_material = NPFog.d(2132366601);
    public static final int preference_widget_switch = NPFog.d(2132366600);
    public static final int preference_widget_switch_compat = NPFog.d(2132366603);
    public static final int searchpreference_fragment = NPFog.d(2132366602);
    public static final int searchpreference_list_item_history = NPFog.d(2132366597);
    public static final int searchpreference_list_item_result = NPFog.d(2132366596);
    public static final int searchpreference_preference = NPFog.d(2132366599);
    public static final int searchpreference_searchbar = NPFog.d(2132366598);
    public static final int select_dialog_item_material = NPFog.d(2132366593);
    public static final int select_dialog_multichoice_material = NPFog.d(2132366592);
    public static final int select_dialog_singlechoice_material = NPFog.d(2132366595);
    public static final int support_simple_spinner_dropdown_item = NPFog.d(2132366621);
    /**
     * Last entry; finding a field by its value at run time would need reflection over these public
     * static fields, since no method here does it.
     */
    public static final int value_selector_dialog = NPFog.d(2132366610);
}
