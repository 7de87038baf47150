/*
 * Holds public int constants named after sizes, paddings, insets, alpha levels and text sizes,
 * each computed by passing an int literal to NPFog.d when the class initializes. Fields are sorted
 * by name into prefix groups: abc_, cardview_, compat_, the disabled_, highlight_ and hint_ alpha
 * entries, gestures_, notification_, picker_, tooltip_ and ttlm_.
 */
package unnamed;

import np.NPFog;

/**
 * Abstract with no declared constructor, so it cannot be created with new, though the implicit
 * constructor still allows a subclass; it has no instance members, so every use is a static field
 * read.
 */
public abstract class Dimens {

    /**
     * The first read of any field initializes Dimens, which runs every initializer below in
     * textual order; if one NPFog.d call throws, initialization fails with
     * ExceptionInInitializerError and later reads get NoClassDefFoundError.
     */
    public static final int abc_action_bar_content_inset_material = NPFog.d(2131973613);

    public static final int abc_action_bar_content_inset_with_nav = NPFog.d(2131973612);

    public static final int abc_action_bar_default_height_material = NPFog.d(2131973615);

    public static final int abc_action_bar_default_padding_end_material = NPFog.d(2131973614);

    public static final int abc_action_bar_default_padding_start_material = NPFog.d(2131973609);

    public static final int abc_action_bar_elevation_material = NPFog.d(2131973608);

    public static final int abc_action_bar_icon_vertical_padding_material = NPFog.d(2131973611);

    public static final int abc_action_bar_overflow_padding_end_material = NPFog.d(2131973610);

    public static final int abc_action_bar_overflow_padding_start_material = NPFog.d(2131973605);

    public static final int abc_action_bar_stacked_max_height = NPFog.d(2131973604);

    public static final int abc_action_bar_stacked_tab_max_width = NPFog.d(2131973607);

    public static final int abc_action_bar_subtitle_bottom_margin_material = NPFog.d(2131973606);

    public static final int abc_action_bar_subtitle_top_margin_material = NPFog.d(2131973601);

    public static final int abc_action_button_min_height_material = NPFog.d(2131973600);

    public static final int abc_action_button_min_width_material = NPFog.d(2131973603);

    public static final int abc_action_button_min_width_overflow_material = NPFog.d(2131973602);

    /**
     * A method call result is not a compile-time constant, so these fields cannot serve as switch
     * case labels or annotation values, and readers in other classes fetch them at run time
     * instead of inlining them.
     */
    public static final int abc_alert_dialog_button_bar_height = NPFog.d(2131973629);

    public static final int abc_alert_dialog_button_dimen = NPFog.d(2131973628);

    public static final int abc_button_inset_horizontal_material = NPFog.d(2131973631);

    public static final int abc_button_inset_vertical_material = NPFog.d(2131973630);

    public static final int abc_button_padding_horizontal_material = NPFog.d(2131973625);

    public static final int abc_button_padding_vertical_material = NPFog.d(2131973624);

    public static final int abc_cascading_menus_min_smallest_width = NPFog.d(2131973627);

    public static final int abc_config_prefDialogWidth = NPFog.d(2131973626);

    public static final int abc_control_corner_material = NPFog.d(2131973621);

    public static final int abc_control_inset_material = NPFog.d(2131973620);

    public static final int abc_control_padding_material = NPFog.d(2131973623);

    public static final int abc_dialog_corner_radius_material = NPFog.d(2131973622);

    /**
     * Major and minor pairs sit on neighbouring literals, 2131973617 for fixed_height_major and
     * 2131973616 for fixed_height_minor, so swapping two literals still compiles and silently
     * gives each name the other's value.
     */
    public static final int abc_dialog_fixed_height_major = NPFog.d(2131973617);

    public static final int abc_dialog_fixed_height_minor = NPFog.d(2131973616);

    public static final int abc_dialog_fixed_width_major = NPFog.d(2131973619);

    public static final int abc_dialog_fixed_width_minor = NPFog.d(2131973618);

    public static final int abc_dialog_list_padding_bottom_no_buttons = NPFog.d(2131973581);

    public static final int abc_dialog_list_padding_top_no_title = NPFog.d(2131973580);

    public static final int abc_dialog_min_width_major = NPFog.d(2131973583);

    public static final int abc_dialog_min_width_minor = NPFog.d(2131973582);

    public static final int abc_dialog_padding_material = NPFog.d(2131973577);

    public static final int abc_dialog_padding_top_material = NPFog.d(2131973576);

    public static final int abc_dialog_title_divider_material = NPFog.d(2131973579);

    public static final int abc_disabled_alpha_material_dark = NPFog.d(2131973578);

    public static final int abc_disabled_alpha_material_light = NPFog.d(2131973573);

    public static final int abc_dropdownitem_icon_width = NPFog.d(2131973572);

    public static final int abc_dropdownitem_text_padding_left = NPFog.d(2131973575);

    public static final int abc_dropdownitem_text_padding_right = NPFog.d(2131973574);

    public static final int abc_edit_text_inset_bottom_material = NPFog.d(2131973569);

    public static final int abc_edit_text_inset_horizontal_material = NPFog.d(2131973568);

    public static final int abc_edit_text_inset_top_material = NPFog.d(2131973571);

    public static final int abc_floating_window_z = NPFog.d(2131973570);

    /**
     * Each literal must fit an int: the largest here, 2131973631, is below Integer.MAX_VALUE,
     * 2147483647, by 15510016, so it needs no long suffix or cast.
     */
    public static final int abc_list_item_padding_horizontal_material = NPFog.d(2131973598);

    public static final int abc_panel_menu_list_width = NPFog.d(2131973593);

    public static final int abc_progress_bar_height_material = NPFog.d(2131973592);

    public static final int abc_search_view_preferred_height = NPFog.d(2131973595);

    public static final int abc_search_view_preferred_width = NPFog.d(2131973594);

    public static final int abc_seekbar_track_background_height_material = NPFog.d(2131973589);

    public static final int abc_seekbar_track_progress_height_material = NPFog.d(2131973588);

    public static final int abc_select_dialog_padding_start_material = NPFog.d(2131973591);

    public static final int abc_switch_padding = NPFog.d(2131973587);

    /**
     * The abc_text_size_ run has one field per style name; body, display, menu and title variants
     * are separate constants with their own literals, and none is derived from another field.
     */
    public static final int abc_text_size_body_1_material = NPFog.d(2131973586);

    public static final int abc_text_size_body_2_material = NPFog.d(2131973549);

    public static final int abc_text_size_button_material = NPFog.d(2131973548);

    public static final int abc_text_size_caption_material = NPFog.d(2131973551);

    public static final int abc_text_size_display_1_material = NPFog.d(2131973550);

    public static final int abc_text_size_display_2_material = NPFog.d(2131973545);

    public static final int abc_text_size_display_3_material = NPFog.d(2131973544);

    public static final int abc_text_size_display_4_material = NPFog.d(2131973547);

    public static final int abc_text_size_headline_material = NPFog.d(2131973546);

    public static final int abc_text_size_large_material = NPFog.d(2131973541);

    public static final int abc_text_size_medium_material = NPFog.d(2131973540);

    public static final int abc_text_size_menu_header_material = NPFog.d(2131973543);

    public static final int abc_text_size_menu_material = NPFog.d(2131973542);

    public static final int abc_text_size_small_material = NPFog.d(2131973537);

    public static final int abc_text_size_subhead_material = NPFog.d(2131973536);

    public static final int abc_text_size_subtitle_material_toolbar = NPFog.d(2131973539);

    public static final int abc_text_size_title_material = NPFog.d(2131973538);

    public static final int abc_text_size_title_material_toolbar = NPFog.d(2131973565);

    public static final int cardview_compat_inset_shadow = NPFog.d(2131973533);

    public static final int cardview_default_elevation = NPFog.d(2131973532);

    public static final int cardview_default_radius = NPFog.d(2131973535);

    public static final int compat_button_inset_horizontal_material = NPFog.d(2131973529);

    public static final int compat_button_inset_vertical_material = NPFog.d(2131973528);

    public static final int compat_button_padding_horizontal_material = NPFog.d(2131973531);

    public static final int compat_button_padding_vertical_material = NPFog.d(2131973530);

    public static final int compat_control_corner_material = NPFog.d(2131973525);

    public static final int compat_notification_large_icon_max_height = NPFog.d(2131973524);

    public static final int compat_notification_large_icon_max_width = NPFog.d(2131973527);

    /**
     * Alpha fields are plain ints like the size fields, so the type system does not keep the kinds
     * apart and passing one where another is expected still compiles.
     */
    public static final int disabled_alpha_material_dark = NPFog.d(2131973460);

    public static final int disabled_alpha_material_light = NPFog.d(2131973463);

    public static final int gestures_config_minScalingSpan = NPFog.d(2131973459);

    public static final int gestures_screen_edge_limit = NPFog.d(2131973458);

    public static final int highlight_alpha_material_colored = NPFog.d(2131973421);

    public static final int highlight_alpha_material_dark = NPFog.d(2131973420);

    public static final int highlight_alpha_material_light = NPFog.d(2131973423);

    public static final int hint_alpha_material_dark = NPFog.d(2131973422);

    public static final int hint_alpha_material_light = NPFog.d(2131973417);

    public static final int hint_pressed_alpha_material_dark = NPFog.d(2131973416);

    public static final int hint_pressed_alpha_material_light = NPFog.d(2131973419);

    /**
     * The notification_ block starts a lower literal range, 2131972457 against 2131973419 for the
     * field just above, but its fields are built the same way and only names and literals differ.
     */
    public static final int notification_action_icon_size = NPFog.d(2131972457);

    public static final int notification_action_text_size = NPFog.d(2131972456);

    public static final int notification_big_circle_margin = NPFog.d(2131972459);

    public static final int notification_content_margin_start = NPFog.d(2131972458);

    public static final int notification_large_icon_height = NPFog.d(2131972453);

    public static final int notification_large_icon_width = NPFog.d(2131972452);

    public static final int notification_main_column_padding_top = NPFog.d(2131972455);

    public static final int notification_media_narrow_margin = NPFog.d(2131972454);

    public static final int notification_right_icon_size = NPFog.d(2131972449);

    public static final int notification_right_side_padding_top = NPFog.d(2131972448);

    public static final int notification_small_icon_background_padding = NPFog.d(2131972451);

    public static final int notification_small_icon_size_as_large = NPFog.d(2131972450);

    public static final int notification_subtext_size = NPFog.d(2131972477);

    public static final int notification_top_pad = NPFog.d(2131972476);

    public static final int notification_top_pad_large_text = NPFog.d(2131972479);

    public static final int picker_distance_max = NPFog.d(2131972472);

    /**
     * A field added in this same form, public static final int set from NPFog.d, is initialized
     * and read like these; a plain literal instead would become a compile-time constant and be
     * inlined by readers.
     */
    public static final int tooltip_corner_radius = NPFog.d(2131972416);

    public static final int tooltip_horizontal_padding = NPFog.d(2131972419);

    public static final int tooltip_margin = NPFog.d(2131972418);

    public static final int tooltip_precise_anchor_extra_offset = NPFog.d(2131972445);

    public static final int tooltip_precise_anchor_threshold = NPFog.d(2131972444);

    public static final int tooltip_vertical_padding = NPFog.d(2131972447);

    public static final int tooltip_y_offset_non_touch = NPFog.d(2131972446);

    public static final int tooltip_y_offset_touch = NPFog.d(2131972441);

    public static final int ttlm_default_corner_radius = NPFog.d(2131972440);

    public static final int ttlm_default_elevation = NPFog.d(2131972443);

    public static final int ttlm_default_padding = NPFog.d(2131972442);

    /**
     * Last initializer to run during class setup; the JVM makes other threads wait until it
     * finishes before they see Dimens as initialized.
     */
    public static final int ttlm_default_stroke_weight = NPFog.d(2131972437);
}
