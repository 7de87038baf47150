/*
 * Holds a flat table of named int values, one public static field per name, with no methods, so
 * all behaviour lives in the code that reads the fields. Fields are listed in ascending
 * character-code order of their names, and the values rise strictly with that order, so no two
 * fields share a value. The values form seven runs in which each field is exactly one more than
 * the field before it. The sequence jumps at the six places between runs, so a value can be worked
 * out from a field's position only inside its own run. Because no field is final, every read
 * fetches the field's current value, and an assignment to one is seen by all later readers.
 */
package unnamed;

/**
 * Declared abstract with no constructor of its own, so it can't be created with new, and
 * everything is reached through the class name. None of the fields is final, so under Java's rules
 * none of them is a constant expression. They can't serve as switch case labels or annotation
 * values, and readers in other classes fetch the field at run time instead of holding a copy fixed
 * at compile time. The initializers run in textual order when the class is initialized, which
 * happens on first active use such as reading any field.
 */
public abstract class DimensionResources {
    /**
     * Smallest value in the table, 2131165274, and a run of one. The next field is 25 higher at
     * 2131165299, so no field here holds any of the 24 values between them. The appcompat prefix
     * sorts before every other prefix in the table, so sorted order keeps this name first.
     */
    public static int appcompat_dialog_background_inset = 2131165274;
    /**
     * Another run of one. It sits 25 above the previous field and 19 below the next (2131165318 −
     * 2131165299 = 19), so its value can't be derived from either neighbour.
     */
    public static int clock_face_margin_start = 2131165299;
    /**
     * Start of a two-field run. This value and the next differ by one, and then the sequence skips
     * one value before the design names begin. Worked: 2131165318 + 1 = 2131165319 for the plain
     * text-size name, and 2131165319 + 2 = 2131165321 for the first design name.
     */
    public static int default_navigation_active_text_size = 2131165318;
    public static int default_navigation_text_size = 2131165319;
    /**
     * Start of the 48-field design run, 2131165321 through 2131165368, with no skips. The field k
     * positions after this one holds 2131165321 + k. For example, design_fab_size_normal is 20
     * positions on, so it holds 2131165321 + 20 = 2131165341, which matches its initializer.
     * Adding or removing a name inside the run while keeping values consecutive and in name order
     * means renumbering every later field of the run, because no unused value lies between
     * neighbours.
     */
    public static int design_appbar_elevation = 2131165321;
    /**
     * Twelve bottom_navigation names take 2131165322 to 2131165333. They are ordered by character
     * code, so active_item_max_width comes before active_item_min_width and active_text_size. The
     * plain item_ and text_ names come after elevation, height and icon_size. Value order follows
     * that spelling order and nothing else.
     */
    public static int design_bottom_navigation_active_item_max_width = 2131165322;
    public static int design_bottom_navigation_active_item_min_width = 2131165323;
    public static int design_bottom_navigation_active_text_size = 2131165324;
    public static int design_bottom_navigation_elevation = 2131165325;
    public static int design_bottom_navigation_height = 2131165326;
    public static int design_bottom_navigation_icon_size = 2131165327;
    public static int design_bottom_navigation_item_max_width = 2131165328;
    public static int design_bottom_navigation_item_min_width = 2131165329;
    public static int design_bottom_navigation_label_padding = 2131165330;
    public static int design_bottom_navigation_margin = 2131165331;
    public static int design_bottom_navigation_shadow_height = 2131165332;
    public static int design_bottom_navigation_text_size = 2131165333;
    /**
     * The three bottom_sheet names are consecutive, 2131165334 to 2131165336. peek_height_min gets
     * the highest of the three only because 'p' sorts after the 'e' of elevation and the 'm' of
     * modal_elevation.
     */
    public static int design_bottom_sheet_elevation = 2131165334;
    public static int design_bottom_sheet_modal_elevation = 2131165335;
    public static int design_bottom_sheet_peek_height_min = 2131165336;
    /**
     * Seven fab names, 2131165337 to 2131165343. The last two share a translation_z prefix and
     * differ only by suffix, so hovered_focused (2131165342) comes before pressed (2131165343).
     */
    public static int design_fab_border_width = 2131165337;
    public static int design_fab_elevation = 2131165338;
    public static int design_fab_image_size = 2131165339;
    public static int design_fab_size_mini = 2131165340;
    public static int design_fab_size_normal = 2131165341;
    public static int design_fab_translation_z_hovered_focused = 2131165342;
    public static int design_fab_translation_z_pressed = 2131165343;
    /**
     * Nine navigation names hold 2131165344 to 2131165352. design_navigation_ sorts after
     * design_bottom_ and design_fab_ but before design_snackbar_. That is why this group sits in
     * the middle of the run and not next to the bottom_navigation names.
     */
    public static int design_navigation_elevation = 2131165344;
    public static int design_navigation_icon_padding = 2131165345;
    public static int design_navigation_icon_size = 2131165346;
    public static int design_navigation_item_horizontal_padding = 2131165347;
    public static int design_navigation_item_icon_padding = 2131165348;
    public static int design_navigation_item_vertical_padding = 2131165349;
    public static int design_navigation_max_width = 2131165350;
    public static int design_navigation_padding_bottom = 2131165351;
    public static int design_navigation_separator_vertical_padding = 2131165352;
    public static int design_snackbar_action_inline_max_width = 2131165353;
    /**
     * The name mentions alpha, yet the field is an int like the size-named fields around it, here
     * 2131165354. The field type doesn't separate the kinds of quantity the names suggest, so a
     * reader can tell them apart only by name.
     */
    public static int design_snackbar_action_text_color_alpha = 2131165354;
    public static int design_snackbar_background_corner_radius = 2131165355;
    public static int design_snackbar_elevation = 2131165356;
    public static int design_snackbar_extra_spacing_horizontal = 2131165357;
    public static int design_snackbar_max_width = 2131165358;
    public static int design_snackbar_min_width = 2131165359;
    public static int design_snackbar_padding_horizontal = 2131165360;
    public static int design_snackbar_padding_vertical = 2131165361;
    /**
     * The 2lines suffix sorts after padding_vertical because the shorter name is a prefix of the
     * longer one, so padding_vertical is 2131165361 and padding_vertical_2lines is 2131165362. The
     * same rule places design_tab_text_size before design_tab_text_size_2line a few fields below.
     */
    public static int design_snackbar_padding_vertical_2lines = 2131165362;
    public static int design_snackbar_text_size = 2131165363;
    /**
     * Four tab names, 2131165364 to 2131165367, ending one value short of the run's last field.
     */
    public static int design_tab_max_width = 2131165364;
    public static int design_tab_scrollable_min_width = 2131165365;
    public static int design_tab_text_size = 2131165366;
    public static int design_tab_text_size_2line = 2131165367;
    /**
     * Last field of the design run, at 2131165368. The next field is 2131165393, a jump of 25, so
     * offsets counted in this run don't carry over into the m3 names.
     */
    public static int design_textinput_caption_translate_y = 2131165368;
    /**
     * First field of the longest run: 704 fields from 2131165393 to 2131166096 with no skips,
     * covering every m3_, m3e_ and m3expressive_ name. The field n positions after this one holds
     * 2131165393 + n. The last, m3expressive_nav_rail_min_width, is 703 positions on, giving
     * 2131166096. The seven alert_dialog names take the first seven values.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131165393;
    public static int m3_alert_dialog_action_top_padding = 2131165394;
    public static int m3_alert_dialog_corner_size = 2131165395;
    public static int m3_alert_dialog_elevation = 2131165396;
    public static int m3_alert_dialog_icon_margin = 2131165397;
    public static int m3_alert_dialog_icon_size = 2131165398;
    public static int m3_alert_dialog_title_bottom_margin = 2131165399;
    /**
     * Ten appbar names, 2131165400 to 2131165409. A suffixed variant follows its base name
     * directly because the base is a prefix of it: size_large is 2131165406 and
     * size_large_with_subtitle is 2131165407, and size_medium and its with_subtitle variant take
     * the next two values.
     */
    public static int m3_appbar_expanded_title_margin_bottom = 2131165400;
    public static int m3_appbar_expanded_title_margin_horizontal = 2131165401;
    /**
     * The unsuffixed scrim_height_trigger (2131165402) comes before _large and _medium for the
     * same prefix reason. The plain name is therefore first of the three, not the middle value.
     */
    public static int m3_appbar_scrim_height_trigger = 2131165402;
    public static int m3_appbar_scrim_height_trigger_large = 2131165403;
    public static int m3_appbar_scrim_height_trigger_medium = 2131165404;
    public static int m3_appbar_size_compact = 2131165405;
    public static int m3_appbar_size_large = 2131165406;
    public static int m3_appbar_size_large_with_subtitle = 2131165407;
    public static int m3_appbar_size_medium = 2131165408;
    public static int m3_appbar_size_medium_with_subtitle = 2131165409;
    /**
     * Seven back_progress names, 2131165410 to 2131165416. The grow and shrink variants at
     * 2131165414 and 2131165415 are adjacent only because their shared prefix sorts them together.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131165410;
    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131165411;
    public static int m3_back_progress_main_container_max_translation_y = 2131165412;
    public static int m3_back_progress_main_container_min_edge_gap = 2131165413;
    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165414;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165415;
    public static int m3_back_progress_side_container_max_scale_y_distance = 2131165416;
    /**
     * Nine badge names, 2131165417 to 2131165425. The bare offset name (2131165418) sits between
     * horizontal_offset and size. All with_text names come last because 'w' follows 's' and 'v'.
     */
    public static int m3_badge_horizontal_offset = 2131165417;
    public static int m3_badge_offset = 2131165418;
    public static int m3_badge_size = 2131165419;
    public static int m3_badge_vertical_offset = 2131165420;
    public static int m3_badge_with_text_horizontal_offset = 2131165421;
    public static int m3_badge_with_text_offset = 2131165422;
    public static int m3_badge_with_text_size = 2131165423;
    public static int m3_badge_with_text_vertical_offset = 2131165424;
    public static int m3_badge_with_text_vertical_padding = 2131165425;
    /**
     * Seven bottom_nav names, 2131165426 to 2131165432, followed by three bottom_sheet names at
     * 2131165433 to 2131165435.
     */
    public static int m3_bottom_nav_item_active_indicator_height = 2131165426;
    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165427;
    public static int m3_bottom_nav_item_active_indicator_width = 2131165428;
    public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131165429;
    public static int m3_bottom_nav_item_padding_bottom = 2131165430;
    public static int m3_bottom_nav_item_padding_top = 2131165431;
    public static int m3_bottom_nav_min_height = 2131165432;
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131165433;
    public static int m3_bottom_sheet_elevation = 2131165434;
    public static int m3_bottom_sheet_modal_elevation = 2131165435;
    /**
     * Six bottomappbar names, 2131165436 to 2131165441. They follow bottom_sheet because '_' (95)
     * sorts before 'a' (97), so every m3_bottom_ name precedes every m3_bottomappbar_ name.
     */
    public static int m3_bottomappbar_fab_cradle_margin = 2131165436;
    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165437;
    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165438;
    public static int m3_bottomappbar_fab_end_margin = 2131165439;
    public static int m3_bottomappbar_height = 2131165440;
    public static int m3_bottomappbar_horizontal_padding = 2131165441;
    /**
     * Twenty-six btn names, 2131165442 to 2131165467. Because values follow spelling, related
     * settings end up far apart. The icon_btn_padding_left name is 2131165449, while the general
     * padding_left is 2131165458, nine higher.
     */
    public static int m3_btn_dialog_btn_min_width = 2131165442;
    public static int m3_btn_dialog_btn_spacing = 2131165443;
    public static int m3_btn_disabled_elevation = 2131165444;
    public static int m3_btn_disabled_translation_z = 2131165445;
    public static int m3_btn_elevated_translation_z_hovered = 2131165446;
    public static int m3_btn_elevation = 2131165447;
    public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2131165448;
    public static int m3_btn_icon_btn_padding_left = 2131165449;
    public static int m3_btn_icon_btn_padding_right = 2131165450;
    public static int m3_btn_icon_only_default_padding = 2131165451;
    public static int m3_btn_icon_only_default_size = 2131165452;
    public static int m3_btn_icon_only_icon_padding = 2131165453;
    public static int m3_btn_icon_only_min_width = 2131165454;
    public static int m3_btn_inset = 2131165455;
    public static int m3_btn_max_width = 2131165456;
    public static int m3_btn_padding_bottom = 2131165457;
    public static int m3_btn_padding_left = 2131165458;
    public static int m3_btn_padding_right = 2131165459;
    public static int m3_btn_padding_top = 2131165460;
    public static int m3_btn_stroke_size = 2131165461;
    public static int m3_btn_text_btn_icon_padding_left = 2131165462;
    public static int m3_btn_text_btn_icon_padding_right = 2131165463;
    public static int m3_btn_text_btn_padding_left = 2131165464;
    public static int m3_btn_text_btn_padding_right = 2131165465;
    public static int m3_btn_translation_z_base = 2131165466;
    public static int m3_btn_translation_z_hovered = 2131165467;
    /**
     * Nine card names, 2131165468 to 2131165476, then six carousel names up to 2131165482 and
     * seven chip names up to 2131165489.
     */
    public static int m3_card_disabled_z = 2131165468;
    public static int m3_card_dragged_z = 2131165469;
    public static int m3_card_elevated_disabled_z = 2131165470;
    public static int m3_card_elevated_dragged_z = 2131165471;
    public static int m3_card_elevated_elevation = 2131165472;
    public static int m3_card_elevated_hovered_z = 2131165473;
    public static int m3_card_elevation = 2131165474;
    public static int m3_card_hovered_z = 2131165475;
    public static int m3_card_stroke_width = 2131165476;
    public static int m3_carousel_debug_keyline_width = 2131165477;
    public static int m3_carousel_extra_small_item_size = 2131165478;
    public static int m3_carousel_gone_size = 2131165479;
    public static int m3_carousel_small_item_default_corner_size = 2131165480;
    public static int m3_carousel_small_item_size_max = 2131165481;
    public static int m3_carousel_small_item_size_min = 2131165482;
    public static int m3_chip_checked_hovered_translation_z = 2131165483;
    public static int m3_chip_corner_size = 2131165484;
    public static int m3_chip_disabled_translation_z = 2131165485;
    public static int m3_chip_dragged_translation_z = 2131165486;
    public static int m3_chip_elevated_elevation = 2131165487;
    public static int m3_chip_hovered_translation_z = 2131165488;
    public static int m3_chip_icon_size = 2131165489;
    /**
     * Start of the m3_comp_ block: 403 consecutive values from 2131165490 to 2131165892, all
     * inside the larger m3 run. The field m positions after this one holds 2131165490 + m. For
     * example, m3_comp_toolbar_vibrant_disabled_label_text_opacity is 402 positions on and holds
     * 2131165892.
     */
    public static int m3_comp_app_bar_container_elevation = 2131165490;
    public static int m3_comp_app_bar_large_container_height = 2131165491;
    public static int m3_comp_app_bar_large_flexible_container_height = 2131165492;
    public static int m3_comp_app_bar_medium_container_height = 2131165493;
    public static int m3_comp_app_bar_medium_flexible_container_height = 2131165494;
    public static int m3_comp_app_bar_on_scroll_container_elevation = 2131165495;
    public static int m3_comp_app_bar_search_leading_space = 2131165496;
    public static int m3_comp_app_bar_search_trailing_space = 2131165497;
    public static int m3_comp_app_bar_small_container_height = 2131165498;
    public static int m3_comp_app_bar_small_search_container_height = 2131165499;
    public static int m3_comp_assist_chip_container_height = 2131165500;
    public static int m3_comp_assist_chip_elevated_container_elevation = 2131165501;
    public static int m3_comp_assist_chip_flat_container_elevation = 2131165502;
    public static int m3_comp_assist_chip_flat_outline_width = 2131165503;
    public static int m3_comp_assist_chip_with_icon_icon_size = 2131165504;
    public static int m3_comp_badge_large_size = 2131165505;
    public static int m3_comp_badge_size = 2131165506;
    public static int m3_comp_bottom_app_bar_container_elevation = 2131165507;
    public static int m3_comp_bottom_app_bar_container_height = 2131165508;
    /**
     * The button names sort by the word after button_, giving elevated, filled, group, large,
     * medium, outlined, small, text, tonal, xlarge, xsmall. The size tiers therefore don't appear
     * in size order. large comes before medium and small, and xlarge and xsmall sit at the end,
     * after tonal.
     */
    public static int m3_comp_button_elevated_container_elevation = 2131165509;
    public static int m3_comp_button_elevated_disabled_container_elevation = 2131165510;
    public static int m3_comp_button_filled_container_elevation = 2131165511;
    public static int m3_comp_button_filled_disabled_container_elevation = 2131165512;
    public static int m3_comp_button_group_connected_small_between_space = 2131165513;
    public static int m3_comp_button_group_standard_small_between_space = 2131165514;
    /**
     * Each sized button tier has five names in the same suffix order: icon_label_space, icon_size,
     * leading_space, outlined_outline_width, trailing_space. For large that is 2131165515 to
     * 2131165519, and medium repeats the pattern at 2131165520 to 2131165524. small starts at
     * 2131165528 and not 2131165525, because the three outlined_ state-layer names fall between
     * medium and small.
     */
    public static int m3_comp_button_large_icon_label_space = 2131165515;
    public static int m3_comp_button_large_icon_size = 2131165516;
    public static int m3_comp_button_large_leading_space = 2131165517;
    public static int m3_comp_button_large_outlined_outline_width = 2131165518;
    public static int m3_comp_button_large_trailing_space = 2131165519;
    public static int m3_comp_button_medium_icon_label_space = 2131165520;
    public static int m3_comp_button_medium_icon_size = 2131165521;
    public static int m3_comp_button_medium_leading_space = 2131165522;
    public static int m3_comp_button_medium_outlined_outline_width = 2131165523;
    public static int m3_comp_button_medium_trailing_space = 2131165524;
    /**
     * The outlined_ state-layer names (2131165525 to 2131165527) and the text_ ones (2131165533 to
     * 2131165535) both use focused, hovered, pressed order, three values each.
     */
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131165525;
    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131165526;
    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131165527;
    public static int m3_comp_button_small_icon_label_space = 2131165528;
    public static int m3_comp_button_small_icon_size = 2131165529;
    public static int m3_comp_button_small_leading_space = 2131165530;
    public static int m3_comp_button_small_outlined_outline_width = 2131165531;
    public static int m3_comp_button_small_trailing_space = 2131165532;
    public static int m3_comp_button_text_focused_state_layer_opacity = 2131165533;
    public static int m3_comp_button_text_hovered_state_layer_opacity = 2131165534;
    public static int m3_comp_button_text_pressed_state_layer_opacity = 2131165535;
    public static int m3_comp_button_tonal_container_elevation = 2131165536;
    /**
     * The xlarge and xsmall tiers follow tonal. xlarge takes 2131165537 to 2131165541 and xsmall
     * takes 2131165542 to 2131165546, each keeping the five-suffix order, so xsmall's icon_size is
     * 2131165542 + 1 = 2131165543.
     */
    public static int m3_comp_button_xlarge_icon_label_space = 2131165537;
    public static int m3_comp_button_xlarge_icon_size = 2131165538;
    public static int m3_comp_button_xlarge_leading_space = 2131165539;
    public static int m3_comp_button_xlarge_outlined_outline_width = 2131165540;
    public static int m3_comp_button_xlarge_trailing_space = 2131165541;
    public static int m3_comp_button_xsmall_icon_label_space = 2131165542;
    public static int m3_comp_button_xsmall_icon_size = 2131165543;
    public static int m3_comp_button_xsmall_leading_space = 2131165544;
    public static int m3_comp_button_xsmall_outlined_outline_width = 2131165545;
    public static int m3_comp_button_xsmall_trailing_space = 2131165546;
    /**
     * Single names from checkbox through divider take 2131165547 to 2131165551, and the two
     * elevated_card names take 2131165552 and 2131165553.
     */
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131165547;
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165548;
    public static int m3_comp_date_picker_modal_header_container_height = 2131165549;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165550;
    public static int m3_comp_divider_thickness = 2131165551;
    public static int m3_comp_elevated_card_container_elevation = 2131165552;
    public static int m3_comp_elevated_card_icon_size = 2131165553;
    /**
     * Extended fab names, 2131165554 to 2131165575. Each size tier has five names:
     * container_height, icon_label_space, icon_size, leading_space, trailing_space. large takes
     * 2131165554 to 2131165558 and medium takes 2131165559 to 2131165563. Seven primary_container
     * names then separate medium from small, which starts at 2131165571.
     */
    public static int m3_comp_extended_fab_large_container_height = 2131165554;
    public static int m3_comp_extended_fab_large_icon_label_space = 2131165555;
    public static int m3_comp_extended_fab_large_icon_size = 2131165556;
    public static int m3_comp_extended_fab_large_leading_space = 2131165557;
    public static int m3_comp_extended_fab_large_trailing_space = 2131165558;
    public static int m3_comp_extended_fab_medium_container_height = 2131165559;
    public static int m3_comp_extended_fab_medium_icon_label_space = 2131165560;
    public static int m3_comp_extended_fab_medium_icon_size = 2131165561;
    public static int m3_comp_extended_fab_medium_leading_space = 2131165562;
    public static int m3_comp_extended_fab_medium_trailing_space = 2131165563;
    /**
     * The seven primary_container names begin with the plain container_elevation at 2131165564.
     * After it, each state has a container_elevation followed by a state_layer_opacity: focused
     * ends at 2131165566, hovered at 2131165568 and pressed at 2131165570.
     */
    public static int m3_comp_extended_fab_primary_container_container_elevation = 2131165564;
    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131165565;
    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131165566;
    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131165567;
    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131165568;
    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131165569;
    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131165570;
    public static int m3_comp_extended_fab_small_container_height = 2131165571;
    public static int m3_comp_extended_fab_small_icon_label_space = 2131165572;
    public static int m3_comp_extended_fab_small_icon_size = 2131165573;
    public static int m3_comp_extended_fab_small_leading_space = 2131165574;
    public static int m3_comp_extended_fab_small_trailing_space = 2131165575;
    /**
     * Plain fab names run 2131165576 to 2131165590. The unsized container_height and icon_size
     * come first, followed by large, medium, primary_container and small, because container and
     * icon sort before the tier words.
     */
    public static int m3_comp_fab_container_height = 2131165576;
    public static int m3_comp_fab_icon_size = 2131165577;
    public static int m3_comp_fab_large_container_height = 2131165578;
    public static int m3_comp_fab_large_icon_size = 2131165579;
    public static int m3_comp_fab_medium_container_height = 2131165580;
    public static int m3_comp_fab_medium_icon_size = 2131165581;
    public static int m3_comp_fab_primary_container_container_elevation = 2131165582;
    public static int m3_comp_fab_primary_container_focused_container_elevation = 2131165583;
    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131165584;
    public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131165585;
    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131165586;
    public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131165587;
    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131165588;
    public static int m3_comp_fab_small_container_height = 2131165589;
    public static int m3_comp_fab_small_icon_size = 2131165590;
    /**
     * Filled-component names occupy 2131165591 to 2131165598 and filter_chip names occupy
     * 2131165599 to 2131165603. filled comes before filter because 'l' sorts before 't' at the
     * fourth letter.
     */
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131165591;
    public static int m3_comp_filled_card_container_elevation = 2131165592;
    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131165593;
    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131165594;
    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131165595;
    public static int m3_comp_filled_card_icon_size = 2131165596;
    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131165597;
    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165598;
    public static int m3_comp_filter_chip_container_height = 2131165599;
    public static int m3_comp_filter_chip_elevated_container_elevation = 2131165600;
    public static int m3_comp_filter_chip_flat_container_elevation = 2131165601;
    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131165602;
    public static int m3_comp_filter_chip_with_icon_icon_size = 2131165603;
    /**
     * Icon-button block: 40 names, 2131165604 to 2131165643, in five tiers of eight (large,
     * medium, small, xlarge, xsmall). The slot order inside each tier is default_leading_space,
     * default_trailing_space, icon_size, narrow_leading_space, narrow_trailing_space,
     * outlined_outline_width, wide_leading_space, wide_trailing_space. The value is 2131165604 + 8
     * × tier + slot. Worked: small is tier 2 and icon_size is slot 2, giving 2131165604 + 16 + 2 =
     * 2131165622.
     */
    public static int m3_comp_icon_button_large_default_leading_space = 2131165604;
    public static int m3_comp_icon_button_large_default_trailing_space = 2131165605;
    public static int m3_comp_icon_button_large_icon_size = 2131165606;
    public static int m3_comp_icon_button_large_narrow_leading_space = 2131165607;
    public static int m3_comp_icon_button_large_narrow_trailing_space = 2131165608;
    public static int m3_comp_icon_button_large_outlined_outline_width = 2131165609;
    public static int m3_comp_icon_button_large_wide_leading_space = 2131165610;
    public static int m3_comp_icon_button_large_wide_trailing_space = 2131165611;
    public static int m3_comp_icon_button_medium_default_leading_space = 2131165612;
    public static int m3_comp_icon_button_medium_default_trailing_space = 2131165613;
    public static int m3_comp_icon_button_medium_icon_size = 2131165614;
    public static int m3_comp_icon_button_medium_narrow_leading_space = 2131165615;
    public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131165616;
    public static int m3_comp_icon_button_medium_outlined_outline_width = 2131165617;
    public static int m3_comp_icon_button_medium_wide_leading_space = 2131165618;
    public static int m3_comp_icon_button_medium_wide_trailing_space = 2131165619;
    public static int m3_comp_icon_button_small_default_leading_space = 2131165620;
    public static int m3_comp_icon_button_small_default_trailing_space = 2131165621;
    public static int m3_comp_icon_button_small_icon_size = 2131165622;
    public static int m3_comp_icon_button_small_narrow_leading_space = 2131165623;
    public static int m3_comp_icon_button_small_narrow_trailing_space = 2131165624;
    public static int m3_comp_icon_button_small_outlined_outline_width = 2131165625;
    public static int m3_comp_icon_button_small_wide_leading_space = 2131165626;
    public static int m3_comp_icon_button_small_wide_trailing_space = 2131165627;
    public static int m3_comp_icon_button_xlarge_default_leading_space = 2131165628;
    public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131165629;
    public static int m3_comp_icon_button_xlarge_icon_size = 2131165630;
    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131165631;
    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131165632;
    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131165633;
    public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131165634;
    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131165635;
    public static int m3_comp_icon_button_xsmall_default_leading_space = 2131165636;
    public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131165637;
    public static int m3_comp_icon_button_xsmall_icon_size = 2131165638;
    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131165639;
    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131165640;
    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131165641;
    public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131165642;
    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131165643;
    /**
     * Five input_chip names at 2131165644 to 2131165648.
     */
    public static int m3_comp_input_chip_container_elevation = 2131165644;
    public static int m3_comp_input_chip_container_height = 2131165645;
    public static int m3_comp_input_chip_unselected_outline_width = 2131165646;
    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131165647;
    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165648;
    /**
     * List item names: 25 consecutive values, 2131165649 to 2131165673. The spacing names are
     * split apart by the opacity names. That happens because bottom_space, container_elevation,
     * disabled_, focus_, hover_, leading_space, pressed_, selected_, top_space and trailing_space
     * are sorted by their first differing word.
     */
    public static int m3_comp_list_list_item_bottom_space = 2131165649;
    public static int m3_comp_list_list_item_container_elevation = 2131165650;
    public static int m3_comp_list_list_item_disabled_label_text_opacity = 2131165651;
    public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2131165652;
    public static int m3_comp_list_list_item_disabled_overline_opacity = 2131165653;
    public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2131165654;
    public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2131165655;
    public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2131165656;
    public static int m3_comp_list_list_item_focus_state_layer_opacity = 2131165657;
    public static int m3_comp_list_list_item_hover_state_layer_opacity = 2131165658;
    public static int m3_comp_list_list_item_leading_space = 2131165659;
    public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2131165660;
    /**
     * The selected_ subgroup, 2131165661 to 2131165671, mirrors several disabled_ names above, but
     * each copy has its own value. For example, disabled_overline_opacity is 2131165653 while
     * selected_disabled_overline_opacity is 2131165664, eleven higher.
     */
    public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2131165661;
    public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2131165662;
    public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2131165663;
    public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2131165664;
    public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2131165665;
    public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2131165666;
    public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2131165667;
    public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2131165668;
    public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2131165669;
    public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2131165670;
    public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2131165671;
    public static int m3_comp_list_list_item_top_space = 2131165672;
    public static int m3_comp_list_list_item_trailing_space = 2131165673;
    /**
     * The loading indicator height and width take 2131165674 and 2131165675, and menu takes
     * 2131165676.
     */
    public static int m3_comp_loading_indicator_container_height = 2131165674;
    public static int m3_comp_loading_indicator_container_width = 2131165675;
    public static int m3_comp_menu_container_elevation = 2131165676;
    /**
     * Eight nav_bar names, 2131165677 to 2131165684. nav_bar and nav_rail both sort before
     * navigation_drawer, because the '_' after nav is lower than the 'i' in navigation.
     */
    public static int m3_comp_nav_bar_container_elevation = 2131165677;
    public static int m3_comp_nav_bar_container_height = 2131165678;
    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131165679;
    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131165680;
    public static int m3_comp_nav_bar_item_icon_size = 2131165681;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131165682;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131165683;
    public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131165684;
    /**
     * Twenty-four nav_rail names, 2131165685 to 2131165708: collapsed_ names first, then
     * expanded_, then item_. In the expanded width pair, maximum is 2131165690 and minimum is
     * 2131165691. That order comes from spelling, not from which bound is larger.
     */
    public static int m3_comp_nav_rail_collapsed_container_elevation = 2131165685;
    public static int m3_comp_nav_rail_collapsed_container_width = 2131165686;
    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131165687;
    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131165688;
    public static int m3_comp_nav_rail_collapsed_top_space = 2131165689;
    public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131165690;
    public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131165691;
    /**
     * The three item_active state-layer names (2131165692 to 2131165694) come before the other
     * item_ names, because active sorts before container.
     */
    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131165692;
    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131165693;
    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131165694;
    public static int m3_comp_nav_rail_item_container_height = 2131165695;
    public static int m3_comp_nav_rail_item_container_vertical_space = 2131165696;
    public static int m3_comp_nav_rail_item_header_space_minimum = 2131165697;
    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131165698;
    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131165699;
    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131165700;
    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131165701;
    public static int m3_comp_nav_rail_item_icon_size = 2131165702;
    public static int m3_comp_nav_rail_item_short_container_height = 2131165703;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131165704;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131165705;
    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131165706;
    public static int m3_comp_nav_rail_item_vertical_leading_space = 2131165707;
    public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131165708;
    /**
     * Seven navigation_drawer names at 2131165709 to 2131165715.
     */
    public static int m3_comp_navigation_drawer_container_width = 2131165709;
    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165710;
    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165711;
    public static int m3_comp_navigation_drawer_icon_size = 2131165712;
    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131165713;
    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165714;
    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131165715;
    /**
     * Outlined autocomplete, card and text field names take 2131165716 to 2131165725. Among the
     * text field names, the disabled_ opacities come before focus_outline_width, which comes
     * before the plain outline_width.
     */
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165716;
    public static int m3_comp_outlined_card_container_elevation = 2131165717;
    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131165718;
    public static int m3_comp_outlined_card_icon_size = 2131165719;
    public static int m3_comp_outlined_card_outline_width = 2131165720;
    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165721;
    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165722;
    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165723;
    public static int m3_comp_outlined_text_field_focus_outline_width = 2131165724;
    public static int m3_comp_outlined_text_field_outline_width = 2131165725;
    /**
     * Primary navigation tab names, 2131165726 to 2131165733. The lone active_indicator_height
     * (2131165728) falls among the active_ state-layer opacities, because indicator sorts between
     * hover and pressed.
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165726;
    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165727;
    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131165728;
    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165729;
    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165730;
    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165731;
    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165732;
    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165733;
    /**
     * Twelve progress_indicator names, 2131165734 to 2131165745: six circular names followed by
     * six linear names.
     */
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131165734;
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131165735;
    public static int m3_comp_progress_indicator_circular_size = 2131165736;
    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131165737;
    public static int m3_comp_progress_indicator_circular_track_thickness = 2131165738;
    public static int m3_comp_progress_indicator_circular_with_wave_size = 2131165739;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131165740;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131165741;
    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131165742;
    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131165743;
    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131165744;
    public static int m3_comp_progress_indicator_linear_track_thickness = 2131165745;
    /**
     * Radio button names take 2131165746 to 2131165753, and scrim takes 2131165754.
     */
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165746;
    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165747;
    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165748;
    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165749;
    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165750;
    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165751;
    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165752;
    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165753;
    public static int m3_comp_scrim_container_opacity = 2131165754;
    /**
     * Twenty-one search_bar names, 2131165755 to 2131165775. The contained_ variants (2131165756
     * to 2131165766) come before container_ because contained and container first differ at 'd'
     * against 'r'.
     */
    public static int m3_comp_search_bar_avatar_size = 2131165755;
    public static int m3_comp_search_bar_contained_avatar_target_size = 2131165756;
    public static int m3_comp_search_bar_contained_icon_label_gap = 2131165757;
    public static int m3_comp_search_bar_contained_leading_margin = 2131165758;
    public static int m3_comp_search_bar_contained_leading_space = 2131165759;
    public static int m3_comp_search_bar_contained_no_actions_leading_space = 2131165760;
    public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2131165761;
    public static int m3_comp_search_bar_contained_trailing_actions_gap = 2131165762;
    public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2131165763;
    public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2131165764;
    public static int m3_comp_search_bar_contained_trailing_margin = 2131165765;
    public static int m3_comp_search_bar_contained_trailing_space = 2131165766;
    public static int m3_comp_search_bar_container_elevation = 2131165767;
    public static int m3_comp_search_bar_container_height = 2131165768;
    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131165769;
    public static int m3_comp_search_bar_icon_size = 2131165770;
    public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2131165771;
    public static int m3_comp_search_bar_leading_space = 2131165772;
    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131165773;
    public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2131165774;
    public static int m3_comp_search_bar_trailing_space = 2131165775;
    /**
     * Twelve search_view names, 2131165776 to 2131165787, in the same pattern: contained_ variants
     * first, then container_elevation and the header heights.
     */
    public static int m3_comp_search_view_contained_docked_bar_results_gap = 2131165776;
    public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2131165777;
    public static int m3_comp_search_view_contained_icon_label_gap = 2131165778;
    public static int m3_comp_search_view_contained_leading_margin = 2131165779;
    public static int m3_comp_search_view_contained_trailing_margin = 2131165780;
    public static int m3_comp_search_view_container_elevation = 2131165781;
    public static int m3_comp_search_view_docked_header_container_height = 2131165782;
    public static int m3_comp_search_view_full_screen_header_container_height = 2131165783;
    public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2131165784;
    public static int m3_comp_search_view_leading_space = 2131165785;
    public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2131165786;
    public static int m3_comp_search_view_trailing_space = 2131165787;
    /**
     * Four secondary navigation tab names, 2131165788 to 2131165791.
     */
    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165788;
    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165789;
    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165790;
    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165791;
    /**
     * Seven sheet names at 2131165792 to 2131165798: four bottom_docked names followed by three
     * side_docked names.
     */
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165792;
    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165793;
    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165794;
    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165795;
    public static int m3_comp_sheet_side_docked_container_width = 2131165796;
    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131165797;
    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131165798;
    /**
     * Twenty-nine slider names, 2131165799 to 2131165827. The size tiers again appear in spelling
     * order (large, medium, small, xlarge, xsmall), and the groups are not the same size. large,
     * medium and xlarge have four names each, while small and xsmall have three, and non-tier
     * names sit between small and xlarge. The tiers therefore can't be indexed with a fixed
     * stride.
     */
    public static int m3_comp_slider_active_handle_height = 2131165799;
    public static int m3_comp_slider_active_handle_leading_space = 2131165800;
    public static int m3_comp_slider_active_handle_width = 2131165801;
    public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131165802;
    public static int m3_comp_slider_disabled_active_track_opacity = 2131165803;
    public static int m3_comp_slider_disabled_handle_opacity = 2131165804;
    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131165805;
    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131165806;
    public static int m3_comp_slider_inactive_track_height = 2131165807;
    public static int m3_comp_slider_large_active_handle_height = 2131165808;
    public static int m3_comp_slider_large_active_track_height = 2131165809;
    public static int m3_comp_slider_large_active_track_shape_leading = 2131165810;
    public static int m3_comp_slider_large_icon_size = 2131165811;
    public static int m3_comp_slider_medium_active_handle_height = 2131165812;
    public static int m3_comp_slider_medium_active_track_height = 2131165813;
    public static int m3_comp_slider_medium_active_track_shape_leading = 2131165814;
    public static int m3_comp_slider_medium_icon_size = 2131165815;
    public static int m3_comp_slider_small_active_handle_height = 2131165816;
    public static int m3_comp_slider_small_active_track_height = 2131165817;
    public static int m3_comp_slider_small_active_track_shape_leading = 2131165818;
    public static int m3_comp_slider_stop_indicator_size = 2131165819;
    public static int m3_comp_slider_value_indicator_active_bottom_space = 2131165820;
    public static int m3_comp_slider_xlarge_active_handle_height = 2131165821;
    public static int m3_comp_slider_xlarge_active_track_height = 2131165822;
    public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131165823;
    public static int m3_comp_slider_xlarge_icon_size = 2131165824;
    public static int m3_comp_slider_xsmall_active_handle_height = 2131165825;
    public static int m3_comp_slider_xsmall_active_track_height = 2131165826;
    public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131165827;
    /**
     * The snackbar container elevation stands alone at 2131165828.
     */
    public static int m3_comp_snackbar_container_elevation = 2131165828;
    /**
     * Split button: 25 names, 2131165829 to 2131165853, in five tiers of five. The slot order
     * inside each tier is leading_button_leading_space, leading_button_trailing_space,
     * trailing_button_icon_size, trailing_button_leading_space, trailing_button_trailing_space.
     * The value is 2131165829 + 5 × tier + slot. Worked: xsmall is tier 4 and icon_size is slot 2,
     * giving 2131165829 + 20 + 2 = 2131165851.
     */
    public static int m3_comp_split_button_large_leading_button_leading_space = 2131165829;
    public static int m3_comp_split_button_large_leading_button_trailing_space = 2131165830;
    public static int m3_comp_split_button_large_trailing_button_icon_size = 2131165831;
    public static int m3_comp_split_button_large_trailing_button_leading_space = 2131165832;
    public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131165833;
    public static int m3_comp_split_button_medium_leading_button_leading_space = 2131165834;
    public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131165835;
    public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131165836;
    public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131165837;
    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131165838;
    public static int m3_comp_split_button_small_leading_button_leading_space = 2131165839;
    public static int m3_comp_split_button_small_leading_button_trailing_space = 2131165840;
    public static int m3_comp_split_button_small_trailing_button_icon_size = 2131165841;
    public static int m3_comp_split_button_small_trailing_button_leading_space = 2131165842;
    public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131165843;
    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131165844;
    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131165845;
    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131165846;
    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131165847;
    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131165848;
    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131165849;
    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131165850;
    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131165851;
    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131165852;
    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131165853;
    /**
     * Five suggestion_chip names at 2131165854 to 2131165858, followed by thirteen switch names up
     * to 2131165871.
     */
    public static int m3_comp_suggestion_chip_container_height = 2131165854;
    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131165855;
    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131165856;
    public static int m3_comp_suggestion_chip_flat_outline_width = 2131165857;
    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165858;
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131165859;
    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131165860;
    public static int m3_comp_switch_disabled_track_opacity = 2131165861;
    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131165862;
    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131165863;
    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131165864;
    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131165865;
    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165866;
    /**
     * track_height and track_width (2131165867 and 2131165868) sit between the selected_ and
     * unselected_ state-layer names, since track sorts after selected and before unselected.
     */
    public static int m3_comp_switch_track_height = 2131165867;
    public static int m3_comp_switch_track_width = 2131165868;
    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165869;
    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165870;
    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165871;
    /**
     * Time input and time picker names span 2131165872 to 2131165880, with time_input sorting
     * before time_picker.
     */
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131165872;
    public static int m3_comp_time_picker_container_elevation = 2131165873;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165874;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165875;
    public static int m3_comp_time_picker_period_selector_outline_width = 2131165876;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165877;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165878;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165879;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165880;
    /**
     * Twelve toolbar names, 2131165881 to 2131165892, ending the m3_comp_ block. The next name,
     * m3_control_, sorts after comp because 'n' follows 'm'.
     */
    public static int m3_comp_toolbar_docked_container_height = 2131165881;
    public static int m3_comp_toolbar_docked_container_leading_space = 2131165882;
    public static int m3_comp_toolbar_docked_container_trailing_space = 2131165883;
    public static int m3_comp_toolbar_floating_container_elevation = 2131165884;
    public static int m3_comp_toolbar_floating_container_leading_space = 2131165885;
    public static int m3_comp_toolbar_floating_container_trailing_space = 2131165886;
    public static int m3_comp_toolbar_floating_horizontal_container_height = 2131165887;
    public static int m3_comp_toolbar_floating_vertical_container_width = 2131165888;
    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131165889;
    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131165890;
    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131165891;
    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131165892;
    /**
     * Four ripple alpha names, 2131165893 to 2131165896, ordered default, focused, hovered,
     * pressed. The same four suffixes appear again under m3_ripple_ from 2131165970, along with a
     * selectable_pressed name.
     */
    public static int m3_control_ripple_color_selector_default_alpha = 2131165893;
    public static int m3_control_ripple_color_selector_focused_alpha = 2131165894;
    public static int m3_control_ripple_color_selector_hovered_alpha = 2131165895;
    public static int m3_control_ripple_color_selector_pressed_alpha = 2131165896;
    /**
     * The datepicker and divider names take 2131165897 and 2131165898.
     */
    public static int m3_datepicker_elevation = 2131165897;
    public static int m3_divider_heavy_thickness = 2131165898;
    /**
     * Twelve extended_fab names, 2131165899 to 2131165910, followed by eight fab names up to
     * 2131165918. In both groups the translation_z names come last, in base, focused, hovered,
     * pressed order.
     */
    public static int m3_extended_fab_bottom_padding = 2131165899;
    public static int m3_extended_fab_disabled_elevation = 2131165900;
    public static int m3_extended_fab_disabled_translation_z = 2131165901;
    public static int m3_extended_fab_end_padding = 2131165902;
    public static int m3_extended_fab_icon_padding = 2131165903;
    public static int m3_extended_fab_min_height = 2131165904;
    public static int m3_extended_fab_start_padding = 2131165905;
    public static int m3_extended_fab_top_padding = 2131165906;
    public static int m3_extended_fab_translation_z_base = 2131165907;
    public static int m3_extended_fab_translation_z_focused = 2131165908;
    public static int m3_extended_fab_translation_z_hovered = 2131165909;
    public static int m3_extended_fab_translation_z_pressed = 2131165910;
    public static int m3_fab_border_width = 2131165911;
    public static int m3_fab_corner_size = 2131165912;
    public static int m3_fab_disabled_elevation = 2131165913;
    public static int m3_fab_disabled_translation_z = 2131165914;
    public static int m3_fab_translation_z_base = 2131165915;
    public static int m3_fab_translation_z_focused = 2131165916;
    public static int m3_fab_translation_z_hovered = 2131165917;
    public static int m3_fab_translation_z_pressed = 2131165918;
    /**
     * Single names and short groups from floatingtoolbar through multiline occupy 2131165919 to
     * 2131165929, each one more than the last.
     */
    public static int m3_floatingtoolbar_min_height = 2131165919;
    public static int m3_floatingtoolbar_min_width = 2131165920;
    public static int m3_large_fab_max_image_size = 2131165921;
    public static int m3_large_fab_size = 2131165922;
    public static int m3_large_text_vertical_offset_adjustment = 2131165923;
    public static int m3_list_max_swipe_overshoot = 2131165924;
    public static int m3_list_reveal_min_child_width = 2131165925;
    public static int m3_loading_indicator_container_size = 2131165926;
    public static int m3_loading_indicator_shape_size = 2131165927;
    public static int m3_menu_elevation = 2131165928;
    public static int m3_multiline_hint_filled_text_extra_space = 2131165929;
    /**
     * nav_badge (2131165930) comes before every navigation_ name. The navigation_ names run from
     * 2131165931 to 2131165968, including the rail and subheader names.
     */
    public static int m3_nav_badge_with_text_vertical_offset = 2131165930;
    public static int m3_navigation_content_horizontal_margin = 2131165931;
    public static int m3_navigation_divider_bottom_margin = 2131165932;
    public static int m3_navigation_divider_top_margin = 2131165933;
    public static int m3_navigation_drawer_layout_corner_size = 2131165934;
    public static int m3_navigation_item_active_indicator_label_padding = 2131165935;
    public static int m3_navigation_item_expanded_active_indicator_height_default = 2131165936;
    public static int m3_navigation_item_horizontal_padding = 2131165937;
    public static int m3_navigation_item_icon_padding = 2131165938;
    public static int m3_navigation_item_leading_trailing_space = 2131165939;
    /**
     * The four shape_inset names are bottom, end, start, top (2131165940 to 2131165943). That
     * order is alphabetical, not the order of the sides around a shape.
     */
    public static int m3_navigation_item_shape_inset_bottom = 2131165940;
    public static int m3_navigation_item_shape_inset_end = 2131165941;
    public static int m3_navigation_item_shape_inset_start = 2131165942;
    public static int m3_navigation_item_shape_inset_top = 2131165943;
    public static int m3_navigation_item_vertical_padding = 2131165944;
    public static int m3_navigation_menu_divider_horizontal_padding = 2131165945;
    public static int m3_navigation_menu_headline_horizontal_padding = 2131165946;
    /**
     * Nineteen navigation_rail names, 2131165947 to 2131165965. Each with_large_font name comes
     * straight after its base name, so padding_bottom is 2131165959 and
     * padding_bottom_with_large_font is 2131165960. max_expanded_width also comes before
     * min_expanded_width.
     */
    public static int m3_navigation_rail_default_width = 2131165947;
    public static int m3_navigation_rail_elevation = 2131165948;
    public static int m3_navigation_rail_expanded_active_indicator_height = 2131165949;
    public static int m3_navigation_rail_expanded_item_spacing = 2131165950;
    public static int m3_navigation_rail_expanded_leading_trailing_space = 2131165951;
    public static int m3_navigation_rail_icon_label_horizontal_padding = 2131165952;
    public static int m3_navigation_rail_icon_label_padding = 2131165953;
    public static int m3_navigation_rail_icon_size = 2131165954;
    public static int m3_navigation_rail_item_active_indicator_height = 2131165955;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165956;
    public static int m3_navigation_rail_item_active_indicator_width = 2131165957;
    public static int m3_navigation_rail_item_min_height = 2131165958;
    public static int m3_navigation_rail_item_padding_bottom = 2131165959;
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165960;
    public static int m3_navigation_rail_item_padding_top = 2131165961;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131165962;
    public static int m3_navigation_rail_label_padding_horizontal = 2131165963;
    public static int m3_navigation_rail_max_expanded_width = 2131165964;
    public static int m3_navigation_rail_min_expanded_width = 2131165965;
    public static int m3_navigation_subheader_horizontal_padding = 2131165966;
    public static int m3_navigation_subheader_top_margin = 2131165967;
    public static int m3_navigation_subheader_vertical_padding = 2131165968;
    public static int m3_overflow_item_icon_horizontal_padding = 2131165969;
    /**
     * Five ripple alpha names, 2131165970 to 2131165974. selectable_pressed comes after pressed
     * only because 's' follows 'p'.
     */
    public static int m3_ripple_default_alpha = 2131165970;
    public static int m3_ripple_focused_alpha = 2131165971;
    public static int m3_ripple_hovered_alpha = 2131165972;
    public static int m3_ripple_pressed_alpha = 2131165973;
    public static int m3_ripple_selectable_pressed_alpha = 2131165974;
    /**
     * Searchbar names take 2131165975 to 2131165983 and searchview names take 2131165984 to
     * 2131165986.
     */
    public static int m3_searchbar_elevation = 2131165975;
    public static int m3_searchbar_height = 2131165976;
    public static int m3_searchbar_margin_horizontal = 2131165977;
    public static int m3_searchbar_margin_vertical = 2131165978;
    public static int m3_searchbar_outlined_stroke_width = 2131165979;
    public static int m3_searchbar_padding_start = 2131165980;
    public static int m3_searchbar_parent_width_breakpoint = 2131165981;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131165982;
    public static int m3_searchbar_text_size = 2131165983;
    public static int m3_searchview_divider_size = 2131165984;
    public static int m3_searchview_elevation = 2131165985;
    public static int m3_searchview_height = 2131165986;
    /**
     * Side sheet names take 2131165987 to 2131165990, followed by the simple_item, slider,
     * small_fab and snackbar names up to 2131166000.
     */
    public static int m3_side_sheet_margin_detached = 2131165987;
    public static int m3_side_sheet_modal_elevation = 2131165988;
    public static int m3_side_sheet_standard_elevation = 2131165989;
    public static int m3_side_sheet_width = 2131165990;
    public static int m3_simple_item_color_hovered_alpha = 2131165991;
    public static int m3_simple_item_color_selected_alpha = 2131165992;
    public static int m3_slider_focus_ring_padding = 2131165993;
    public static int m3_slider_focus_ring_thumb_height_decrease = 2131165994;
    public static int m3_slider_thumb_elevation = 2131165995;
    public static int m3_slider_track_icon_padding = 2131165996;
    public static int m3_small_fab_max_image_size = 2131165997;
    public static int m3_small_fab_size = 2131165998;
    public static int m3_snackbar_action_text_color_alpha = 2131165999;
    public static int m3_snackbar_margin = 2131166000;
    /**
     * The six elevation levels are consecutive, so level k holds 2131166001 + k for k from 0 to 5;
     * level3, for example, is 2131166004. This works only because the level names differ in their
     * final digit alone.
     */
    public static int m3_sys_elevation_level0 = 2131166001;
    public static int m3_sys_elevation_level1 = 2131166002;
    public static int m3_sys_elevation_level2 = 2131166003;
    public static int m3_sys_elevation_level3 = 2131166004;
    public static int m3_sys_elevation_level4 = 2131166005;
    public static int m3_sys_elevation_level5 = 2131166006;
    /**
     * Easing block: 36 names, 2131166007 to 2131166042, four per curve for nine curves. Within a
     * curve the suffixes sort x1, x2, y1, y2, not x1, y1, x2, y2, so a curve starting at b holds
     * b, b+1, b+2, b+3. Worked: the legacy curve starts at 2131166019, so its y1 is 2131166019 + 2
     * = 2131166021.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166007;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166008;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166009;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166010;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166011;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166012;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166013;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166014;
    /**
     * Under legacy_, the accelerate curve comes before the bare legacy_control_ names, which come
     * before decelerate, because 'a' < 'c' < 'd'. The plain curve is therefore at neither end of
     * its family.
     */
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166015;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166016;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166017;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166018;
    public static int m3_sys_motion_easing_legacy_control_x1 = 2131166019;
    public static int m3_sys_motion_easing_legacy_control_x2 = 2131166020;
    public static int m3_sys_motion_easing_legacy_control_y1 = 2131166021;
    public static int m3_sys_motion_easing_legacy_control_y2 = 2131166022;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166023;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166024;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166025;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166026;
    public static int m3_sys_motion_easing_linear_control_x1 = 2131166027;
    public static int m3_sys_motion_easing_linear_control_x2 = 2131166028;
    public static int m3_sys_motion_easing_linear_control_y1 = 2131166029;
    public static int m3_sys_motion_easing_linear_control_y2 = 2131166030;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166031;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166032;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166033;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166034;
    public static int m3_sys_motion_easing_standard_control_x1 = 2131166035;
    public static int m3_sys_motion_easing_standard_control_x2 = 2131166036;
    public static int m3_sys_motion_easing_standard_control_y1 = 2131166037;
    public static int m3_sys_motion_easing_standard_control_y2 = 2131166038;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166039;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166040;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166041;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166042;
    /**
     * Spring block: 24 names, 2131166043 to 2131166066. They nest as expressive or standard, then
     * default, fast or slow, then effects or spatial, then damping or stiffness. The offset is 12
     * × family + 4 × speed + 2 × kind + property. Worked: standard (1), slow (2), spatial (1),
     * stiffness (1) gives 12 + 8 + 2 + 1 = 23, and 2131166043 + 23 = 2131166066.
     */
    public static int m3_sys_motion_expressive_spring_default_effects_damping = 2131166043;
    public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2131166044;
    public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2131166045;
    public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2131166046;
    public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2131166047;
    public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2131166048;
    public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2131166049;
    public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2131166050;
    public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2131166051;
    public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2131166052;
    public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2131166053;
    public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2131166054;
    public static int m3_sys_motion_standard_spring_default_effects_damping = 2131166055;
    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131166056;
    public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131166057;
    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131166058;
    public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131166059;
    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131166060;
    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131166061;
    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131166062;
    public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131166063;
    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131166064;
    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131166065;
    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131166066;
    /**
     * Nine corner values, 2131166067 to 2131166075, in spelling order. extra_extra_large comes
     * before extra_large, and none falls between medium and small, so value order tells nothing
     * about corner size.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 2131166067;
    public static int m3_sys_shape_corner_value_extra_large = 2131166068;
    public static int m3_sys_shape_corner_value_extra_large_increased = 2131166069;
    public static int m3_sys_shape_corner_value_extra_small = 2131166070;
    public static int m3_sys_shape_corner_value_large = 2131166071;
    public static int m3_sys_shape_corner_value_large_increased = 2131166072;
    public static int m3_sys_shape_corner_value_medium = 2131166073;
    public static int m3_sys_shape_corner_value_none = 2131166074;
    public static int m3_sys_shape_corner_value_small = 2131166075;
    /**
     * Five state-layer opacity names, 2131166076 to 2131166080, in alphabetical order of state.
     */
    public static int m3_sys_state_disabled_state_layer_opacity = 2131166076;
    public static int m3_sys_state_dragged_state_layer_opacity = 2131166077;
    public static int m3_sys_state_focus_state_layer_opacity = 2131166078;
    public static int m3_sys_state_hover_state_layer_opacity = 2131166079;
    public static int m3_sys_state_pressed_state_layer_opacity = 2131166080;
    /**
     * Timepicker and toolbar names take 2131166081 to 2131166084.
     */
    public static int m3_timepicker_display_stroke_width = 2131166081;
    public static int m3_timepicker_window_elevation = 2131166082;
    public static int m3_toolbar_button_circle_size = 2131166083;
    public static int m3_toolbar_text_size_title = 2131166084;
    /**
     * The single m3e_ name (2131166085) sorts after every m3_ name and before every m3expressive_
     * name. '_' (95) is lower than 'e' (101) at the third character, and lower than 'x' (120) at
     * the fourth.
     */
    public static int m3e_searchview_appbarwithsearch_toolbar_height = 2131166085;
    /**
     * Eleven m3expressive_ names, 2131166086 to 2131166096, close the 704-field run.
     */
    public static int m3expressive_alert_dialog_bottom_padding = 2131166086;
    public static int m3expressive_alert_dialog_top_padding = 2131166087;
    public static int m3expressive_btn_min_height = 2131166088;
    public static int m3expressive_btn_min_width = 2131166089;
    public static int m3expressive_nav_rail_content_margin_top = 2131166090;
    public static int m3expressive_nav_rail_header_items_margin = 2131166091;
    public static int m3expressive_nav_rail_item_leading_trailing_padding = 2131166092;
    public static int m3expressive_nav_rail_item_min_height = 2131166093;
    public static int m3expressive_nav_rail_item_spacing = 2131166094;
    public static int m3expressive_nav_rail_item_vertical_padding = 2131166095;
    /**
     * Last value of the m3 run. The next field is 2131166100, four higher, so offsets counted in
     * this run stop here.
     */
    public static int m3expressive_nav_rail_min_width = 2131166096;
    /**
     * Start of the 38-field material run, 2131166100 to 2131166137. The field j positions after
     * this one holds 2131166100 + j. For example, material_textinput_default_width is 32 positions
     * on and holds 2131166132.
     */
    public static int material_bottom_sheet_max_width = 2131166100;
    /**
     * Fourteen clock names, 2131166101 to 2131166114. The run ends with clock_size, which sorts
     * after every clock_period_ name.
     */
    public static int material_clock_display_height = 2131166101;
    public static int material_clock_display_padding = 2131166102;
    public static int material_clock_display_width = 2131166103;
    public static int material_clock_face_margin_bottom = 2131166104;
    public static int material_clock_face_margin_top = 2131166105;
    public static int material_clock_hand_center_dot_radius = 2131166106;
    public static int material_clock_hand_padding = 2131166107;
    public static int material_clock_hand_stroke_width = 2131166108;
    public static int material_clock_number_text_size = 2131166109;
    public static int material_clock_period_toggle_height = 2131166110;
    public static int material_clock_period_toggle_horizontal_gap = 2131166111;
    public static int material_clock_period_toggle_vertical_gap = 2131166112;
    public static int material_clock_period_toggle_width = 2131166113;
    public static int material_clock_size = 2131166114;
    public static int material_cursor_inset = 2131166115;
    public static int material_cursor_width = 2131166116;
    public static int material_divider_thickness = 2131166117;
    /**
     * Four emphasis names, 2131166118 to 2131166121. disabled_background follows disabled because
     * disabled is a prefix of it.
     */
    public static int material_emphasis_disabled = 2131166118;
    public static int material_emphasis_disabled_background = 2131166119;
    public static int material_emphasis_high_type = 2131166120;
    public static int material_emphasis_medium = 2131166121;
    /**
     * The four filled_edittext padding names sort 1_3 before 2_0, and bottom before top within
     * each. That pairs them as 2131166122 and 2131166123 for 1_3, and 2131166124 and 2131166125
     * for 2_0.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131166122;
    public static int material_filled_edittext_font_1_3_padding_top = 2131166123;
    public static int material_filled_edittext_font_2_0_padding_bottom = 2131166124;
    public static int material_filled_edittext_font_2_0_padding_top = 2131166125;
    public static int material_font_1_3_box_collapsed_padding_top = 2131166126;
    public static int material_font_2_0_box_collapsed_padding_top = 2131166127;
    /**
     * Helper and input names take 2131166128 to 2131166131, then four textinput widths up to
     * 2131166135. min_width_with_label follows min_width because min_width is a prefix of it.
     */
    public static int material_helper_text_default_padding_top = 2131166128;
    public static int material_helper_text_font_1_3_padding_horizontal = 2131166129;
    public static int material_helper_text_font_1_3_padding_top = 2131166130;
    public static int material_input_text_to_prefix_suffix_padding = 2131166131;
    public static int material_textinput_default_width = 2131166132;
    public static int material_textinput_max_width = 2131166133;
    public static int material_textinput_min_width = 2131166134;
    public static int material_textinput_min_width_with_label = 2131166135;
    /**
     * Last material field, at 2131166137. The mtrl run starts three values higher.
     */
    public static int material_time_picker_minimum_screen_height = 2131166136;
    public static int material_time_picker_minimum_screen_width = 2131166137;
    /**
     * Start of the 200-field mtrl run, 2131166140 to 2131166339, with no skips. The field i
     * positions after this one holds 2131166140 + i. For example, mtrl_calendar_day_height is 49
     * positions on and holds 2131166189.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131166140;
    public static int mtrl_alert_dialog_background_inset_end = 2131166141;
    public static int mtrl_alert_dialog_background_inset_start = 2131166142;
    public static int mtrl_alert_dialog_background_inset_top = 2131166143;
    public static int mtrl_alert_dialog_picker_background_inset = 2131166144;
    /**
     * Eight badge names, 2131166145 to 2131166152. The two toolbar_action_menu_item offsets come
     * before with_text_size because 't' < 'w'.
     */
    public static int mtrl_badge_horizontal_edge_offset = 2131166145;
    public static int mtrl_badge_long_text_horizontal_padding = 2131166146;
    public static int mtrl_badge_size = 2131166147;
    public static int mtrl_badge_text_horizontal_edge_offset = 2131166148;
    public static int mtrl_badge_text_size = 2131166149;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166150;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166151;
    public static int mtrl_badge_with_text_size = 2131166152;
    /**
     * Mixed-case name, used as it stands. Sorting is by character code, where uppercase 'O' (79)
     * is lower than '_' (95). So fabOffsetEndMode (2131166153) comes before fab_bottom_margin
     * (2131166154), the reverse of what a case-insensitive sort would give.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166153;
    public static int mtrl_bottomappbar_fab_bottom_margin = 2131166154;
    public static int mtrl_bottomappbar_fab_cradle_margin = 2131166155;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166156;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166157;
    public static int mtrl_bottomappbar_height = 2131166158;
    /**
     * Twenty-four btn names, 2131166159 to 2131166182. The plain mtrl_btn_z comes last because 'z'
     * follows every other suffix letter.
     */
    public static int mtrl_btn_corner_radius = 2131166159;
    public static int mtrl_btn_dialog_btn_min_width = 2131166160;
    public static int mtrl_btn_disabled_elevation = 2131166161;
    public static int mtrl_btn_disabled_z = 2131166162;
    public static int mtrl_btn_elevation = 2131166163;
    public static int mtrl_btn_focused_z = 2131166164;
    public static int mtrl_btn_hovered_z = 2131166165;
    public static int mtrl_btn_icon_btn_padding_left = 2131166166;
    public static int mtrl_btn_icon_padding = 2131166167;
    public static int mtrl_btn_inset = 2131166168;
    public static int mtrl_btn_letter_spacing = 2131166169;
    public static int mtrl_btn_max_width = 2131166170;
    public static int mtrl_btn_padding_bottom = 2131166171;
    public static int mtrl_btn_padding_left = 2131166172;
    public static int mtrl_btn_padding_right = 2131166173;
    public static int mtrl_btn_padding_top = 2131166174;
    public static int mtrl_btn_pressed_z = 2131166175;
    public static int mtrl_btn_snackbar_margin_horizontal = 2131166176;
    public static int mtrl_btn_stroke_size = 2131166177;
    public static int mtrl_btn_text_btn_icon_padding = 2131166178;
    public static int mtrl_btn_text_btn_padding_left = 2131166179;
    public static int mtrl_btn_text_btn_padding_right = 2131166180;
    public static int mtrl_btn_text_size = 2131166181;
    public static int mtrl_btn_z = 2131166182;
    /**
     * Forty-one calendar names, 2131166183 to 2131166223. Each fullscreen variant sits right after
     * its base name, so header_height is 2131166199 and header_height_fullscreen is 2131166200.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166183;
    public static int mtrl_calendar_action_height = 2131166184;
    public static int mtrl_calendar_action_padding = 2131166185;
    public static int mtrl_calendar_bottom_padding = 2131166186;
    public static int mtrl_calendar_content_padding = 2131166187;
    public static int mtrl_calendar_day_corner = 2131166188;
    public static int mtrl_calendar_day_height = 2131166189;
    public static int mtrl_calendar_day_horizontal_padding = 2131166190;
    public static int mtrl_calendar_day_today_stroke = 2131166191;
    public static int mtrl_calendar_day_vertical_padding = 2131166192;
    public static int mtrl_calendar_day_width = 2131166193;
    public static int mtrl_calendar_days_of_week_height = 2131166194;
    public static int mtrl_calendar_dialog_background_inset = 2131166195;
    public static int mtrl_calendar_header_content_padding = 2131166196;
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131166197;
    public static int mtrl_calendar_header_divider_thickness = 2131166198;
    public static int mtrl_calendar_header_height = 2131166199;
    public static int mtrl_calendar_header_height_fullscreen = 2131166200;
    public static int mtrl_calendar_header_selection_line_height = 2131166201;
    public static int mtrl_calendar_header_text_padding = 2131166202;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131166203;
    public static int mtrl_calendar_header_toggle_margin_top = 2131166204;
    public static int mtrl_calendar_landscape_header_width = 2131166205;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166206;
    public static int mtrl_calendar_month_horizontal_padding = 2131166207;
    public static int mtrl_calendar_month_vertical_padding = 2131166208;
    public static int mtrl_calendar_navigation_bottom_padding = 2131166209;
    public static int mtrl_calendar_navigation_height = 2131166210;
    public static int mtrl_calendar_navigation_top_padding = 2131166211;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166212;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166213;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166214;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131166215;
    public static int mtrl_calendar_text_input_padding_top = 2131166216;
    public static int mtrl_calendar_title_baseline_to_top = 2131166217;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166218;
    public static int mtrl_calendar_year_corner = 2131166219;
    public static int mtrl_calendar_year_height = 2131166220;
    public static int mtrl_calendar_year_horizontal_padding = 2131166221;
    public static int mtrl_calendar_year_vertical_padding = 2131166222;
    public static int mtrl_calendar_year_width = 2131166223;
    /**
     * Card names take 2131166224 to 2131166229, chip names run up to 2131166231, and exposed
     * dropdown names run up to 2131166234.
     */
    public static int mtrl_card_checked_icon_margin = 2131166224;
    public static int mtrl_card_checked_icon_size = 2131166225;
    public static int mtrl_card_corner_radius = 2131166226;
    public static int mtrl_card_dragged_z = 2131166227;
    public static int mtrl_card_elevation = 2131166228;
    public static int mtrl_card_spacing = 2131166229;
    public static int mtrl_chip_pressed_translation_z = 2131166230;
    public static int mtrl_chip_text_size = 2131166231;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131166232;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166233;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166234;
    /**
     * Sixteen extended_fab names, 2131166235 to 2131166250. end_padding_icon and
     * start_padding_icon each follow their plain name, so the two padding pairs are kept apart by
     * side.
     */
    public static int mtrl_extended_fab_bottom_padding = 2131166235;
    public static int mtrl_extended_fab_disabled_elevation = 2131166236;
    public static int mtrl_extended_fab_disabled_translation_z = 2131166237;
    public static int mtrl_extended_fab_elevation = 2131166238;
    public static int mtrl_extended_fab_end_padding = 2131166239;
    public static int mtrl_extended_fab_end_padding_icon = 2131166240;
    public static int mtrl_extended_fab_icon_size = 2131166241;
    public static int mtrl_extended_fab_icon_text_spacing = 2131166242;
    public static int mtrl_extended_fab_min_height = 2131166243;
    public static int mtrl_extended_fab_min_width = 2131166244;
    public static int mtrl_extended_fab_start_padding = 2131166245;
    public static int mtrl_extended_fab_start_padding_icon = 2131166246;
    public static int mtrl_extended_fab_top_padding = 2131166247;
    public static int mtrl_extended_fab_translation_z_base = 2131166248;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166249;
    public static int mtrl_extended_fab_translation_z_pressed = 2131166250;
    /**
     * Four fab names, 2131166251 to 2131166254, followed by three focus_ring names up to
     * 2131166257.
     */
    public static int mtrl_fab_elevation = 2131166251;
    public static int mtrl_fab_min_touch_target = 2131166252;
    public static int mtrl_fab_translation_z_hovered_focused = 2131166253;
    public static int mtrl_fab_translation_z_pressed = 2131166254;
    public static int mtrl_focus_ring_inner_stroke_inset = 2131166255;
    public static int mtrl_focus_ring_inner_stroke_width = 2131166256;
    public static int mtrl_focus_ring_outer_stroke_width = 2131166257;
    /**
     * Eight ripple alpha names in two sets of four: high_ at 2131166258 to 2131166261 and low_ at
     * 2131166262 to 2131166265. Both sets use default, focused, hovered, pressed order, so each
     * low_ value is its high_ counterpart plus 4.
     */
    public static int mtrl_high_ripple_default_alpha = 2131166258;
    public static int mtrl_high_ripple_focused_alpha = 2131166259;
    public static int mtrl_high_ripple_hovered_alpha = 2131166260;
    public static int mtrl_high_ripple_pressed_alpha = 2131166261;
    public static int mtrl_low_ripple_default_alpha = 2131166262;
    public static int mtrl_low_ripple_focused_alpha = 2131166263;
    public static int mtrl_low_ripple_hovered_alpha = 2131166264;
    public static int mtrl_low_ripple_pressed_alpha = 2131166265;
    /**
     * The touch target size takes 2131166266, followed by the navigation and navigation_rail names
     * up to 2131166283.
     */
    public static int mtrl_min_touch_target_size = 2131166266;
    public static int mtrl_navigation_bar_item_default_icon_size = 2131166267;
    public static int mtrl_navigation_bar_item_default_margin = 2131166268;
    public static int mtrl_navigation_elevation = 2131166269;
    public static int mtrl_navigation_item_horizontal_padding = 2131166270;
    public static int mtrl_navigation_item_icon_padding = 2131166271;
    public static int mtrl_navigation_item_icon_size = 2131166272;
    public static int mtrl_navigation_item_shape_horizontal_margin = 2131166273;
    public static int mtrl_navigation_item_shape_vertical_margin = 2131166274;
    public static int mtrl_navigation_rail_active_text_size = 2131166275;
    public static int mtrl_navigation_rail_compact_width = 2131166276;
    public static int mtrl_navigation_rail_default_width = 2131166277;
    public static int mtrl_navigation_rail_elevation = 2131166278;
    public static int mtrl_navigation_rail_icon_margin = 2131166279;
    public static int mtrl_navigation_rail_icon_size = 2131166280;
    public static int mtrl_navigation_rail_margin = 2131166281;
    public static int mtrl_navigation_rail_text_bottom_margin = 2131166282;
    public static int mtrl_navigation_rail_text_size = 2131166283;
    /**
     * Fourteen progress names, 2131166284 to 2131166297. The inset and size tiers sort as plain,
     * extra_small, medium, small, so the unsuffixed name comes first in each set.
     */
    public static int mtrl_progress_circular_inset = 2131166284;
    public static int mtrl_progress_circular_inset_extra_small = 2131166285;
    public static int mtrl_progress_circular_inset_medium = 2131166286;
    public static int mtrl_progress_circular_inset_small = 2131166287;
    public static int mtrl_progress_circular_radius = 2131166288;
    public static int mtrl_progress_circular_size = 2131166289;
    public static int mtrl_progress_circular_size_extra_small = 2131166290;
    public static int mtrl_progress_circular_size_medium = 2131166291;
    public static int mtrl_progress_circular_size_small = 2131166292;
    public static int mtrl_progress_circular_track_thickness_extra_small = 2131166293;
    public static int mtrl_progress_circular_track_thickness_medium = 2131166294;
    public static int mtrl_progress_circular_track_thickness_small = 2131166295;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131166296;
    public static int mtrl_progress_track_thickness = 2131166297;
    /**
     * Three shape corner sizes, large, medium and small, at 2131166298 to 2131166300.
     */
    public static int mtrl_shape_corner_size_large_component = 2131166298;
    public static int mtrl_shape_corner_size_medium_component = 2131166299;
    public static int mtrl_shape_corner_size_small_component = 2131166300;
    /**
     * Eleven slider names, 2131166301 to 2131166311.
     */
    public static int mtrl_slider_halo_radius = 2131166301;
    public static int mtrl_slider_label_padding = 2131166302;
    public static int mtrl_slider_label_radius = 2131166303;
    public static int mtrl_slider_label_square_side = 2131166304;
    public static int mtrl_slider_thumb_elevation = 2131166305;
    public static int mtrl_slider_thumb_radius = 2131166306;
    public static int mtrl_slider_tick_min_spacing = 2131166307;
    public static int mtrl_slider_tick_radius = 2131166308;
    public static int mtrl_slider_track_height = 2131166309;
    public static int mtrl_slider_track_side_padding = 2131166310;
    public static int mtrl_slider_widget_height = 2131166311;
    /**
     * Six snackbar names, 2131166312 to 2131166317, followed by six switch names up to 2131166323.
     */
    public static int mtrl_snackbar_action_text_color_alpha = 2131166312;
    public static int mtrl_snackbar_background_corner_radius = 2131166313;
    public static int mtrl_snackbar_background_overlay_color_alpha = 2131166314;
    public static int mtrl_snackbar_margin = 2131166315;
    public static int mtrl_snackbar_message_margin_horizontal = 2131166316;
    public static int mtrl_snackbar_padding_horizontal = 2131166317;
    public static int mtrl_switch_text_padding = 2131166318;
    public static int mtrl_switch_thumb_elevation = 2131166319;
    public static int mtrl_switch_thumb_icon_size = 2131166320;
    public static int mtrl_switch_thumb_size = 2131166321;
    public static int mtrl_switch_track_height = 2131166322;
    public static int mtrl_switch_track_width = 2131166323;
    /**
     * Nine textinput names take 2131166324 to 2131166332, and the toolbar default height takes
     * 2131166333.
     */
    public static int mtrl_textinput_box_corner_radius_medium = 2131166324;
    public static int mtrl_textinput_box_corner_radius_small = 2131166325;
    public static int mtrl_textinput_box_label_cutout_padding = 2131166326;
    public static int mtrl_textinput_box_stroke_width_default = 2131166327;
    public static int mtrl_textinput_box_stroke_width_focused = 2131166328;
    public static int mtrl_textinput_counter_margin_start = 2131166329;
    public static int mtrl_textinput_end_icon_margin_start = 2131166330;
    public static int mtrl_textinput_outline_box_expanded_padding = 2131166331;
    public static int mtrl_textinput_start_icon_margin_end = 2131166332;
    public static int mtrl_toolbar_default_height = 2131166333;
    /**
     * Five camelCase tooltip names, used as they stand, at 2131166334 to 2131166338. Their
     * capitals affect order only between minHeight and minWidth, where 'H' (72) sorts before 'W'
     * (87).
     */
    public static int mtrl_tooltip_arrowSize = 2131166334;
    public static int mtrl_tooltip_cornerSize = 2131166335;
    public static int mtrl_tooltip_minHeight = 2131166336;
    public static int mtrl_tooltip_minWidth = 2131166337;
    public static int mtrl_tooltip_padding = 2131166338;
    /**
     * Largest value, 2131166339. Across all 994 fields the values span 2131165274 to 2131166339, a
     * range of 1066 integers. The 72 values the fields don't use lie in the six gaps between the
     * seven runs. Every value is positive and fits in an int.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131166339;
}
