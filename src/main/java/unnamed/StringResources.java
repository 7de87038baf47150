/*
 * Maps 2133 names to int values through public static fields, with no methods, no constructor of
 * its own, and no other state. A reader names a field and gets back its int; nothing in the class
 * stores text or performs a lookup at run time. The listing follows ASCII order of the names, and
 * the values climb by one per field from 2131951616 to 2131953749, skipping only 2131953727, so a
 * value minus the base gives the field's position. Each field is static but not final, so it is
 * shared, writable state, and the compiler cannot fold any of them into callers as constants.
 */
package unnamed;

/**
 * Declaring the class abstract blocks direct instantiation with new but still allows subclasses,
 * even though it declares no abstract members. Every field is static, so no instance is ever
 * needed to read one. The static initializers run once, in textual order from the first field to
 * the last, when the class is first initialized, for example on the first read of any field; each
 * field holds the int default 0 only until its own initializer has run.
 */
public abstract class StringResources {
    /**
     * Holds the smallest value, 2131951616, which is the base for the offsets worked out below: a
     * field's value minus this base equals its zero-based position in the listing, and this field
     * is position 0. Because the field is not final, Java does not treat it as a constant
     * expression. It therefore cannot appear as a switch case label or an annotation element, and
     * each use compiles to a read of the field rather than a copied literal, so a later assignment
     * is what readers see.
     */
    public static int a_rooted_device_is_required = 2131951616;
    /**
     * Opens the abc_ run of 27 fields, valued 2131951617 through 2131951643; the count follows
     * from 2131951643 - 2131951617 + 1 = 27. The prefix places these names right after
     * a_rooted_device_is_required because the underscore in "a_" (code point 95) sorts before the
     * "b" in "abc" (code point 98). The order is decided by characters alone, whatever the names
     * mean.
     */
    public static int abc_action_bar_home_description = 2131951617;
    public static int abc_action_bar_up_description = 2131951618;
    public static int abc_action_menu_overflow_description = 2131951619;
    public static int abc_action_mode_done = 2131951620;
    public static int abc_activity_chooser_view_see_all = 2131951621;
    public static int abc_activitychooserview_choose_application = 2131951622;
    /**
     * abc_capital_off precedes abc_capital_on because their first differing characters are "f"
     * (102) and "n" (110). Their values, 2131951623 and 2131951624, reflect spelling only, so the
     * numeric order of the pair says nothing about any relation between the two names.
     */
    public static int abc_capital_off = 2131951623;
    public static int abc_capital_on = 2131951624;
    /**
     * The nine abc_menu_*_shortcut_label fields take 2131951625 through 2131951633 in the
     * alphabetical order of their middle words: alt, ctrl, delete, enter, function, meta, shift,
     * space, sym. A range check between 2131951625 and 2131951633 inclusive matches exactly these
     * nine and nothing else in the listing.
     */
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
    /**
     * abc_search_hint (2131951635) comes before the five abc_searchview_description_* fields
     * (2131951636 to 2131951640) because "search_" and "searchv" first differ at an underscore
     * (95) against "v" (118). The same underscore-before-letter rule explains many placements
     * further down.
     */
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
     * A one-word name sorts by its letters alone: about falls between the abc_ and accel_ runs
     * because "abo" sorts after "abc" and before "acc". Its value, 2131951644, is 28 above the
     * base, which matches its zero-based position of 28.
     */
    public static int about = 2131951644;
    /**
     * Twelve accel_ fields follow, 2131951645 through 2131951656, made of three measures (curve,
     * max_gain, min_gain) times two directions (horizontal, vertical) times two suffixes (summary,
     * title): 3 × 2 × 2 = 12. Within each measure, horizontal sorts before vertical and summary
     * before title, so the four names of one measure are always adjacent.
     */
    public static int accel_curve_horizontal_summary = 2131951645;
    public static int accel_curve_horizontal_title = 2131951646;
    public static int accel_curve_vertical_summary = 2131951647;
    public static int accel_curve_vertical_title = 2131951648;
    public static int accel_max_gain_horizontal_summary = 2131951649;
    public static int accel_max_gain_horizontal_title = 2131951650;
    public static int accel_max_gain_vertical_summary = 2131951651;
    public static int accel_max_gain_vertical_title = 2131951652;
    public static int accel_min_gain_horizontal_summary = 2131951653;
    public static int accel_min_gain_horizontal_title = 2131951654;
    public static int accel_min_gain_vertical_summary = 2131951655;
    public static int accel_min_gain_vertical_title = 2131951656;
    /**
     * The ten accessibility_ fields run from 2131951657 to 2131951666 and are followed at once by
     * five accessiblity_ fields, 2131951667 through 2131951671. The split comes from the ninth
     * character, "i" (105) against "l" (108). The two spellings are separate names with separate
     * values, so a reader must use exactly the spelling it means.
     */
    public static int accessibility_block_physical_buttons_description = 2131951657;
    public static int accessibility_block_physical_buttons_label = 2131951658;
    public static int accessibility_block_physical_buttons_sum = 2131951659;
    public static int accessibility_permission_is_needed_for_this_feature = 2131951660;
    public static int accessibility_request = 2131951661;
    public static int accessibility_screen_sub_menu_warning = 2131951662;
    public static int accessibility_service_description = 2131951663;
    public static int accessibility_service_description_cursor = 2131951664;
    public static int accessibility_service_scripts_summary = 2131951665;
    public static int accessibility_service_summary = 2131951666;
    public static int accessiblity_permission = 2131951667;
    public static int accessiblity_permission_and_notification_policy_permission = 2131951668;
    public static int accessiblity_permission_and_system_write_permission = 2131951669;
    public static int accessiblity_permission_and_usage_stats_permission = 2131951670;
    public static int accessiblity_permission_disabled = 2131951671;
    /**
     * Seven action_category_ fields, 2131951672 to 2131951678, come first among the action_ names
     * because "ca" sorts before every other second word used with that prefix. Their suffixes
     * (apps, controls, cursor, custom, navigation, system, text) appear in plain alphabetical
     * order.
     */
    public static int action_category_apps = 2131951672;
    public static int action_category_controls = 2131951673;
    public static int action_category_cursor = 2131951674;
    public static int action_category_custom = 2131951675;
    public static int action_category_navigation = 2131951676;
    public static int action_category_system = 2131951677;
    public static int action_category_text = 2131951678;
    /**
     * action_copy_child through action_successfully_completed form 21 fields, 2131951679 to
     * 2131951699, placed between the action_category_ and action_type_ runs. After "action_", each
     * of their second words (copy, delete, drag, edit, import, log, menu, move, not, search,
     * share, successfully) sorts after "category" and before "type".
     */
    public static int action_copy_child = 2131951679;
    public static int action_copy_sibling = 2131951680;
    public static int action_delete = 2131951681;
    public static int action_drag = 2131951682;
    /**
     * action_edit at 2131951683 comes before its eight longer relatives, action_edit_close through
     * action_edit_unit_ms (2131951684 to 2131951691), because a name that is a strict prefix of
     * another sorts first. The nine values are contiguous, so the whole edit block spans
     * 2131951683 to 2131951691 inclusive.
     */
    public static int action_edit = 2131951683;
    public static int action_edit_close = 2131951684;
    public static int action_edit_decrease = 2131951685;
    public static int action_edit_duration = 2131951686;
    public static int action_edit_increase = 2131951687;
    public static int action_edit_range_error = 2131951688;
    public static int action_edit_save = 2131951689;
    public static int action_edit_title = 2131951690;
    public static int action_edit_unit_ms = 2131951691;
    public static int action_import = 2131951692;
    public static int action_log_title = 2131951693;
    public static int action_menu = 2131951694;
    public static int action_move_node = 2131951695;
    public static int action_not_available_in_debug_mode = 2131951696;
    public static int action_search = 2131951697;
    public static int action_share = 2131951698;
    public static int action_successfully_completed = 2131951699;
    /**
     * The action_type_ run holds 29 fields, 2131951700 through 2131951728; the count is 2131951728
     * - 2131951700 + 1. It is the largest block sharing one prefix in this part of the listing,
     * and its values do not overlap those of action_category_ or of the other action_ fields.
     */
    public static int action_type_app_switch = 2131951700;
    public static int action_type_assistant = 2131951701;
    public static int action_type_back = 2131951702;
    public static int action_type_brightness = 2131951703;
    public static int action_type_clear_all_recents = 2131951704;
    public static int action_type_clipboard = 2131951705;
    public static int action_type_cursor = 2131951706;
    public static int action_type_custom = 2131951707;
    public static int action_type_global_search = 2131951708;
    public static int action_type_info = 2131951709;
    public static int action_type_keyboard_switch = 2131951710;
    /**
     * action_type_kill_and_restart_app (2131951711) lands before action_type_kill_app
     * (2131951712): both share "kill_a", and then "n" (110) precedes "p" (112). Ordering by
     * character rather than by word is why the longer name takes the smaller value here.
     */
    public static int action_type_kill_and_restart_app = 2131951711;
    public static int action_type_kill_app = 2131951712;
    public static int action_type_launch_app = 2131951713;
    public static int action_type_lock_screen = 2131951714;
    public static int action_type_music = 2131951715;
    public static int action_type_notifications = 2131951716;
    public static int action_type_power_menu = 2131951717;
    public static int action_type_quick_settings = 2131951718;
    public static int action_type_recent_apps = 2131951719;
    public static int action_type_remove_recent = 2131951720;
    public static int action_type_screenshot = 2131951721;
    public static int action_type_scroll = 2131951722;
    public static int action_type_sound = 2131951723;
    public static int action_type_split_screen = 2131951724;
    public static int action_type_system_settings = 2131951725;
    public static int action_type_text_cursor = 2131951726;
    public static int action_type_toggle = 2131951727;
    public static int action_type_volume = 2131951728;
    /**
     * actions (2131951729) precedes actions_1, actions_2 and actions_3 (2131951730 to 2131951732)
     * because it is their common prefix. The numbered three are consecutive, so within this
     * listing actions_1 plus k equals actions_(1+k) for k from 0 to 2.
     */
    public static int actions = 2131951729;
    public static int actions_1 = 2131951730;
    public static int actions_2 = 2131951731;
    public static int actions_3 = 2131951732;
    /**
     * The four *_recent_apps_subtitle fields here, 2131951733 through 2131951736, share only their
     * ending. They sort by their first differing word (classic, none, root, and one more), which
     * is why the bare actions_recent_apps_subtitle sits second, after
     * actions_recent_apps_classic_subtitle.
     */
    public static int actions_recent_apps_classic_subtitle = 2131951733;
    public static int actions_recent_apps_subtitle = 2131951734;
    public static int actions_root_recent_apps_subtitle = 2131951735;
    public static int actions_shizuku_recent_apps_subtitle = 2131951736;
    public static int activate_service = 2131951737;
    public static int activity_not_found_exception = 2131951738;
    /**
     * Nineteen adb fields follow, from adb itself at 2131951739 to adb_tool_explanation at
     * 2131951757. The bare name sorts first, and the adb_cmd_line_ pair precedes the adb_grant_
     * block because "c" (99) sorts below "g" (103).
     */
    public static int adb = 2131951739;
    public static int adb_cmd_line_grant_write_secure = 2131951740;
    public static int adb_cmd_line_list_devices = 2131951741;
    /**
     * The thirteen adb_grant_ fields, 2131951742 through 2131951754, group by digit: 1 and 2 each
     * have a bare name, a _button and a _sum, 3 has a bare name and a _sum, and 4 adds _desc and
     * _toast, giving 3 + 3 + 2 + 4 = 12. adb_grant_title closes the block as the thirteenth
     * because "t" (116) sorts after every digit.
     */
    public static int adb_grant_1 = 2131951742;
    public static int adb_grant_1_button = 2131951743;
    public static int adb_grant_1_sum = 2131951744;
    public static int adb_grant_2 = 2131951745;
    public static int adb_grant_2_button = 2131951746;
    public static int adb_grant_2_sum = 2131951747;
    public static int adb_grant_3 = 2131951748;
    public static int adb_grant_3_sum = 2131951749;
    public static int adb_grant_4 = 2131951750;
    public static int adb_grant_4_desc = 2131951751;
    public static int adb_grant_4_sum = 2131951752;
    public static int adb_grant_4_toast = 2131951753;
    public static int adb_grant_title = 2131951754;
    public static int adb_is_installed = 2131951755;
    public static int adb_is_running = 2131951756;
    public static int adb_tool_explanation = 2131951757;
    /**
     * Five add_ names take 2131951758 through 2131951762, and additional_authorization_required
     * follows at 2131951763. The underscore after "add" (95) sorts before the "i" of "addi" (105),
     * so every add_ name precedes the longer word.
     */
    public static int add_application = 2131951758;
    public static int add_blacklisted_app_subtitle = 2131951759;
    public static int add_blacklisted_app_title = 2131951760;
    public static int add_custom_broadcast = 2131951761;
    public static int add_trigger = 2131951762;
    public static int additional_authorization_required = 2131951763;
    /**
     * Six adjust_*_with_slider fields, 2131951764 to 2131951769, differ only in their middle word:
     * alarm, brightness, media, notification, ringtone, system. Their order is alphabetical by
     * that word, so position k in the block (0 to 5) gives 2131951764 + k.
     */
    public static int adjust_alarm_volume_with_slider = 2131951764;
    public static int adjust_brightness_with_slider = 2131951765;
    public static int adjust_media_volume_with_slider = 2131951766;
    public static int adjust_notification_volume_with_slider = 2131951767;
    public static int adjust_ringtone_volume_with_slider = 2131951768;
    public static int adjust_system_volume_with_slider = 2131951769;
    /**
     * advanced_permissions_title (2131951770) precedes the five advanced_settings_ fields
     * (2131951771 to 2131951775) because "p" (112) sorts before "s" (115). Each advanced_settings_
     * name ends in _summary, _subtitle or _title, which sort by their own letters after the shared
     * middle part.
     */
    public static int advanced_permissions_title = 2131951770;
    public static int advanced_settings_animation_summary = 2131951771;
    public static int advanced_settings_main_summary = 2131951772;
    public static int advanced_settings_size_summary = 2131951773;
    public static int advanced_settings_subtitle = 2131951774;
    public static int advanced_settings_title = 2131951775;
    public static int all_tips_have_been_restored = 2131951776;
    public static int an_action_has_been_found = 2131951777;
    /**
     * The three androidx_ names take 2131951778 through 2131951780. They sort after androidx only
     * by letters, just like every other field, so the prefix carries no special handling inside
     * this class.
     */
    public static int androidx_compose_foundation_autofill = 2131951778;
    public static int androidx_compose_ui_autofill = 2131951779;
    public static int androidx_startup = 2131951780;
    public static int angle_menu_item_summary = 2131951781;
    public static int angle_menu_item_title = 2131951782;
    /**
     * Six animation_ fields, 2131951783 to 2131951788, cover follow_touch (with _summary_off,
     * _summary_on and _title), period (with _summary and _title) and presets_title. Within
     * follow_touch, _summary_off precedes _summary_on because "f" sorts before "n", and both
     * precede _title.
     */
    public static int animation_follow_touch_summary_off = 2131951783;
    public static int animation_follow_touch_summary_on = 2131951784;
    public static int animation_follow_touch_title = 2131951785;
    public static int animation_period_summary = 2131951786;
    public static int animation_period_title = 2131951787;
    public static int animation_presets_title = 2131951788;
    /**
     * The ten app_ names run from app_icon at 2131951789 to app_unknown at 2131951798, with the
     * five app_intro_ fields inside them. appbar_scrolling_view_behavior follows at 2131951799
     * because "app_" sorts before "appb" at the underscore.
     */
    public static int app_icon = 2131951789;
    public static int app_intro_back_button = 2131951790;
    public static int app_intro_done_button = 2131951791;
    public static int app_intro_image_content_description = 2131951792;
    public static int app_intro_next_button = 2131951793;
    public static int app_intro_skip_button = 2131951794;
    public static int app_is_not_running = 2131951795;
    /**
     * app_name is 2131951796, which is 180 above the base 2131951616, so it is the 181st field
     * counted from 1. This offset rule is the quickest way to check a value by hand: count the
     * field's position from the top, starting at 0, and add it to the base.
     */
    public static int app_name = 2131951796;
    public static int app_package = 2131951797;
    public static int app_unknown = 2131951798;
    public static int appbar_scrolling_view_behavior = 2131951799;
    public static int appearance = 2131951800;
    public static int appearance_recent_apps_subtitle = 2131951801;
    public static int apply_button = 2131951802;
    public static int apply_to = 2131951803;
    public static int apps = 2131951804;
    /**
     * Six are_you_sure_you_want_to_ fields take 2131951805 through 2131951810. The value depends
     * only on sort position, never on name length, so these long names sit among short ones like
     * apps and assistant without any gap.
     */
    public static int are_you_sure_you_want_to_delete_all_actions_associated_with_this_app = 2131951805;
    public static int are_you_sure_you_want_to_import_from_this_file_all_actions_will_be_replaced = 2131951806;
    public static int are_you_sure_you_want_to_import_x_all_actions_will_be_replaced = 2131951807;
    public static int are_you_sure_you_want_to_quit_this_tutorial = 2131951808;
    public static int are_you_sure_you_want_to_remove_this_trigger = 2131951809;
    public static int are_you_sure_you_want_to_replace_this_menu = 2131951810;
    public static int assistant = 2131951811;
    public static int at_least_x_percent_of_the_screen = 2131951812;
    public static int authorisation_denied_please_open_shizuku_to_correct_this = 2131951813;
    public static int auto_click_state_color_title = 2131951814;
    /**
     * The twelve auto_cursor fields span 2131951815 to 2131951826. The bare auto_cursor sorts
     * first, then behaviour, color and size_appearance with their suffixes, then
     * auto_cursor_summary and auto_cursor_title; "size" precedes "summary" because "i" (105) sorts
     * below "u" (117).
     */
    public static int auto_cursor = 2131951815;
    public static int auto_cursor_behaviour_subtitle = 2131951816;
    public static int auto_cursor_behaviour_summary = 2131951817;
    public static int auto_cursor_behaviour_title = 2131951818;
    public static int auto_cursor_color_subtitle = 2131951819;
    public static int auto_cursor_color_summary = 2131951820;
    public static int auto_cursor_color_title = 2131951821;
    public static int auto_cursor_size_appearance_subtitle = 2131951822;
    public static int auto_cursor_size_appearance_summary = 2131951823;
    public static int auto_cursor_size_appearance_title = 2131951824;
    public static int auto_cursor_summary = 2131951825;
    public static int auto_cursor_title = 2131951826;
    public static int auto_triggerring_action_category_title = 2131951827;
    public static int autostart_service_summary = 2131951828;
    public static int autostart_service_title = 2131951829;
    public static int autostart_settings = 2131951830;
    public static int back_button = 2131951831;
    /**
     * badge_explanation opens a run of ten badge_ fields ending at 2131951841. Within it,
     * badge_level_none (2131951836) and badge_none (2131951840) are separate fields with separate
     * values even though their last words match, so one cannot stand in for the other.
     */
    public static int badge_explanation = 2131951832;
    /**
     * The six badge_level_ fields, 2131951833 through 2131951838, follow the alphabetical order of
     * their last words (champion, fan, legend, none, patron, supporter). That order is set by
     * spelling and does not rank them, so comparing two of these values with < or > gives no
     * ordering beyond the alphabet.
     */
    public static int badge_level_champion = 2131951833;
    public static int badge_level_fan = 2131951834;
    public static int badge_level_legend = 2131951835;
    public static int badge_level_none = 2131951836;
    public static int badge_level_patron = 2131951837;
    public static int badge_level_supporter = 2131951838;
    public static int badge_next_max = 2131951839;
    public static int badge_none = 2131951840;
    public static int badge_tips_detail = 2131951841;
    /**
     * The three blacklist_recent_apps_ fields (2131951842 to 2131951844) precede the two
     * blacklisted_apps_ fields (2131951845 and 2131951846) because after "blacklist" an underscore
     * (95) sorts below "e" (101).
     */
    public static int blacklist_recent_apps_subtitle = 2131951842;
    public static int blacklist_recent_apps_summary = 2131951843;
    public static int blacklist_recent_apps_title = 2131951844;
    public static int blacklisted_apps_summary = 2131951845;
    public static int blacklisted_apps_title = 2131951846;
    public static int bluetooth_connect_permission = 2131951847;
    public static int bluetooth_connect_permission_not_allowed = 2131951848;
    /**
     * bottom at 2131951849 opens a cluster of bottom_ names that ends at
     * bottom_trigger_keyboard_title, 2131951863. Names beginning with "bottoms", such as
     * bottom_sheet_behavior's neighbours in the bottomsheet_ run, are split by the underscore
     * rule, and that is why bottomsheet_ fields come after every bottom_ field.
     */
    public static int bottom = 2131951849;
    /**
     * bottom_menu_0_title through bottom_menu_3_title take 2131951850 to 2131951853. The matching
     * left_menu_0_title is 2131952387 and right_menu_0_title is 2131953112, differences of 537 and
     * 725 that come only from how many names sort between them; no fixed stride links the three
     * sides.
     */
    public static int bottom_menu_0_title = 2131951850;
    public static int bottom_menu_1_title = 2131951851;
    public static int bottom_menu_2_title = 2131951852;
    public static int bottom_menu_3_title = 2131951853;
    /**
     * bottom_right at 2131951854 sits between bottom_menu_3_title and bottom_sheet_behavior
     * because "r" falls between "m" and "s". It is unrelated in value to the right_ fields further
     * down, which begin with a different first word.
     */
    public static int bottom_right = 2131951854;
    public static int bottom_sheet_behavior = 2131951855;
    public static int bottom_side = 2131951856;
    public static int bottom_side_subtitle = 2131951857;
    /**
     * bottom_sub_menu_0_title through bottom_sub_menu_3_title occupy 2131951858 to 2131951861,
     * four values after the bottom_menu_ block with bottom_right, bottom_sheet_behavior and the
     * two bottom_side_ fields between them. The same four-digit pattern repeats for the left_ and
     * right_ sides.
     */
    public static int bottom_sub_menu_0_title = 2131951858;
    public static int bottom_sub_menu_1_title = 2131951859;
    public static int bottom_sub_menu_2_title = 2131951860;
    public static int bottom_sub_menu_3_title = 2131951861;
    public static int bottom_trigger_keyboard_summary = 2131951862;
    public static int bottom_trigger_keyboard_title = 2131951863;
    /**
     * The ten bottomsheet_ fields take 2131951864 through 2131951873. They follow every bottom_
     * field because "bottom_" and "bottoms" first differ at an underscore (95) against "s" (115).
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
     * Five brightness_slider_ fields (2131951874 to 2131951878) come before brigthness_slider
     * (2131951879). The two names first differ at their fifth letter, "h" (104) against "t" (116);
     * both spellings stand as distinct fields with distinct values.
     */
    public static int brightness_slider_auto_button_position_title = 2131951874;
    public static int brightness_slider_auto_button_summary = 2131951875;
    public static int brightness_slider_auto_button_title = 2131951876;
    public static int brightness_slider_calibration_summary = 2131951877;
    public static int brightness_slider_calibration_title = 2131951878;
    public static int brigthness_slider = 2131951879;
    /**
     * The broadcast block is the largest run here, with 40 fields from broadcast at 2131951880 to
     * broadcast_test_sent at 2131951919. Its sub-groups (action, delete, dialog, error, extra,
     * name, package and the rest) appear alphabetically, so any broadcast value lies in that
     * closed range.
     */
    public static int broadcast = 2131951880;
    public static int broadcast_action_hint = 2131951881;
    public static int broadcast_action_label = 2131951882;
    public static int broadcast_delete = 2131951883;
    public static int broadcast_delete_confirm_message = 2131951884;
    public static int broadcast_delete_confirm_title = 2131951885;
    public static int broadcast_dialog_title_edit = 2131951886;
    public static int broadcast_dialog_title_new = 2131951887;
    /**
     * Fifteen broadcast_error_ fields take 2131951888 through 2131951902. A check such as "value
     * is between 2131951888 and 2131951902" matches exactly these fifteen within this listing,
     * because no other name sorts into that span.
     */
    public static int broadcast_error_action_invalid = 2131951888;
    public static int broadcast_error_action_reserved = 2131951889;
    public static int broadcast_error_delete = 2131951890;
    public static int broadcast_error_extra_key_duplicate = 2131951891;
    public static int broadcast_error_extra_key_invalid = 2131951892;
    public static int broadcast_error_extra_value_invalid = 2131951893;
    public static int broadcast_error_invalid_config = 2131951894;
    public static int broadcast_error_name_duplicate = 2131951895;
    public static int broadcast_error_name_empty = 2131951896;
    public static int broadcast_error_name_too_long = 2131951897;
    public static int broadcast_error_not_allowed = 2131951898;
    public static int broadcast_error_package_invalid = 2131951899;
    public static int broadcast_error_package_reserved = 2131951900;
    public static int broadcast_error_save = 2131951901;
    public static int broadcast_error_too_many_extras = 2131951902;
    /**
     * broadcast_extra_add through broadcast_extra_value_hint_boolean (2131951903 to 2131951907)
     * precede broadcast_extras_label (2131951908), since "extra_" and "extras" first differ at an
     * underscore against "s". broadcast_extra_value_hint precedes its _boolean variant as its
     * strict prefix.
     */
    public static int broadcast_extra_add = 2131951903;
    public static int broadcast_extra_key_hint = 2131951904;
    public static int broadcast_extra_remove = 2131951905;
    public static int broadcast_extra_value_hint = 2131951906;
    public static int broadcast_extra_value_hint_boolean = 2131951907;
    public static int broadcast_extras_label = 2131951908;
    public static int broadcast_name_hint = 2131951909;
    public static int broadcast_name_label = 2131951910;
    public static int broadcast_no_app = 2131951911;
    public static int broadcast_package_help = 2131951912;
    public static int broadcast_package_hint = 2131951913;
    public static int broadcast_package_label = 2131951914;
    public static int broadcast_package_pick = 2131951915;
    public static int broadcast_pick_app_title = 2131951916;
    public static int broadcast_save = 2131951917;
    public static int broadcast_test = 2131951918;
    public static int broadcast_test_sent = 2131951919;
    public static int button_dont_ask = 2131951920;
    public static int button_feedback = 2131951921;
    public static int button_yes = 2131951922;
    /**
     * calibration_reset at 2131951923 and reset_calibration at 2131953090 hold the same words in
     * reverse order yet are separate fields 1167 values apart, because their first words put them
     * in different parts of the alphabet.
     */
    public static int calibration_reset = 2131951923;
    /**
     * Seven call_notification_ fields, 2131951924 to 2131951930, list answer_action before
     * answer_video_action because "answer_a" sorts before "answer_v". The remaining five follow by
     * their second word: decline, hang, incoming, ongoing, screening.
     */
    public static int call_notification_answer_action = 2131951924;
    public static int call_notification_answer_video_action = 2131951925;
    public static int call_notification_decline_action = 2131951926;
    public static int call_notification_hang_up_action = 2131951927;
    public static int call_notification_incoming_text = 2131951928;
    public static int call_notification_ongoing_text = 2131951929;
    public static int call_notification_screening_text = 2131951930;
    public static int call_permission = 2131951931;
    public static int call_permission_not_allowed = 2131951932;
    /**
     * cancel (2131951933) and cancel_button (2131951934) are adjacent because the shorter name is
     * a strict prefix of the longer. The same prefix rule places apply_button, back_button and
     * reset_button just after their shorter neighbours where those exist.
     */
    public static int cancel = 2131951933;
    public static int cancel_button = 2131951934;
    /**
     * Three cannot_ fields take 2131951935 to 2131951937;
     * cannot_be_deleted_you_must_keep_at_least_2_points sorts first because "b" precedes "c". The
     * digit inside the name plays no part in its value.
     */
    public static int cannot_be_deleted_you_must_keep_at_least_2_points = 2131951935;
    public static int cannot_continue_maximum_number_for_this_side_reached = 2131951936;
    public static int cannot_continue_no_room_left_to_insert_new_trigger = 2131951937;
    public static int cast_authorization_required = 2131951938;
    public static int chained_actions = 2131951939;
    public static int changelog_name = 2131951940;
    public static int character_counter_content_description = 2131951941;
    public static int character_counter_overflowed_content_description = 2131951942;
    public static int character_counter_pattern = 2131951943;
    /**
     * Eight chart_ fields occupy 2131951944 through 2131951951, ordered bar, by_day, by_type,
     * legend, no_data, pie_center, pie_detail, tap_hint. chart_by_day_title precedes
     * chart_by_type_title because "d" sorts below "t".
     */
    public static int chart_bar_detail = 2131951944;
    public static int chart_by_day_title = 2131951945;
    public static int chart_by_type_title = 2131951946;
    public static int chart_legend_entry = 2131951947;
    public static int chart_no_data = 2131951948;
    public static int chart_pie_center = 2131951949;
    public static int chart_pie_detail = 2131951950;
    public static int chart_tap_hint = 2131951951;
    /**
     * chinese is 2131951952, while deutsch is 2131952129, english 2131952199 and ukranian
     * 2131953565. Single-word names like these are scattered through the whole range by their
     * spelling, so no block of values gathers them.
     */
    public static int chinese = 2131951952;
    /**
     * The six choose_ names take 2131951953 to 2131951958, with choose_a_file and
     * choose_a_shortcut before choose_action because "choose_a_" has an underscore (95) where
     * "choose_ac" has "c" (99).
     */
    public static int choose_a_file = 2131951953;
    public static int choose_a_shortcut = 2131951954;
    public static int choose_action = 2131951955;
    public static int choose_app = 2131951956;
    public static int choose_elements_to_copy = 2131951957;
    public static int choose_from_gallery = 2131951958;
    public static int classic_version = 2131951959;
    public static int clear_all = 2131951960;
    public static int clear_all_recent_apps_summary = 2131951961;
    public static int clear_all_recent_apps_title = 2131951962;
    public static int clear_text_end_icon_content_description = 2131951963;
    public static int click = 2131951964;
    public static int click_anywhere_on_the_screen_to_record_desired_touch_action = 2131951965;
    public static int click_back_again_to_exit = 2131951966;
    public static int click_here_to_record_a_touch_action = 2131951967;
    public static int click_state_color_title = 2131951968;
    public static int clipboard_copy = 2131951969;
    public static int clipboard_cut = 2131951970;
    public static int clipboard_paste = 2131951971;
    public static int clipboard_select_all = 2131951972;
    public static int close = 2131951973;
    public static int close_and_disable_log_recording = 2131951974;
    public static int close_drawer = 2131951975;
    public static int close_sheet = 2131951976;
    public static int color_and_transparency = 2131951977;
    /**
     * cols_recent_apps_title is 2131951978 and its counterpart rows_recent_apps_title is
     * 2131953130, 1152 values apart. Parallel names on different first words never sit next to
     * each other, so code pairing them has to name both fields.
     */
    public static int cols_recent_apps_title = 2131951978;
    /**
     * The eighteen common_ fields run from 2131951979 to 2131951996. Most share a longer middle
     * prefix and sort by the word after it; common_open_on_phone and the two
     * common_signin_button_text fields close the run because "o" and "s" sort after that middle
     * word.
     */
    public static int common_google_play_services_enable_button = 2131951979;
    public static int common_google_play_services_enable_text = 2131951980;
    public static int common_google_play_services_enable_title = 2131951981;
    public static int common_google_play_services_install_button = 2131951982;
    public static int common_google_play_services_install_text = 2131951983;
    public static int common_google_play_services_install_title = 2131951984;
    public static int common_google_play_services_notification_channel_name = 2131951985;
    public static int common_google_play_services_notification_ticker = 2131951986;
    public static int common_google_play_services_unknown_issue = 2131951987;
    public static int common_google_play_services_unsupported_text = 2131951988;
    public static int common_google_play_services_update_button = 2131951989;
    public static int common_google_play_services_update_text = 2131951990;
    public static int common_google_play_services_update_title = 2131951991;
    public static int common_google_play_services_updating_text = 2131951992;
    public static int common_google_play_services_wear_update_text = 2131951993;
    public static int common_open_on_phone = 2131951994;
    public static int common_signin_button_text = 2131951995;
    public static int common_signin_button_text_long = 2131951996;
    public static int compass = 2131951997;
    public static int compatibility_with_native_android_system_gesture_summary = 2131951998;
    public static int compatibility_with_native_android_system_gesture_summary_no_rotation = 2131951999;
    public static int compatibility_with_native_android_system_gesture_title = 2131952000;
    public static int configure_menus_and_triggers = 2131952001;
    public static int connect_usb = 2131952002;
    public static int connect_usb_explanation_step1 = 2131952003;
    public static int connect_usb_explanation_step2 = 2131952004;
    public static int contact_us = 2131952005;
    public static int coordinate = 2131952006;
    public static int coordinate_action = 2131952007;
    public static int copy = 2131952008;
    public static int copy_address = 2131952009;
    public static int copy_command = 2131952010;
    /**
     * Five cpv_ fields take 2131952011 through 2131952015 in the order custom, default_title,
     * presets, select, transparency. The prefix is left as it stands; only its letters decide
     * where the run sits.
     */
    public static int cpv_custom = 2131952011;
    public static int cpv_default_title = 2131952012;
    public static int cpv_presets = 2131952013;
    public static int cpv_select = 2131952014;
    public static int cpv_transparency = 2131952015;
    public static int crash_channel_id = 2131952016;
    public static int crash_mail_body = 2131952017;
    public static int current_configuration_will_be_deleted_and_replaced_by_the_selected_one = 2131952018;
    public static int current_point = 2131952019;
    /**
     * The bare cursor field at 2131952020 opens a run of 58 cursor names that ends at
     * cursor_trail_effect_title, 2131952077. Any value inside that range comes from a name
     * beginning with cursor, and the next name, curve, starts at 2131952078.
     */
    public static int cursor = 2131952020;
    public static int cursor_appearance_circle = 2131952021;
    public static int cursor_appearance_classic_cursor = 2131952022;
    public static int cursor_appearance_modern_cursor = 2131952023;
    public static int cursor_auto_click_title = 2131952024;
    public static int cursor_click_effect_bounce = 2131952025;
    public static int cursor_click_effect_none = 2131952026;
    public static int cursor_click_effect_title = 2131952027;
    /**
     * Eleven cursor_click_outside_ fields occupy 2131952028 to 2131952038. The six second_finger_
     * variants sit inside the run, between cursor_click_outside_remove_cursor and
     * cursor_click_outside_switch_auto_click_state, because "se" falls between "re" and "sw".
     */
    public static int cursor_click_outside_menu = 2131952028;
    public static int cursor_click_outside_remove_cursor = 2131952029;
    public static int cursor_click_outside_second_finger_cancel_long_click = 2131952030;
    public static int cursor_click_outside_second_finger_cancel_long_click_or_remove_cursor = 2131952031;
    public static int cursor_click_outside_second_finger_cancel_next_auto_click = 2131952032;
    public static int cursor_click_outside_second_finger_cancel_next_auto_click_or_long_click = 2131952033;
    public static int cursor_click_outside_second_finger_menu = 2131952034;
    public static int cursor_click_outside_second_finger_remove_cursor = 2131952035;
    public static int cursor_click_outside_second_finger_switch_auto_click_state = 2131952036;
    public static int cursor_click_outside_switch_auto_click_state = 2131952037;
    public static int cursor_click_outside_title = 2131952038;
    /**
     * The eight cursor_color_and_transparency_ fields, 2131952039 to 2131952046, form four
     * summary/title pairs: auto_click_on, click, long_click, and the bare pair. The bare pair
     * sorts last because "summary" and "title" sort after "auto", "click" and "long".
     */
    public static int cursor_color_and_transparency_auto_click_on_summary = 2131952039;
    public static int cursor_color_and_transparency_auto_click_on_title = 2131952040;
    public static int cursor_color_and_transparency_click_summary = 2131952041;
    public static int cursor_color_and_transparency_click_title = 2131952042;
    public static int cursor_color_and_transparency_long_click_summary = 2131952043;
    public static int cursor_color_and_transparency_long_click_title = 2131952044;
    public static int cursor_color_and_transparency_summary = 2131952045;
    public static int cursor_color_and_transparency_title = 2131952046;
    public static int cursor_color_title = 2131952047;
    public static int cursor_compatibility_mode_summary = 2131952048;
    public static int cursor_compatibility_mode_title = 2131952049;
    public static int cursor_delay_summary = 2131952050;
    public static int cursor_delay_title = 2131952051;
    public static int cursor_double_click_title = 2131952052;
    public static int cursor_fling_title = 2131952053;
    public static int cursor_fling_tracker_summary = 2131952054;
    public static int cursor_fling_tracker_title = 2131952055;
    public static int cursor_long_click_drag_title = 2131952056;
    public static int cursor_long_click_title = 2131952057;
    public static int cursor_longclick_delay_summary = 2131952058;
    public static int cursor_longclick_delay_title = 2131952059;
    public static int cursor_pointer_appearance_title = 2131952060;
    public static int cursor_reference_point_title = 2131952061;
    /**
     * The eight cursor_ring_color_and_transparency_ fields, 2131952062 to 2131952069, repeat the
     * pairing of the cursor_color block 23 values earlier; each ring field equals its cursor_color
     * counterpart plus 23 in this listing, for example 2131952039 + 23 = 2131952062.
     */
    public static int cursor_ring_color_and_transparency_auto_click_on_summary = 2131952062;
    public static int cursor_ring_color_and_transparency_auto_click_on_title = 2131952063;
    public static int cursor_ring_color_and_transparency_click_summary = 2131952064;
    public static int cursor_ring_color_and_transparency_click_title = 2131952065;
    public static int cursor_ring_color_and_transparency_long_click_summary = 2131952066;
    public static int cursor_ring_color_and_transparency_long_click_title = 2131952067;
    public static int cursor_ring_color_and_transparency_summary = 2131952068;
    public static int cursor_ring_color_and_transparency_title = 2131952069;
    public static int cursor_sensitivity_title = 2131952070;
    public static int cursor_size_summary = 2131952071;
    public static int cursor_size_title = 2131952072;
    /**
     * Five cursor_trail_effect_ fields take 2131952073 to 2131952077, listed curve, ghost, none,
     * summary, title. This block ends the cursor run, and curve at 2131952078 follows directly.
     */
    public static int cursor_trail_effect_curve = 2131952073;
    public static int cursor_trail_effect_ghost = 2131952074;
    public static int cursor_trail_effect_none = 2131952075;
    public static int cursor_trail_effect_summary = 2131952076;
    public static int cursor_trail_effect_title = 2131952077;
    /**
     * The curve run holds nineteen fields, 2131952078 through 2131952096, from the bare curve to
     * curve_size_width_ratio_title. Inside it the amplitude, animation preset, appearance and size
     * groups sit in alphabetical order, so curve_size_ fields end the run.
     */
    public static int curve = 2131952078;
    public static int curve_amplitude_length_ratio_summary = 2131952079;
    public static int curve_amplitude_length_ratio_title = 2131952080;
    public static int curve_amplitude_width_ratio_summary = 2131952081;
    public static int curve_amplitude_width_ratio_title = 2131952082;
    /**
     * curve_animation_preset_dynamic, _normal and _smooth take 2131952083, 2131952084 and
     * 2131952085 in alphabetical order of their last word. That order is not a scale, so picking
     * the middle value does not select anything between the other two.
     */
    public static int curve_animation_preset_dynamic = 2131952083;
    public static int curve_animation_preset_normal = 2131952084;
    public static int curve_animation_preset_smooth = 2131952085;
    public static int curve_appearance = 2131952086;
    public static int curve_glowing_halo_effect_category_title = 2131952087;
    public static int curve_menu_color_title = 2131952088;
    public static int curve_settings = 2131952089;
    public static int curve_settings_animation_subtitle = 2131952090;
    public static int curve_settings_behaviour_subtitle = 2131952091;
    public static int curve_settings_size_subtitle = 2131952092;
    public static int curve_size_length_ratio_summary = 2131952093;
    public static int curve_size_length_ratio_title = 2131952094;
    public static int curve_size_width_ratio_summary = 2131952095;
    public static int curve_size_width_ratio_title = 2131952096;
    /**
     * Eleven custom/customize names span 2131952097 to 2131952107. The four custom_action_ fields
     * precede the four custom_actions fields because "action_" and "actions" first differ at an
     * underscore against "s", and the three customize_actions_ fields come last because "custom_"
     * sorts before "customi".
     */
    public static int custom_action_and_preferences = 2131952097;
    public static int custom_action_appearance = 2131952098;
    public static int custom_action_feedback_summary = 2131952099;
    public static int custom_action_feedback_title = 2131952100;
    public static int custom_actions = 2131952101;
    public static int custom_actions_advanced_settings_subtitle = 2131952102;
    public static int custom_actions_preference_summary = 2131952103;
    public static int custom_actions_preference_title = 2131952104;
    public static int customize_actions_1_subtitle = 2131952105;
    public static int customize_actions_2_subtitle = 2131952106;
    public static int customize_actions_3_subtitle = 2131952107;
    public static int customized = 2131952108;
    public static int dark_mode = 2131952109;
    public static int default_action_by_app_summary = 2131952110;
    public static int default_action_by_app_title = 2131952111;
    public static int default_action_category_title = 2131952112;
    public static int default_action_summary = 2131952113;
    public static int default_action_title = 2131952114;
    public static int default_error_message = 2131952115;
    public static int default_language = 2131952116;
    public static int default_popup_window_title = 2131952117;
    /**
     * Seven define_license_ fields take 2131952118 to 2131952124, with define_license_Apache_2_0
     * first because uppercase "A" (65) sorts below any lowercase letter. Each matches a group of
     * four license_ fields further down by its suffix, but the values are unrelated:
     * define_license_mit is 2131952124 and license_mit_licenseName is 2131952638.
     */
    public static int define_license_Apache_2_0 = 2131952118;
    public static int define_license_bsd_2 = 2131952119;
    public static int define_license_bsd_3 = 2131952120;
    public static int define_license_cc0_10 = 2131952121;
    public static int define_license_cc30 = 2131952122;
    public static int define_license_lgpl_3_0 = 2131952123;
    public static int define_license_mit = 2131952124;
    public static int delay_for_action_xms_long_click_to_modify = 2131952125;
    public static int delete = 2131952126;
    public static int delete_this_point = 2131952127;
    public static int description = 2131952128;
    public static int deutsch = 2131952129;
    public static int did_you_know = 2131952130;
    public static int direct_dial = 2131952131;
    /**
     * disable_app_keyboard_summary and _title (2131952132, 2131952133) and disable_trigger_bottom,
     * _left and _right (2131952134 to 2131952136) all precede disabled at 2131952137 because
     * "disable_" sorts before "disabled" at the underscore.
     */
    public static int disable_app_keyboard_summary = 2131952132;
    public static int disable_app_keyboard_title = 2131952133;
    public static int disable_trigger_bottom = 2131952134;
    public static int disable_trigger_left = 2131952135;
    public static int disable_trigger_right = 2131952136;
    public static int disabled = 2131952137;
    public static int disabled_female = 2131952138;
    public static int disabled_male = 2131952139;
    public static int disabled_press_and_hold_to_enable = 2131952140;
    public static int do_not_show_again = 2131952141;
    public static int do_you_want_to_record_a_touch_action_for_the_app = 2131952142;
    public static int double_click = 2131952143;
    public static int download_adb = 2131952144;
    public static int download_and_install_adb_explanation = 2131952145;
    public static int dp_in_landscape = 2131952146;
    public static int dp_in_portrait = 2131952147;
    public static int drag = 2131952148;
    public static int drag_friction_summary = 2131952149;
    public static int drag_friction_title = 2131952150;
    public static int drag_on_screen_to_edit_coord = 2131952151;
    public static int drag_tension_Summary = 2131952152;
    public static int drag_tension_title = 2131952153;
    public static int drag_the_check_icon_over_the_relevant_icon_to_exit = 2131952154;
    public static int drag_the_check_icon_over_the_relevant_icon_to_save_or_cancel = 2131952155;
    public static int drop_item_here = 2131952156;
    public static int dropdown_menu = 2131952157;
    /**
     * Six duration fields take 2131952158 through 2131952163: the bare name, then days, hours,
     * in_ms, minutes and seconds by alphabet, so values do not follow the size of the unit they
     * name.
     */
    public static int duration = 2131952158;
    public static int duration_days = 2131952159;
    public static int duration_hours = 2131952160;
    public static int duration_in_ms = 2131952161;
    public static int duration_minutes = 2131952162;
    public static int duration_seconds = 2131952163;
    public static int dutch = 2131952164;
    /**
     * Four dynamic_vertical_reference_point_ fields occupy 2131952165 to 2131952168, ordered
     * bottom_screen, origin_point_tracker, title, top_screen. title precedes top_screen because
     * "ti" sorts before "to".
     */
    public static int dynamic_vertical_reference_point_bottom_screen = 2131952165;
    public static int dynamic_vertical_reference_point_origin_point_tracker = 2131952166;
    public static int dynamic_vertical_reference_point_title = 2131952167;
    public static int dynamic_vertical_reference_point_top_screen = 2131952168;
    /**
     * Nine edge names run from edge_center at 2131952169 to edges_advanced_settings_title at
     * 2131952177. The five edge_reveal_ fields sit together, and the two edges_ fields come last
     * because the underscore after "edge" sorts below "s".
     */
    public static int edge_center = 2131952169;
    public static int edge_reveal_color_summary = 2131952170;
    public static int edge_reveal_color_title = 2131952171;
    public static int edge_reveal_summary_off = 2131952172;
    public static int edge_reveal_summary_on = 2131952173;
    public static int edge_reveal_title = 2131952174;
    public static int edge_shape = 2131952175;
    public static int edges_advanced_settings_subtitle = 2131952176;
    public static int edges_advanced_settings_title = 2131952177;
    public static int edit_coord = 2131952178;
    public static int edit_icon = 2131952179;
    public static int edit_permission_adb = 2131952180;
    public static int else_if_x = 2131952181;
    public static int else_wait_x_and_if_y = 2131952182;
    public static int enable = 2131952183;
    public static int enable_accessibility_dialog_text = 2131952184;
    public static int enable_accessibility_dialog_title = 2131952185;
    public static int enable_root_features = 2131952186;
    public static int enable_shizuku_features = 2131952187;
    /**
     * enable_trigger_bottom, _left and _right take 2131952188 to 2131952190, while
     * disable_trigger_bottom, _left and _right hold 2131952134 to 2131952136. Each enable value
     * equals its disable counterpart plus 54 in this listing, a gap set only by the names between
     * them.
     */
    public static int enable_trigger_bottom = 2131952188;
    public static int enable_trigger_left = 2131952189;
    public static int enable_trigger_right = 2131952190;
    public static int enable_usb_debugging = 2131952191;
    public static int enable_usb_debugging_explanation = 2131952192;
    public static int enable_usb_debugging_explanation_step1 = 2131952193;
    public static int enable_usb_debugging_explanation_step2 = 2131952194;
    public static int enabled = 2131952195;
    /**
     * end_coordinate and its _x and _y variants take 2131952196 to 2131952198; start_coordinate,
     * start_coordinate_x and start_coordinate_y hold 2131953276 to 2131953278. Within each trio
     * the bare name leads as the common prefix, followed by _x and then _y.
     */
    public static int end_coordinate = 2131952196;
    public static int end_coordinate_x = 2131952197;
    public static int end_coordinate_y = 2131952198;
    public static int english = 2131952199;
    public static int enter_a_target_percentage_to_test = 2131952200;
    public static int enter_custom_value = 2131952201;
    public static int enter_description = 2131952202;
    public static int enter_feedback_message = 2131952203;
    public static int enter_feedback_message_displayed_when_action_is_executed = 2131952204;
    public static int enter_screen_title = 2131952205;
    public static int enter_the_percentage_shown_on_the_system_bar = 2131952206;
    public static int error_a11y_label = 2131952207;
    public static int error_icon_content_description = 2131952208;
    public static int eula = 2131952209;
    public static int eula_description = 2131952210;
    public static int event_successfully_recorded = 2131952211;
    /**
     * execute_action_1 through execute_action_3 take 2131952212 to 2131952214, while
     * record_action_1 through record_action_3 hold 2131953056 to 2131953058. Within each trio the
     * digit gives the order, and the pairs differ by 844 in every case.
     */
    public static int execute_action_1 = 2131952212;
    public static int execute_action_2 = 2131952213;
    public static int execute_action_3 = 2131952214;
    public static int expand_button_title = 2131952215;
    public static int exponential_cursor_category_title = 2131952216;
    public static int exponential_cursor_movement_summary = 2131952217;
    public static int exponential_cursor_movement_title = 2131952218;
    /**
     * Six export_ fields, 2131952219 to 2131952224, form three summary/title pairs: actions,
     * custom_actions_and_preferences, preferences. The import_ fields at 2131952319 to 2131952327
     * cover the same three words plus import_file, import_menu and import_preferences_please_wait,
     * so the two sets are not the same size.
     */
    public static int export_actions_summary = 2131952219;
    public static int export_actions_title = 2131952220;
    public static int export_custom_actions_and_preferences_summary = 2131952221;
    public static int export_custom_actions_and_preferences_title = 2131952222;
    public static int export_preferences_summary = 2131952223;
    public static int export_preferences_title = 2131952224;
    public static int exposed_dropdown_menu_content_description = 2131952225;
    public static int extra_points = 2131952226;
    public static int fab_transformation_scrim_behavior = 2131952227;
    public static int fab_transformation_sheet_behavior = 2131952228;
    public static int fake = 2131952229;
    public static int fake_with_toast = 2131952230;
    public static int feature_is_available_in_pro_version = 2131952231;
    public static int feature_not_available_for_your_android_version = 2131952232;
    public static int feature_not_available_in_android_eleven = 2131952233;
    public static int feature_only_available_for_rooted_devices = 2131952234;
    public static int feature_unavailable_on_this_device = 2131952235;
    public static int feedback_message = 2131952236;
    public static int file_has_been_successfully_generated_x = 2131952237;
    public static int file_has_been_successfully_imported = 2131952238;
    public static int file_has_been_successfully_imported_however_only_x_apps_are_allowed_in_free_version = 2131952239;
    public static int file_has_been_successfully_saved = 2131952240;
    public static int file_x_has_been_successfully_imported = 2131952241;
    public static int file_x_has_been_successfully_imported_however_only_x_apps_are_allowed_in_free_version = 2131952242;
    public static int free_gestures_remaining_summary = 2131952243;
    public static int free_gestures_remaining_title = 2131952244;
    public static int free_version = 2131952245;
    public static int free_version_limits_execution_for_x_app = 2131952246;
    public static int french = 2131952247;
    public static int general_options = 2131952248;
    public static int generic_music_player = 2131952249;
    public static int gesture_count_label = 2131952250;
    public static int go_pro_pay_one_keep_it_forever = 2131952251;
    public static int go_to_settings = 2131952252;
    public static int google_play_music = 2131952253;
    public static int grant_permission = 2131952254;
    public static int grant_permission_in_a_few_simple_steps = 2131952255;
    public static int grant_permission_manually = 2131952256;
    public static int grant_permission_with_adb = 2131952257;
    public static int grant_permission_with_adb_title_explanation_step1 = 2131952258;
    public static int grant_permission_with_adb_title_explanation_step2 = 2131952259;
    public static int grant_permission_with_root = 2131952260;
    public static int grant_permission_with_shizuku = 2131952261;
    public static int grant_permission_with_write_secure_settings = 2131952262;
    public static int help = 2131952263;
    public static int help_summary = 2131952264;
    public static int help_title = 2131952265;
    public static int hide_bottom_view_on_scroll_behavior = 2131952266;
    public static int hide_service = 2131952267;
    public static int home = 2131952268;
    public static int horizontal = 2131952269;
    public static int horizontal_move_sensitivity_summary = 2131952270;
    public static int horizontal_move_sensitivity_title = 2131952271;
    public static int horizontal_trigger_position_title = 2131952272;
    public static int hungarian = 2131952273;
    public static int i_understand = 2131952274;
    /**
     * Twenty-six icd_ fields occupy 2131952275 through 2131952300. Three icd_action_ fields come
     * first, then nineteen icd_category_ fields, then icd_max_sel_message, icd_no_result,
     * icd_search_hint and icd_title in alphabetical order.
     */
    public static int icd_action_cancel = 2131952275;
    public static int icd_action_clear = 2131952276;
    public static int icd_action_select = 2131952277;
    /**
     * The nineteen icd_category_ fields take 2131952278 to 2131952296. A range test on those
     * bounds selects exactly these categories in this listing, and the value of any one is
     * 2131952278 plus its alphabetical index from arrows at 0 to transport at 18.
     */
    public static int icd_category_arrows = 2131952278;
    public static int icd_category_arts = 2131952279;
    public static int icd_category_audio = 2131952280;
    public static int icd_category_buildings = 2131952281;
    public static int icd_category_computer = 2131952282;
    public static int icd_category_finance = 2131952283;
    public static int icd_category_food = 2131952284;
    public static int icd_category_home = 2131952285;
    public static int icd_category_leisure = 2131952286;
    public static int icd_category_nature = 2131952287;
    public static int icd_category_people = 2131952288;
    public static int icd_category_photo_video = 2131952289;
    public static int icd_category_science = 2131952290;
    public static int icd_category_sports = 2131952291;
    public static int icd_category_symbols = 2131952292;
    public static int icd_category_technology = 2131952293;
    public static int icd_category_time = 2131952294;
    public static int icd_category_tools = 2131952295;
    public static int icd_category_transport = 2131952296;
    public static int icd_max_sel_message = 2131952297;
    public static int icd_no_result = 2131952298;
    public static int icd_search_hint = 2131952299;
    public static int icd_title = 2131952300;
    public static int icon = 2131952301;
    public static int icon_content_description = 2131952302;
    public static int icon_size_recent_apps_title = 2131952303;
    public static int icon_size_title = 2131952304;
    public static int icon_with_persistent_notification_summary = 2131952305;
    public static int icon_with_persistent_notification_title = 2131952306;
    public static int icons = 2131952307;
    public static int idle_glowing_halo_effect_color_summary = 2131952308;
    public static int idle_glowing_halo_effect_color_title = 2131952309;
    public static int idle_glowing_halo_effect_strength_summary = 2131952310;
    public static int idle_glowing_halo_effect_strength_title = 2131952311;
    public static int idle_menu = 2131952312;
    public static int idle_state_color_title = 2131952313;
    public static int if_the_application_does_not_start_on_boot_you_could_check_for_advice_specific_to_your_device_at_dontkillmyapp = 2131952314;
    /**
     * if_x is 2131952315, else_if_x is 2131952181 and then_if_x is 2131953343. These three related
     * names are spread across the range by their first words, just like else_wait_x_and_if_y,
     * then_wait_x_and_if_y and wait_x_and_if_y.
     */
    public static int if_x = 2131952315;
    public static int if_you_have_declined_the_request_you_must_enable_it_manually_in_your_manager = 2131952316;
    public static int if_you_have_previously_saved_a_different_choice_it_may_be_necessary_to_completely_restart_the_application_via_a_force_stop = 2131952317;
    public static int if_you_want_to_use_oogle_chrome_tab_group_view_in_google_hrome = 2131952318;
    public static int import_actions_summary = 2131952319;
    public static int import_actions_title = 2131952320;
    public static int import_custom_actions_and_preferences_summary = 2131952321;
    public static int import_custom_actions_and_preferences_title = 2131952322;
    public static int import_file = 2131952323;
    public static int import_menu = 2131952324;
    public static int import_preferences_please_wait = 2131952325;
    public static int import_preferences_summary = 2131952326;
    public static int import_preferences_title = 2131952327;
    public static int important_information = 2131952328;
    public static int impossible_to_perform_the_action_please_check_that_service_is_activated = 2131952329;
    public static int impossible_to_perform_the_action_please_check_that_service_is_activated_please_click_here = 2131952330;
    public static int impossible_to_perform_the_action_please_search_stats_permission_in_your_phone_settings = 2131952331;
    public static int in_order_for_the_changes_to_take_effect_please_restart_the_app = 2131952332;
    public static int in_progress = 2131952333;
    public static int indeterminate = 2131952334;
    public static int info = 2131952335;
    public static int info_long = 2131952336;
    public static int info_short = 2131952337;
    public static int install_adb_on_my_computer = 2131952338;
    public static int interaction_type = 2131952339;
    public static int interval = 2131952340;
    public static int invalid_number = 2131952341;
    public static int italian = 2131952342;
    public static int item_view_role_description = 2131952343;
    public static int japanese = 2131952344;
    public static int keep_accessibility_running_summary = 2131952345;
    public static int keep_accessibility_running_summary_full = 2131952346;
    public static int keep_accessibility_running_title = 2131952347;
    public static int keyboard_options = 2131952348;
    public static int kill = 2131952349;
    public static int kill_and_restart = 2131952350;
    public static int kill_current_app_root = 2131952351;
    public static int kill_current_app_shizuku = 2131952352;
    /**
     * Twenty-four kuiver_ fields take 2131952353 to 2131952376, from kuiver_center to
     * kuiver_zoom_out. Several repeat words used by action_ fields (copy_child, copy_sibling,
     * delete, edit), but the values differ: action_copy_child is 2131951679 and kuiver_copy_child
     * is 2131952354.
     */
    public static int kuiver_center = 2131952353;
    public static int kuiver_copy_child = 2131952354;
    public static int kuiver_copy_sibling = 2131952355;
    public static int kuiver_delete = 2131952356;
    public static int kuiver_edit = 2131952357;
    public static int kuiver_edit_coordinates = 2131952358;
    public static int kuiver_indent = 2131952359;
    public static int kuiver_move_left = 2131952360;
    public static int kuiver_move_right = 2131952361;
    public static int kuiver_node_menu = 2131952362;
    public static int kuiver_outdent = 2131952363;
    public static int kuiver_redo = 2131952364;
    public static int kuiver_rename = 2131952365;
    /**
     * The seven kuiver_type_ fields, 2131952366 to 2131952372, order click, long_click, then five
     * swipe_ names (bottom, custom, left, right, top). This alphabetical order differs from the
     * order of the plain swipe_ fields, which include swipe_and_hold and swipe_to_dismiss.
     */
    public static int kuiver_type_click = 2131952366;
    public static int kuiver_type_long_click = 2131952367;
    public static int kuiver_type_swipe_bottom = 2131952368;
    public static int kuiver_type_swipe_custom = 2131952369;
    public static int kuiver_type_swipe_left = 2131952370;
    public static int kuiver_type_swipe_right = 2131952371;
    public static int kuiver_type_swipe_top = 2131952372;
    public static int kuiver_undo = 2131952373;
    public static int kuiver_untitled_action = 2131952374;
    public static int kuiver_zoom_in = 2131952375;
    public static int kuiver_zoom_out = 2131952376;
    /**
     * Nine label_ fields take 2131952377 through 2131952385. Three of them
     * (accessibility_disabled, accessibility_lag, constant_notification) share their endings with
     * the question_ and response_ fields further down, but each of those three sets has its own
     * values.
     */
    public static int label_accessibility_disabled = 2131952377;
    public static int label_accessibility_lag = 2131952378;
    public static int label_accessibility_url = 2131952379;
    public static int label_background_color_and_transparency_summary = 2131952380;
    public static int label_background_color_and_transparency_title = 2131952381;
    public static int label_color_and_transparency_summary = 2131952382;
    public static int label_color_and_transparency_title = 2131952383;
    public static int label_constant_notification = 2131952384;
    public static int label_faq_url = 2131952385;
    /**
     * left is 2131952386; the four left_menu_*_title fields follow at 2131952387 to 2131952390,
     * then left_side and left_side_subtitle, then left_sub_menu_0_title to left_sub_menu_3_title
     * at 2131952393 to 2131952396. "side" precedes "sub" because "i" sorts below "u".
     */
    public static int left = 2131952386;
    public static int left_menu_0_title = 2131952387;
    public static int left_menu_1_title = 2131952388;
    public static int left_menu_2_title = 2131952389;
    public static int left_menu_3_title = 2131952390;
    public static int left_side = 2131952391;
    public static int left_side_subtitle = 2131952392;
    public static int left_sub_menu_0_title = 2131952393;
    public static int left_sub_menu_1_title = 2131952394;
    public static int left_sub_menu_2_title = 2131952395;
    public static int left_sub_menu_3_title = 2131952396;
    public static int less_or_equal = 2131952397;
    /**
     * The library_ block is the longest run here, 215 fields from 2131952398 to 2131952612. Most
     * libraries get six names in this order: author, authorWebsite, libraryDescription,
     * libraryName, libraryWebsite, licenseId, with author leading because it is a strict prefix of
     * authorWebsite.
     */
    public static int library_android_material_author = 2131952398;
    public static int library_android_material_authorWebsite = 2131952399;
    public static int library_android_material_libraryDescription = 2131952400;
    public static int library_android_material_libraryName = 2131952401;
    public static int library_android_material_libraryWebsite = 2131952402;
    public static int library_android_material_licenseId = 2131952403;
    public static int library_androidx_annotation_author = 2131952404;
    public static int library_androidx_annotation_authorWebsite = 2131952405;
    public static int library_androidx_annotation_libraryDescription = 2131952406;
    public static int library_androidx_annotation_libraryName = 2131952407;
    public static int library_androidx_annotation_libraryWebsite = 2131952408;
    public static int library_androidx_annotation_licenseId = 2131952409;
    public static int library_androidx_appcompat_author = 2131952410;
    public static int library_androidx_appcompat_authorWebsite = 2131952411;
    public static int library_androidx_appcompat_libraryDescription = 2131952412;
    public static int library_androidx_appcompat_libraryName = 2131952413;
    public static int library_androidx_appcompat_libraryWebsite = 2131952414;
    public static int library_androidx_appcompat_licenseId = 2131952415;
    public static int library_androidx_cardview_author = 2131952416;
    public static int library_androidx_cardview_authorWebsite = 2131952417;
    public static int library_androidx_cardview_libraryDescription = 2131952418;
    public static int library_androidx_cardview_libraryName = 2131952419;
    public static int library_androidx_cardview_libraryWebsite = 2131952420;
    public static int library_androidx_cardview_licenseId = 2131952421;
    public static int library_androidx_constraint_layout_author = 2131952422;
    public static int library_androidx_constraint_layout_authorWebsite = 2131952423;
    public static int library_androidx_constraint_layout_libraryDescription = 2131952424;
    public static int library_androidx_constraint_layout_libraryName = 2131952425;
    public static int library_androidx_constraint_layout_libraryWebsite = 2131952426;
    public static int library_androidx_constraint_layout_licenseId = 2131952427;
    public static int library_androidx_core_author = 2131952428;
    public static int library_androidx_core_authorWebsite = 2131952429;
    public static int library_androidx_core_libraryDescription = 2131952430;
    public static int library_androidx_core_libraryName = 2131952431;
    public static int library_androidx_core_libraryWebsite = 2131952432;
    public static int library_androidx_core_licenseId = 2131952433;
    public static int library_androidx_core_splashscreen_author = 2131952434;
    public static int library_androidx_core_splashscreen_authorWebsite = 2131952435;
    public static int library_androidx_core_splashscreen_libraryDescription = 2131952436;
    public static int library_androidx_core_splashscreen_libraryName = 2131952437;
    public static int library_androidx_core_splashscreen_libraryWebsite = 2131952438;
    public static int library_androidx_core_splashscreen_licenseId = 2131952439;
    public static int library_androidx_gridlayout_author = 2131952440;
    public static int library_androidx_gridlayout_authorWebsite = 2131952441;
    public static int library_androidx_gridlayout_libraryDescription = 2131952442;
    public static int library_androidx_gridlayout_libraryName = 2131952443;
    public static int library_androidx_gridlayout_libraryWebsite = 2131952444;
    public static int library_androidx_gridlayout_licenseId = 2131952445;
    public static int library_androidx_preference_author = 2131952446;
    public static int library_androidx_preference_authorWebsite = 2131952447;
    public static int library_androidx_preference_libraryDescription = 2131952448;
    public static int library_androidx_preference_libraryName = 2131952449;
    public static int library_androidx_preference_libraryWebsite = 2131952450;
    public static int library_androidx_preference_licenseId = 2131952451;
    public static int library_appintro_author = 2131952452;
    public static int library_appintro_authorWebsite = 2131952453;
    public static int library_appintro_libraryDescription = 2131952454;
    public static int library_appintro_libraryName = 2131952455;
    public static int library_appintro_libraryWebsite = 2131952456;
    public static int library_appintro_licenseId = 2131952457;
    public static int library_balloon_author = 2131952458;
    public static int library_balloon_authorWebsite = 2131952459;
    public static int library_balloon_libraryDescription = 2131952460;
    public static int library_balloon_libraryName = 2131952461;
    public static int library_balloon_libraryWebsite = 2131952462;
    public static int library_balloon_licenseId = 2131952463;
    /**
     * library_balloon_repositoryLink adds a seventh name to the six-name pattern, at 2131952464.
     * Because of it, every later library_ field sits one value further from the start of the block
     * than a pure six-per-library count would give, so positions inside this block cannot be
     * computed by multiplying by six.
     */
    public static int library_balloon_repositoryLink = 2131952464;
    public static int library_boxed_vertical_seekbar_author = 2131952465;
    public static int library_boxed_vertical_seekbar_authorWebsite = 2131952466;
    public static int library_boxed_vertical_seekbar_libraryDescription = 2131952467;
    public static int library_boxed_vertical_seekbar_libraryName = 2131952468;
    public static int library_boxed_vertical_seekbar_libraryWebsite = 2131952469;
    public static int library_boxed_vertical_seekbar_licenseId = 2131952470;
    public static int library_collapsingtoolbarlayout_subtitle_author = 2131952471;
    public static int library_collapsingtoolbarlayout_subtitle_authorWebsite = 2131952472;
    public static int library_collapsingtoolbarlayout_subtitle_libraryDescription = 2131952473;
    public static int library_collapsingtoolbarlayout_subtitle_libraryName = 2131952474;
    public static int library_collapsingtoolbarlayout_subtitle_libraryWebsite = 2131952475;
    public static int library_collapsingtoolbarlayout_subtitle_licenseId = 2131952476;
    public static int library_colorpicker_author = 2131952477;
    public static int library_colorpicker_authorWebsite = 2131952478;
    public static int library_colorpicker_libraryDescription = 2131952479;
    public static int library_colorpicker_libraryName = 2131952480;
    public static int library_colorpicker_libraryWebsite = 2131952481;
    public static int library_colorpicker_licenseId = 2131952482;
    public static int library_commons_collections_author = 2131952483;
    public static int library_commons_collections_authorWebsite = 2131952484;
    public static int library_commons_collections_libraryDescription = 2131952485;
    public static int library_commons_collections_libraryName = 2131952486;
    public static int library_commons_collections_libraryWebsite = 2131952487;
    public static int library_commons_collections_licenseId = 2131952488;
    public static int library_compose_multiplatform_author = 2131952489;
    public static int library_compose_multiplatform_authorWebsite = 2131952490;
    public static int library_compose_multiplatform_libraryDescription = 2131952491;
    public static int library_compose_multiplatform_libraryName = 2131952492;
    public static int library_compose_multiplatform_libraryWebsite = 2131952493;
    public static int library_compose_multiplatform_licenseId = 2131952494;
    public static int library_draggable_treeview_author = 2131952495;
    public static int library_draggable_treeview_authorWebsite = 2131952496;
    public static int library_draggable_treeview_libraryDescription = 2131952497;
    public static int library_draggable_treeview_libraryName = 2131952498;
    public static int library_draggable_treeview_libraryWebsite = 2131952499;
    public static int library_draggable_treeview_licenseId = 2131952500;
    public static int library_filtermenu_author = 2131952501;
    public static int library_filtermenu_authorWebsite = 2131952502;
    public static int library_filtermenu_libraryDescription = 2131952503;
    public static int library_filtermenu_libraryName = 2131952504;
    public static int library_filtermenu_libraryWebsite = 2131952505;
    public static int library_filtermenu_licenseId = 2131952506;
    public static int library_flexbox_author = 2131952507;
    public static int library_flexbox_authorWebsite = 2131952508;
    public static int library_flexbox_libraryDescription = 2131952509;
    public static int library_flexbox_libraryName = 2131952510;
    public static int library_flexbox_libraryWebsite = 2131952511;
    public static int library_flexbox_licenseId = 2131952512;
    /**
     * The library_gson_ group has six names (2131952513 to 2131952518) but not the usual six: it
     * has no authorWebsite and adds repositoryLink. library_indicator_seekbar_ (2131952537 to
     * 2131952542) follows the same shape.
     */
    public static int library_gson_author = 2131952513;
    public static int library_gson_libraryDescription = 2131952514;
    public static int library_gson_libraryName = 2131952515;
    public static int library_gson_libraryWebsite = 2131952516;
    public static int library_gson_licenseId = 2131952517;
    public static int library_gson_repositoryLink = 2131952518;
    public static int library_hiddenapibypass_author = 2131952519;
    public static int library_hiddenapibypass_authorWebsite = 2131952520;
    public static int library_hiddenapibypass_libraryDescription = 2131952521;
    public static int library_hiddenapibypass_libraryName = 2131952522;
    public static int library_hiddenapibypass_libraryWebsite = 2131952523;
    public static int library_hiddenapibypass_licenseId = 2131952524;
    public static int library_icondialog_author = 2131952525;
    public static int library_icondialog_authorWebsite = 2131952526;
    public static int library_icondialog_libraryDescription = 2131952527;
    public static int library_icondialog_libraryName = 2131952528;
    public static int library_icondialog_libraryWebsite = 2131952529;
    public static int library_icondialog_licenseId = 2131952530;
    public static int library_iconpack_default_author = 2131952531;
    public static int library_iconpack_default_authorWebsite = 2131952532;
    public static int library_iconpack_default_libraryDescription = 2131952533;
    public static int library_iconpack_default_libraryName = 2131952534;
    public static int library_iconpack_default_libraryWebsite = 2131952535;
    public static int library_iconpack_default_licenseId = 2131952536;
    public static int library_indicator_seekbar_author = 2131952537;
    public static int library_indicator_seekbar_libraryDescription = 2131952538;
    public static int library_indicator_seekbar_libraryName = 2131952539;
    public static int library_indicator_seekbar_libraryWebsite = 2131952540;
    public static int library_indicator_seekbar_licenseId = 2131952541;
    public static int library_indicator_seekbar_repositoryLink = 2131952542;
    public static int library_kuiver_author = 2131952543;
    public static int library_kuiver_authorWebsite = 2131952544;
    public static int library_kuiver_libraryDescription = 2131952545;
    public static int library_kuiver_libraryName = 2131952546;
    public static int library_kuiver_libraryWebsite = 2131952547;
    public static int library_kuiver_licenseId = 2131952548;
    public static int library_libsu_author = 2131952549;
    public static int library_libsu_authorWebsite = 2131952550;
    public static int library_libsu_libraryDescription = 2131952551;
    public static int library_libsu_libraryName = 2131952552;
    public static int library_libsu_libraryWebsite = 2131952553;
    public static int library_libsu_licenseId = 2131952554;
    public static int library_mmkv_author = 2131952555;
    public static int library_mmkv_authorWebsite = 2131952556;
    public static int library_mmkv_libraryDescription = 2131952557;
    public static int library_mmkv_libraryName = 2131952558;
    public static int library_mmkv_libraryWebsite = 2131952559;
    public static int library_mmkv_licenseId = 2131952560;
    public static int library_mmkv_repositoryLink = 2131952561;
    public static int library_mpandroidchart_author = 2131952562;
    public static int library_mpandroidchart_authorWebsite = 2131952563;
    public static int library_mpandroidchart_libraryDescription = 2131952564;
    public static int library_mpandroidchart_libraryName = 2131952565;
    public static int library_mpandroidchart_libraryWebsite = 2131952566;
    public static int library_mpandroidchart_licenseId = 2131952567;
    public static int library_multislider_author = 2131952568;
    public static int library_multislider_authorWebsite = 2131952569;
    public static int library_multislider_libraryDescription = 2131952570;
    public static int library_multislider_libraryName = 2131952571;
    public static int library_multislider_libraryWebsite = 2131952572;
    public static int library_multislider_licenseId = 2131952573;
    /**
     * library_noun_project_ has only four names, libraryDescription through licenseId, at
     * 2131952574 to 2131952577; it has neither author nor authorWebsite. The group sizes therefore
     * vary from 3 to 7, so each field's position has to be read from the listing itself.
     */
    public static int library_noun_project_libraryDescription = 2131952574;
    public static int library_noun_project_libraryName = 2131952575;
    public static int library_noun_project_libraryWebsite = 2131952576;
    public static int library_noun_project_licenseId = 2131952577;
    public static int library_numberslidingpicker_author = 2131952578;
    public static int library_numberslidingpicker_authorWebsite = 2131952579;
    public static int library_numberslidingpicker_libraryDescription = 2131952580;
    public static int library_numberslidingpicker_libraryName = 2131952581;
    public static int library_numberslidingpicker_libraryWebsite = 2131952582;
    public static int library_numberslidingpicker_licenseId = 2131952583;
    public static int library_paperdb_author = 2131952584;
    public static int library_paperdb_authorWebsite = 2131952585;
    public static int library_paperdb_libraryDescription = 2131952586;
    public static int library_paperdb_libraryName = 2131952587;
    public static int library_paperdb_libraryWebsite = 2131952588;
    public static int library_paperdb_licenseId = 2131952589;
    public static int library_recyclerview_expandable_author = 2131952590;
    public static int library_recyclerview_expandable_authorWebsite = 2131952591;
    public static int library_recyclerview_expandable_libraryDescription = 2131952592;
    public static int library_recyclerview_expandable_libraryName = 2131952593;
    public static int library_recyclerview_expandable_libraryWebsite = 2131952594;
    public static int library_recyclerview_expandable_licenseId = 2131952595;
    public static int library_recyclerview_expandable_repositoryLink = 2131952596;
    public static int library_searchpreference_author = 2131952597;
    public static int library_searchpreference_authorWebsite = 2131952598;
    public static int library_searchpreference_libraryDescription = 2131952599;
    public static int library_searchpreference_libraryName = 2131952600;
    public static int library_searchpreference_libraryWebsite = 2131952601;
    public static int library_searchpreference_licenseId = 2131952602;
    public static int library_searchpreference_repositoryLink = 2131952603;
    public static int library_shizuku_author = 2131952604;
    public static int library_shizuku_authorWebsite = 2131952605;
    public static int library_shizuku_libraryDescription = 2131952606;
    public static int library_shizuku_libraryName = 2131952607;
    public static int library_shizuku_libraryWebsite = 2131952608;
    public static int library_shizuku_licenseId = 2131952609;
    /**
     * library_zapsplat_ closes the library_ block with three names, libraryDescription,
     * libraryName and libraryWebsite, at 2131952610 to 2131952612. It has no licenseId, so a
     * reader looking up that suffix for every library finds no field here.
     */
    public static int library_zapsplat_libraryDescription = 2131952610;
    public static int library_zapsplat_libraryName = 2131952611;
    public static int library_zapsplat_libraryWebsite = 2131952612;
    /**
     * Twenty-eight license_ fields take 2131952613 to 2131952640: seven licenses, each with
     * licenseDescription, licenseName, licenseShortDescription and licenseWebsite in that order.
     * Within one license, a value minus the license's first value gives 0 to 3 for those four
     * suffixes.
     */
    public static int license_Apache_2_0_licenseDescription = 2131952613;
    public static int license_Apache_2_0_licenseName = 2131952614;
    public static int license_Apache_2_0_licenseShortDescription = 2131952615;
    public static int license_Apache_2_0_licenseWebsite = 2131952616;
    public static int license_bsd_2_licenseDescription = 2131952617;
    public static int license_bsd_2_licenseName = 2131952618;
    public static int license_bsd_2_licenseShortDescription = 2131952619;
    public static int license_bsd_2_licenseWebsite = 2131952620;
    public static int license_bsd_3_licenseDescription = 2131952621;
    public static int license_bsd_3_licenseName = 2131952622;
    public static int license_bsd_3_licenseShortDescription = 2131952623;
    public static int license_bsd_3_licenseWebsite = 2131952624;
    public static int license_cc0_10_licenseDescription = 2131952625;
    public static int license_cc0_10_licenseName = 2131952626;
    public static int license_cc0_10_licenseShortDescription = 2131952627;
    public static int license_cc0_10_licenseWebsite = 2131952628;
    public static int license_cc30_licenseDescription = 2131952629;
    public static int license_cc30_licenseName = 2131952630;
    public static int license_cc30_licenseShortDescription = 2131952631;
    public static int license_cc30_licenseWebsite = 2131952632;
    public static int license_lgpl_3_0_licenseDescription = 2131952633;
    public static int license_lgpl_3_0_licenseName = 2131952634;
    public static int license_lgpl_3_0_licenseShortDescription = 2131952635;
    public static int license_lgpl_3_0_licenseWebsite = 2131952636;
    public static int license_mit_licenseDescription = 2131952637;
    public static int license_mit_licenseName = 2131952638;
    public static int license_mit_licenseShortDescription = 2131952639;
    public static int license_mit_licenseWebsite = 2131952640;
    public static int light_mode = 2131952641;
    public static int line = 2131952642;
    public static int link_adb_xda = 2131952643;
    public static int link_adb_xda_url = 2131952644;
    public static int loading_icons = 2131952645;
    public static int lock_screen = 2131952646;
    /**
     * Nine log_ fields occupy 2131952647 to 2131952655. log_disable_summary and log_disable_title
     * precede log_disabled because "disable_" sorts before "disabled", and log_summary and
     * log_title end the run.
     */
    public static int log_disable_summary = 2131952647;
    public static int log_disable_title = 2131952648;
    public static int log_disabled = 2131952649;
    public static int log_enabled = 2131952650;
    public static int log_file_is_empty = 2131952651;
    public static int log_reset_summary = 2131952652;
    public static int log_reset_title = 2131952653;
    public static int log_summary = 2131952654;
    public static int log_title = 2131952655;
    public static int long_click = 2131952656;
    public static int long_click_state_color_title = 2131952657;
    public static int long_click_to_modify = 2131952658;
    public static int long_click_waiting_time_summary = 2131952659;
    public static int long_click_waiting_time_title = 2131952660;
    /**
     * The nineteen m3_ fields take 2131952661 to 2131952679. They precede main_menu because the
     * digit "3" (51) sorts below the letter "a" (97), which is also why all names with a digit
     * after their first letter come before purely alphabetic names with the same first letter.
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
    public static int main_menu = 2131952680;
    public static int main_screen = 2131952681;
    public static int manage_actions_summary = 2131952682;
    public static int manage_actions_title = 2131952683;
    public static int manage_custom_action_backup_summary = 2131952684;
    public static int manage_custom_action_backup_title = 2131952685;
    public static int manage_custom_actions = 2131952686;
    public static int manage_subscription = 2131952687;
    public static int manage_subscription_cancelled = 2131952688;
    /**
     * Twenty-seven material_ fields fill 2131952689 to 2131952715, split into clock, hour, minute,
     * motion_easing, slider and timepicker groups. material_hour_24h_suffix precedes
     * material_hour_selection because the digit "2" sorts below "s".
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
    /**
     * max_api is 2131952716, min_api 2131952758 and min_max_api 2131952759. The last two are
     * adjacent because "min_a" sorts just before "min_m", while max_api sits 42 values lower with
     * the media_ and menu_ names in between.
     */
    public static int max_api = 2131952716;
    public static int max_time_between_action_and_subaction_summary = 2131952717;
    public static int max_time_between_action_and_subaction_title = 2131952718;
    /**
     * Seven media fields take 2131952719 to 2131952725: media_actions, next, pause, play,
     * play_pause, previous, sound. media_play precedes media_play_pause as its strict prefix, and
     * both precede media_previous because "pl" sorts before "pr".
     */
    public static int media_actions = 2131952719;
    public static int media_next = 2131952720;
    public static int media_pause = 2131952721;
    public static int media_play = 2131952722;
    public static int media_play_pause = 2131952723;
    public static int media_previous = 2131952724;
    public static int media_sound = 2131952725;
    /**
     * The menu_ names run from 2131952726 to 2131952757, 32 fields.
     * menu_edge_menus_reference_title sits before menu_edges_preference_summary because "edge_"
     * sorts before "edges" at the underscore, even though the words after them differ.
     */
    public static int menu_action_selection_app_subtitle = 2131952726;
    public static int menu_action_selection_app_title = 2131952727;
    public static int menu_action_selection_name = 2131952728;
    public static int menu_actions = 2131952729;
    public static int menu_actions_summary = 2131952730;
    public static int menu_actions_title = 2131952731;
    public static int menu_debug = 2131952732;
    public static int menu_edge_menus_preference_summary = 2131952733;
    public static int menu_edge_menus_reference_title = 2131952734;
    public static int menu_edges_preference_summary = 2131952735;
    public static int menu_edges_preference_title = 2131952736;
    public static int menu_glowing_halo_effect_color_summary = 2131952737;
    public static int menu_glowing_halo_effect_color_title = 2131952738;
    public static int menu_glowing_halo_effect_strength_summary = 2131952739;
    public static int menu_glowing_halo_effect_strength_title = 2131952740;
    public static int menu_log = 2131952741;
    public static int menu_long_press_behaviour = 2131952742;
    public static int menu_options = 2131952743;
    public static int menu_settings = 2131952744;
    public static int menu_short_press_behaviour = 2131952745;
    public static int menu_summary = 2131952746;
    public static int menu_ui_appearance_summary = 2131952747;
    public static int menu_ui_appearance_title = 2131952748;
    public static int menu_ui_behaviour_summary = 2131952749;
    public static int menu_ui_behaviour_title = 2131952750;
    public static int menu_ui_preference_summary = 2131952751;
    public static int menu_ui_preference_title = 2131952752;
    public static int menu_ui_template_summary = 2131952753;
    public static int menu_ui_template_title = 2131952754;
    /**
     * menu_x_bottom, menu_x_left and menu_x_right take 2131952755 to 2131952757, alphabetical by
     * side. The same three-way order (bottom, left, right) appears in the trigger_*_status_
     * groups, though their values lie far apart.
     */
    public static int menu_x_bottom = 2131952755;
    public static int menu_x_left = 2131952756;
    public static int menu_x_right = 2131952757;
    public static int min_api = 2131952758;
    public static int min_max_api = 2131952759;
    /**
     * Twenty-six misc_ fields occupy 2131952760 to 2131952785. The bare misc is a strict prefix of
     * all of them and leads; misc_tile and misc_tile_summary precede misc_tile_title, and
     * misc_triggers_subtitle ends the run.
     */
    public static int misc = 2131952760;
    public static int misc_backup_subtitle = 2131952761;
    public static int misc_backup_summary = 2131952762;
    public static int misc_backup_title = 2131952763;
    public static int misc_blacklist_subtitle = 2131952764;
    public static int misc_blacklist_summary = 2131952765;
    public static int misc_blacklist_title = 2131952766;
    public static int misc_keyboard = 2131952767;
    public static int misc_keyboard_subtitle = 2131952768;
    public static int misc_keyboard_summary = 2131952769;
    public static int misc_keyboard_title = 2131952770;
    public static int misc_presets = 2131952771;
    public static int misc_presets_subtitle = 2131952772;
    public static int misc_presets_summary = 2131952773;
    public static int misc_presets_title = 2131952774;
    public static int misc_rotation = 2131952775;
    public static int misc_rotation_summary = 2131952776;
    public static int misc_rotation_title = 2131952777;
    public static int misc_shortcut_summary = 2131952778;
    public static int misc_shortcut_tile = 2131952779;
    public static int misc_sound_and_vibration_title = 2131952780;
    public static int misc_summary = 2131952781;
    public static int misc_tile = 2131952782;
    public static int misc_tile_summary = 2131952783;
    public static int misc_tile_title = 2131952784;
    public static int misc_triggers_subtitle = 2131952785;
    /**
     * mode_night_auto, mode_night_off and mode_night_on take 2131952786 to 2131952788. As with the
     * other off/on pairs, "off" precedes "on" because "f" sorts below "n", so the higher value
     * falls to on only by spelling.
     */
    public static int mode_night_auto = 2131952786;
    public static int mode_night_off = 2131952787;
    public static int mode_night_on = 2131952788;
    public static int move_cursor_end = 2131952789;
    public static int move_cursor_start = 2131952790;
    /**
     * The mtrl_ block holds 72 fields, 2131952791 through 2131952862. Button, checkbox, chip,
     * badge-number, picker, switch and timepicker groups follow one another alphabetically, and
     * the picker group alone covers 43 of them.
     */
    public static int mtrl_badge_numberless_content_description = 2131952791;
    public static int mtrl_button_collapsed_content_description = 2131952792;
    public static int mtrl_button_expanded_content_description = 2131952793;
    public static int mtrl_button_overflow_icon_content_description = 2131952794;
    public static int mtrl_button_snackbar_close_content_description = 2131952795;
    /**
     * Eight mtrl_checkbox_button_ fields, 2131952796 to 2131952803, cover icon_path_* and path_*
     * names. The four icon_path_ names precede the four path_ names because "i" sorts below "p",
     * and the three mtrl_checkbox_state_description_ fields follow at 2131952804 to 2131952806.
     */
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
    /**
     * Forty-three mtrl_picker_ fields take 2131952810 to 2131952852, from
     * mtrl_picker_a11y_next_month to mtrl_picker_toggle_to_year_selection. Names with digits, such
     * as a11y, sort with the digits below letters, which puts the a11y pair first.
     */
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
    /**
     * The eight mtrl_switch_ fields, 2131952853 to 2131952860, list six thumb names before two
     * track names because "th" sorts before "tr". mtrl_switch_track_decoration_path precedes
     * mtrl_switch_track_path because "d" sorts below "p".
     */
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
    public static int music_player_application = 2131952863;
    /**
     * must_be_between_0_and_100 (2131952864) precedes must_be_between_1_and_100 (2131952865)
     * because "0" sorts below "1". The numbers inside the names are only characters here and set
     * no bounds in this class.
     */
    public static int must_be_between_0_and_100 = 2131952864;
    public static int must_be_between_1_and_100 = 2131952865;
    public static int nav_rail_collapsed_a11y_label = 2131952866;
    public static int nav_rail_expanded_a11y_label = 2131952867;
    public static int navbar_hide_ok_with_notification = 2131952868;
    public static int navbar_hide_ok_without_notification = 2131952869;
    public static int navigate_up = 2131952870;
    public static int navigation_bar_hide = 2131952871;
    public static int navigation_bar_show = 2131952872;
    public static int navigation_bar_state_summary_off = 2131952873;
    public static int navigation_bar_state_summary_on = 2131952874;
    public static int navigation_bar_state_title = 2131952875;
    public static int navigation_bar_subtitle = 2131952876;
    public static int navigation_bar_summary = 2131952877;
    public static int navigation_bar_title = 2131952878;
    public static int navigation_bar_toggle = 2131952879;
    public static int navigation_menu = 2131952880;
    public static int next = 2131952881;
    public static int next_step = 2131952882;
    public static int no_action_could_be_found_for_the_current_screen = 2131952883;
    public static int no_action_found_in_file_x = 2131952884;
    public static int no_action_found_in_the_file = 2131952885;
    public static int no_activity_can_handle_picking_a_file = 2131952886;
    public static int no_activity_can_handle_this_action = 2131952887;
    public static int no_clickable_elements_have_been_detected_in_the_current_screen = 2131952888;
    public static int no_custom_action_currently_registered = 2131952889;
    public static int no_data_available = 2131952890;
    public static int no_description_available = 2131952891;
    public static int no_destination_selected = 2131952892;
    public static int no_events_could_be_recorded = 2131952893;
    public static int no_events_could_be_recorded_please_try_again = 2131952894;
    public static int no_events_could_be_recorded_select_current_application = 2131952895;
    public static int no_files_currently_available = 2131952896;
    public static int no_permission = 2131952897;
    public static int no_recent_data = 2131952898;
    public static int no_results_for_current_filter = 2131952899;
    public static int no_source_selected = 2131952900;
    public static int no_text_found_at_the_selected_location = 2131952901;
    public static int no_text_screen = 2131952902;
    public static int no_title_screen = 2131952903;
    public static int none = 2131952904;
    public static int not_selected = 2131952905;
    public static int not_set = 2131952906;
    public static int nothing = 2131952907;
    public static int notification_policy_permission = 2131952908;
    public static int notification_policy_permission_not_allowed = 2131952909;
    public static int notification_settings = 2131952910;
    public static int notifications_pane_settings = 2131952911;
    public static int notifications_pane_summary_off = 2131952912;
    public static int notifications_pane_summary_on = 2131952913;
    public static int notifications_pane_title = 2131952914;
    /**
     * number_1 through number_5 take 2131952915 to 2131952919. Because every digit here is single,
     * alphabetical and numeric order agree, so number_1 plus k equals number_(1+k) for k from 0 to
     * 4 in this listing; a two-digit name would break that agreement.
     */
    public static int number_1 = 2131952915;
    public static int number_2 = 2131952916;
    public static int number_3 = 2131952917;
    public static int number_4 = 2131952918;
    public static int number_5 = 2131952919;
    public static int observed = 2131952920;
    public static int observed_percentage = 2131952921;
    public static int ok_permission_granted = 2131952922;
    public static int on_the_bottom = 2131952923;
    public static int on_the_left = 2131952924;
    public static int on_the_right = 2131952925;
    public static int open = 2131952926;
    public static int open_browser = 2131952927;
    public static int open_drawer = 2131952928;
    public static int open_notifications = 2131952929;
    public static int open_quick_settings = 2131952930;
    public static int open_the_brightness_settings = 2131952931;
    public static int open_the_system_brightness_panel = 2131952932;
    public static int optional_permissions_summary = 2131952933;
    public static int optional_permissions_title = 2131952934;
    public static int origin_point_title = 2131952935;
    public static int password_toggle_content_description = 2131952936;
    public static int paste_left_menu_to_right = 2131952937;
    public static int paste_right_menu_to_left = 2131952938;
    public static int path_password_eye = 2131952939;
    public static int path_password_eye_mask_strike_through = 2131952940;
    public static int path_password_eye_mask_visible = 2131952941;
    public static int path_password_strike_through = 2131952942;
    public static int permission_changed_settings_is_required = 2131952943;
    public static int permission_granted = 2131952944;
    public static int permission_not_granted = 2131952945;
    public static int permissions_subtitle = 2131952946;
    public static int permissions_summary = 2131952947;
    public static int permissions_title = 2131952948;
    public static int persian_iran = 2131952949;
    public static int persistent_notification_summary = 2131952950;
    public static int persistent_notification_title = 2131952951;
    public static int pie = 2131952952;
    public static int pie_advanced_settings_size_summary = 2131952953;
    public static int pie_animation = 2131952954;
    public static int pie_appearance = 2131952955;
    public static int pie_menu_color_title = 2131952956;
    public static int pie_menu_inner_radius_summary = 2131952957;
    public static int pie_menu_inner_radius_title = 2131952958;
    public static int pie_menu_outer_radius_summary = 2131952959;
    public static int pie_menu_outer_radius_title = 2131952960;
    public static int pie_settings = 2131952961;
    public static int pie_settings_behaviour_subtitle = 2131952962;
    public static int pie_settings_size_subtitle = 2131952963;
    public static int pie_shortcut_image = 2131952964;
    public static int pin_shortcut_not_supported = 2131952965;
    public static int play_store = 2131952966;
    public static int playstore = 2131952967;
    public static int please_activate_at_least_one_area = 2131952968;
    public static int please_choose_a_layout = 2131952969;
    public static int please_click_here_to_activate_it = 2131952970;
    public static int please_consider_purchasing_the_pro_version = 2131952971;
    public static int please_enable_app_before_continuing = 2131952972;
    public static int please_rate = 2131952973;
    public static int please_wait = 2131952974;
    public static int points_recorded = 2131952975;
    public static int polish = 2131952976;
    public static int portuguese = 2131952977;
    /**
     * Ten position_ fields occupy 2131952978 to 2131952987, sorted by their first word after the
     * prefix: bottom, center, follow, left, right, top. Within one word, such as top, the second
     * word (center, left, right) decides the order.
     */
    public static int position_bottom_center_horizontal = 2131952978;
    public static int position_bottom_left = 2131952979;
    public static int position_center_horizontal_vertical = 2131952980;
    public static int position_follow_touch = 2131952981;
    public static int position_left_center_vertical = 2131952982;
    public static int position_right_bottom = 2131952983;
    public static int position_right_center_vertical = 2131952984;
    public static int position_top_center_horizontal = 2131952985;
    public static int position_top_left = 2131952986;
    public static int position_top_right = 2131952987;
    public static int post_notification_permission = 2131952988;
    public static int power_off_dialog = 2131952989;
    public static int poweramp = 2131952990;
    /**
     * pref_badge_summary_none (2131952991) comes before preference_copied (2131952992),
     * preferences (2131952993) and the prefs_ names (2131952994 to 2131953001). "pref_" sorts
     * first at the underscore, "prefe" next, and "prefs" last because "e" sorts below "s".
     */
    public static int pref_badge_summary_none = 2131952991;
    public static int preference_copied = 2131952992;
    public static int preferences = 2131952993;
    public static int prefs_actual_language_title = 2131952994;
    public static int prefs_block_physical_buttons_explanation = 2131952995;
    public static int prefs_block_physical_buttons_title = 2131952996;
    public static int prefs_language_title = 2131952997;
    public static int prefs_secure_permission_explanation = 2131952998;
    public static int prefs_secure_permission_explanation_v30 = 2131952999;
    public static int prefs_themes_category_title = 2131953000;
    public static int prefs_themes_item_actual_title = 2131953001;
    /**
     * Eight preset-related fields take 2131953002 to 2131953009: three preset_curve_ and
     * preset_pie_ summary/title pairs, then preset_summary, then presets. presets follows
     * preset_summary because "preset_" sorts before "presets" at the underscore.
     */
    public static int preset_curve_left_right_summary = 2131953002;
    public static int preset_curve_left_right_title = 2131953003;
    public static int preset_curve_left_right_wave_bottom_summary = 2131953004;
    public static int preset_curve_left_right_wave_bottom_title = 2131953005;
    public static int preset_pie_left_right_summary = 2131953006;
    public static int preset_pie_left_right_title = 2131953007;
    public static int preset_summary = 2131953008;
    public static int presets = 2131953009;
    /**
     * previous_app (2131953010) leads previous_app_native, previous_app_root and the third variant
     * (2131953011 to 2131953013). The variants follow the same alphabetical spread as
     * recent_apps_native and recent_apps_root at 2131953044 and 2131953045.
     */
    public static int previous_app = 2131953010;
    public static int previous_app_native = 2131953011;
    public static int previous_app_root = 2131953012;
    public static int previous_app_shizuku = 2131953013;
    public static int privacy_description = 2131953014;
    public static int privacy_policy = 2131953015;
    public static int pro_hint_button = 2131953016;
    public static int pro_hint_text = 2131953017;
    public static int pro_hint_title = 2131953018;
    public static int pro_version = 2131953019;
    public static int progress_bar_color_and_transparency_summary = 2131953020;
    public static int progress_bar_color_and_transparency_title = 2131953021;
    public static int purchase_pro_advantage = 2131953022;
    public static int purchase_pro_advantage_list = 2131953023;
    public static int purchase_pro_done_summary = 2131953024;
    /**
     * Nine question_ fields take 2131953025 to 2131953033 and nine response_ fields take
     * 2131953093 to 2131953101, with the same endings in the same order. So each response value
     * equals its question value plus 68 in this listing, for example 2131953025 + 68 = 2131953093.
     */
    public static int question_accessibility_disabled = 2131953025;
    public static int question_accessibility_lag = 2131953026;
    public static int question_action_app_launch_is_not_working = 2131953027;
    public static int question_app_limited_android_version_prior_nougat = 2131953028;
    public static int question_constant_notification = 2131953029;
    public static int question_could_not_find_answers_to_my_questions = 2131953030;
    public static int question_cursor_not_working = 2131953031;
    public static int question_custom_actions_stopped_working_app_update = 2131953032;
    public static int question_custom_actions_stopped_working_language_swap = 2131953033;
    public static int quick_back_button = 2131953034;
    public static int quit = 2131953035;
    public static int range_end = 2131953036;
    public static int range_start = 2131953037;
    public static int reachability_window = 2131953038;
    /**
     * recent_apps at 2131953039 opens sixteen recent_apps names that end at 2131953054, followed
     * by recents_apps_position_title at 2131953055. The four recents_apps_ fields come after every
     * recent_apps_ field because "recent_" sorts before "recents" at the underscore.
     */
    public static int recent_apps = 2131953039;
    public static int recent_apps_actions_summary = 2131953040;
    public static int recent_apps_actions_title = 2131953041;
    public static int recent_apps_define_actions_summary = 2131953042;
    public static int recent_apps_define_actions_title = 2131953043;
    public static int recent_apps_native = 2131953044;
    public static int recent_apps_root = 2131953045;
    public static int recent_apps_shizuku = 2131953046;
    public static int recent_apps_size_appearance_summary = 2131953047;
    public static int recent_apps_size_appearance_title = 2131953048;
    public static int recent_apps_subtitle = 2131953049;
    public static int recent_apps_summary = 2131953050;
    public static int recent_apps_title = 2131953051;
    public static int recents_apps_click_action_title = 2131953052;
    public static int recents_apps_double_click_action_title = 2131953053;
    public static int recents_apps_long_click_action_title = 2131953054;
    public static int recents_apps_position_title = 2131953055;
    public static int record_action_1 = 2131953056;
    public static int record_action_2 = 2131953057;
    public static int record_action_3 = 2131953058;
    public static int record_an_action_click_on_item = 2131953059;
    public static int record_touch_action = 2131953060;
    public static int recreate_db = 2131953061;
    public static int rectangle = 2131953062;
    public static int rectangle_with_round_corners = 2131953063;
    /**
     * Eight recurring_ fields occupy 2131953064 to 2131953071: bronze_price, gold_price,
     * price_format, silver_price, three status_ fields, and tip_desc. The three tier prices are
     * not grouped together by tier; price_format sits between gold and silver only by spelling.
     */
    public static int recurring_bronze_price = 2131953064;
    public static int recurring_gold_price = 2131953065;
    public static int recurring_price_format = 2131953066;
    public static int recurring_silver_price = 2131953067;
    public static int recurring_status_active = 2131953068;
    public static int recurring_status_cancelled = 2131953069;
    public static int recurring_status_none = 2131953070;
    public static int recurring_tip_desc = 2131953071;
    public static int refresh_apps_title = 2131953072;
    public static int release = 2131953073;
    public static int release_friction_summary = 2131953074;
    public static int release_friction_title = 2131953075;
    public static int release_tension_summary = 2131953076;
    public static int release_tension_title = 2131953077;
    public static int remove = 2131953078;
    /**
     * Five remove_ names follow the bare remove at 2131953078.
     * remove_all_apps_from_recent_apps_root precedes remove_and_kill because "all" sorts before
     * "and" at the second "l" against "n", and remove_current_app_ names come after both.
     */
    public static int remove_all_apps_from_recent_apps_root = 2131953079;
    public static int remove_all_apps_from_recent_apps_shizuku = 2131953080;
    public static int remove_and_kill = 2131953081;
    public static int remove_current_app_from_recent_apps_root = 2131953082;
    public static int remove_current_app_from_recent_apps_shizuku = 2131953083;
    public static int reorganise_triggers = 2131953084;
    public static int required_permission = 2131953085;
    public static int required_permissions = 2131953086;
    public static int reserve_at_least_x_percent = 2131953087;
    public static int reset = 2131953088;
    public static int reset_button = 2131953089;
    public static int reset_calibration = 2131953090;
    public static int resource_name = 2131953091;
    public static int resource_name_x = 2131953092;
    /**
     * The response_ run mirrors the question_ run at a fixed gap of 68; if a name is added to one
     * run but not the other, that gap stops holding for the names after it, so code that pairs
     * them should go by name.
     */
    public static int response_accessibility_disabled = 2131953093;
    public static int response_accessibility_lag = 2131953094;
    public static int response_action_app_launch_is_not_working = 2131953095;
    public static int response_app_limited_android_version_prior_nougat = 2131953096;
    public static int response_constant_notification = 2131953097;
    public static int response_could_not_find_answers_to_my_questions = 2131953098;
    public static int response_cursor_not_working = 2131953099;
    public static int response_custom_actions_stopped_working_app_update = 2131953100;
    public static int response_custom_actions_stopped_working_language_swap = 2131953101;
    public static int restore = 2131953102;
    public static int restore_original_icon = 2131953103;
    public static int resume = 2131953104;
    public static int retry = 2131953105;
    public static int revoke_permission_manually = 2131953106;
    public static int revoke_permission_with_adb = 2131953107;
    public static int revoke_permission_with_root = 2131953108;
    public static int revoke_permission_with_shizuku = 2131953109;
    public static int revoke_permission_with_write_secure_settings = 2131953110;
    /**
     * right at 2131953111 opens a side group built exactly like left's: right_menu_0_title to
     * right_menu_3_title at 2131953112 to 2131953115, right_side and right_side_subtitle, then
     * right_sub_menu_0_title to right_sub_menu_3_title at 2131953118 to 2131953121. Each right
     * value equals its left counterpart plus 725.
     */
    public static int right = 2131953111;
    public static int right_menu_0_title = 2131953112;
    public static int right_menu_1_title = 2131953113;
    public static int right_menu_2_title = 2131953114;
    public static int right_menu_3_title = 2131953115;
    public static int right_side = 2131953116;
    public static int right_side_subtitle = 2131953117;
    public static int right_sub_menu_0_title = 2131953118;
    public static int right_sub_menu_1_title = 2131953119;
    public static int right_sub_menu_2_title = 2131953120;
    public static int right_sub_menu_3_title = 2131953121;
    public static int root_access_has_not_been_granted = 2131953122;
    public static int root_permission = 2131953123;
    public static int root_permission_explanation = 2131953124;
    public static int root_permission_or_system_write_permission = 2131953125;
    public static int root_rights_fail = 2131953126;
    public static int root_shizuku_or_write_secure_settings_permission = 2131953127;
    public static int root_shizuku_or_write_secure_settings_permission_not_allowed = 2131953128;
    public static int root_version = 2131953129;
    public static int rows_recent_apps_title = 2131953130;
    public static int russian = 2131953131;
    public static int save = 2131953132;
    public static int screen_center = 2131953133;
    /**
     * screen_rotation_0, _180, _270 and _90 take 2131953134 to 2131953137 in that order, because
     * sorting compares characters and "9" sorts above "2". Their values therefore follow neither
     * the numbers in the names nor their size; _90 holds the largest value.
     */
    public static int screen_rotation_0 = 2131953134;
    public static int screen_rotation_180 = 2131953135;
    public static int screen_rotation_270 = 2131953136;
    public static int screen_rotation_90 = 2131953137;
    public static int screen_text_edit = 2131953138;
    public static int screen_title = 2131953139;
    public static int screen_title_edit = 2131953140;
    public static int screen_title_x = 2131953141;
    public static int scroll_backward = 2131953142;
    public static int scroll_forward = 2131953143;
    public static int search = 2131953144;
    public static int search_menu_title = 2131953145;
    public static int searchbar_scrolling_view_behavior = 2131953146;
    /**
     * Six searchpreference_ fields, 2131953147 to 2131953152, sort by their last word: clear,
     * clear_history, history_entry, more, no_results, search. searchpreference_clear leads
     * searchpreference_clear_history as its strict prefix.
     */
    public static int searchpreference_clear = 2131953147;
    public static int searchpreference_clear_history = 2131953148;
    public static int searchpreference_history_entry = 2131953149;
    public static int searchpreference_more = 2131953150;
    public static int searchpreference_no_results = 2131953151;
    public static int searchpreference_search = 2131953152;
    public static int searchview_clear_text_content_description = 2131953153;
    public static int searchview_navigation_content_description = 2131953154;
    public static int secondary_action_category_title = 2131953155;
    public static int secondary_action_distance_summary = 2131953156;
    public static int secondary_action_distance_title = 2131953157;
    public static int secondary_action_waiting_time_summary = 2131953158;
    public static int secondary_action_waiting_time_title = 2131953159;
    public static int section_badges = 2131953160;
    public static int section_info = 2131953161;
    public static int section_recurring_tip = 2131953162;
    public static int section_tip = 2131953163;
    public static int secure_settings_title = 2131953164;
    /**
     * Six seekbar_ fields take 2131953165 to 2131953170: bottom, center, left, right, top, value.
     * The five positional names sort alphabetically, not by location, so adjacent values imply
     * nothing about adjacent positions.
     */
    public static int seekbar_bottom = 2131953165;
    public static int seekbar_center = 2131953166;
    public static int seekbar_left = 2131953167;
    public static int seekbar_right = 2131953168;
    public static int seekbar_top = 2131953169;
    public static int seekbar_value = 2131953170;
    public static int select_action_below = 2131953171;
    public static int select_action_below_or_record_touch_action = 2131953172;
    public static int select_an_icon = 2131953173;
    public static int select_input_method = 2131953174;
    public static int select_one_of_x_actions_below = 2131953175;
    public static int select_one_of_x_actions_below_or_record_touch_action = 2131953176;
    public static int selected = 2131953177;
    public static int selected_menu = 2131953178;
    public static int send_log_body = 2131953179;
    public static int send_log_notification = 2131953180;
    public static int send_log_summary = 2131953181;
    public static int send_log_title = 2131953182;
    public static int send_mail = 2131953183;
    /**
     * Five service_ fields occupy 2131953184 to 2131953188. service_activated_pending precedes
     * service_disabled and service_enabled, and service_hidden precedes service_hidden_pending as
     * its strict prefix.
     */
    public static int service_activated_pending = 2131953184;
    public static int service_disabled = 2131953185;
    public static int service_enabled = 2131953186;
    public static int service_hidden = 2131953187;
    public static int service_hidden_pending = 2131953188;
    public static int settings = 2131953189;
    public static int setup_adb_manually = 2131953190;
    public static int shizuku_cannot_be_reached = 2131953191;
    public static int shizuku_is_not_enabled = 2131953192;
    public static int shizuku_is_not_installed = 2131953193;
    public static int shizuku_isn_t_ready_yet_please_try_again = 2131953194;
    public static int shizuku_permission = 2131953195;
    public static int shizuku_permission_denied = 2131953196;
    public static int shizuku_permission_explanation = 2131953197;
    public static int shizuku_permission_missing = 2131953198;
    public static int shizuku_service_stopped = 2131953199;
    public static int shizuku_service_stopped_description = 2131953200;
    public static int shizuku_version = 2131953201;
    public static int shizukus_malfunction = 2131953202;
    public static int shizukus_malfunction_long_text = 2131953203;
    public static int shizukus_malfunction_summary = 2131953204;
    /**
     * Twelve shortcut_ names fill 2131953205 to 2131953216, with the five shortcut_picker_ fields
     * in the middle. shortcut_tile (2131953215) precedes shortcuts (2131953216) because
     * "shortcut_" sorts before "shortcuts" at the underscore.
     */
    public static int shortcut_blocked_app_opened = 2131953205;
    public static int shortcut_cursor_left_short = 2131953206;
    public static int shortcut_cursor_right_short = 2131953207;
    public static int shortcut_picker_blocked_by_android_hidden = 2131953208;
    public static int shortcut_picker_launcher_only_hidden = 2131953209;
    public static int shortcut_picker_pin_only_hidden = 2131953210;
    public static int shortcut_picker_returned_nothing = 2131953211;
    public static int shortcut_picker_unusable_hidden = 2131953212;
    public static int shortcut_start_short = 2131953213;
    public static int shortcut_stop_short = 2131953214;
    public static int shortcut_tile = 2131953215;
    public static int shortcuts = 2131953216;
    public static int show_current_app_in_recent_apps_summary = 2131953217;
    public static int show_current_app_in_recent_apps_title = 2131953218;
    public static int show_cursor_left = 2131953219;
    public static int show_cursor_right = 2131953220;
    public static int show_keyboard_options_summary = 2131953221;
    public static int show_keyboard_options_title = 2131953222;
    public static int show_navbar_for_blacklisted_apps_summary = 2131953223;
    public static int show_navbar_for_blacklisted_apps_title = 2131953224;
    public static int show_navbar_keyboard_summary = 2131953225;
    public static int show_navbar_keyboard_title = 2131953226;
    public static int show_unselected_waves_summary = 2131953227;
    public static int show_unselected_waves_title = 2131953228;
    public static int side_sheet_accessibility_pane_title = 2131953229;
    public static int side_sheet_behavior = 2131953230;
    /**
     * simple_click (2131953231), size (2131953232) and four size_preset fields follow.
     * size_preset_big, _normal and _small (2131953233 to 2131953235) are alphabetical, then
     * size_presets_title, so the value order does not follow the sizes the words describe.
     */
    public static int simple_click = 2131953231;
    public static int size = 2131953232;
    public static int size_preset_big = 2131953233;
    public static int size_preset_normal = 2131953234;
    public static int size_preset_small = 2131953235;
    public static int size_presets_title = 2131953236;
    /**
     * Fourteen slider_ fields take 2131953237 to 2131953250 as seven pairs or singles: background,
     * close, color, icon, interaction_delay, label, orientation and position. The background and
     * color groups are separate names even though both end with color_and_transparency.
     */
    public static int slider_background_color_and_transparency_summary = 2131953237;
    public static int slider_background_color_and_transparency_title = 2131953238;
    public static int slider_close_summary = 2131953239;
    public static int slider_close_title = 2131953240;
    public static int slider_color_and_transparency_summary = 2131953241;
    public static int slider_color_and_transparency_title = 2131953242;
    public static int slider_icon_color_and_transparency_summary = 2131953243;
    public static int slider_icon_color_and_transparency_title = 2131953244;
    public static int slider_interaction_delay_summary = 2131953245;
    public static int slider_interaction_delay_title = 2131953246;
    public static int slider_label_summary = 2131953247;
    public static int slider_label_title = 2131953248;
    public static int slider_orientation_title = 2131953249;
    public static int slider_position_title = 2131953250;
    public static int snackbar_pane_title = 2131953251;
    public static int sorry_app_crashed = 2131953252;
    public static int sorry_app_crashed_you_can_help = 2131953253;
    public static int sorry_impossible_to_operate_in_this_environment = 2131953254;
    public static int sorry_shortcut_blocked_by_android = 2131953255;
    public static int sorry_shortcut_launcher_only = 2131953256;
    public static int sorry_shortcut_unavailable = 2131953257;
    public static int sorry_something_seems_to_have_been_tampered_with = 2131953258;
    public static int sorry_this_permission_is_required = 2131953259;
    /**
     * sound at 2131953260 is followed by twelve sound_and_vibration_ fields, 2131953261 to
     * 2131953272: four groups (cursor, menu, recent_apps, trigger) of subtitle, summary and title.
     * A value minus 2131953261, divided by 3, gives the group index 0 to 3 in this listing.
     */
    public static int sound = 2131953260;
    public static int sound_and_vibration_cursor_subtitle = 2131953261;
    public static int sound_and_vibration_cursor_summary = 2131953262;
    public static int sound_and_vibration_cursor_title = 2131953263;
    public static int sound_and_vibration_menu_subtitle = 2131953264;
    public static int sound_and_vibration_menu_summary = 2131953265;
    public static int sound_and_vibration_menu_title = 2131953266;
    public static int sound_and_vibration_recent_apps_subtitle = 2131953267;
    public static int sound_and_vibration_recent_apps_summary = 2131953268;
    public static int sound_and_vibration_recent_apps_title = 2131953269;
    public static int sound_and_vibration_trigger_subtitle = 2131953270;
    public static int sound_and_vibration_trigger_summary = 2131953271;
    public static int sound_and_vibration_trigger_title = 2131953272;
    public static int spain = 2131953273;
    public static int start = 2131953274;
    public static int start_and_finish_must_have_a_minimum_distance = 2131953275;
    public static int start_coordinate = 2131953276;
    public static int start_coordinate_x = 2131953277;
    public static int start_coordinate_y = 2131953278;
    public static int start_ubkitouch = 2131953279;
    /**
     * state_empty, state_off and state_on take 2131953280 to 2131953282. Only spelling orders
     * them, so the on value being the largest says nothing about how the three relate.
     */
    public static int state_empty = 2131953280;
    public static int state_off = 2131953281;
    public static int state_on = 2131953282;
    public static int stats = 2131953283;
    public static int stats_summary = 2131953284;
    public static int stats_title = 2131953285;
    public static int status_bar_notification_info_overflow = 2131953286;
    public static int stop_ubkitouch = 2131953287;
    public static int sub_glowing_halo_effect_color_summary = 2131953288;
    public static int sub_glowing_halo_effect_color_title = 2131953289;
    public static int sub_glowing_halo_effect_strength_summary = 2131953290;
    public static int sub_glowing_halo_effect_strength_title = 2131953291;
    public static int sub_menu = 2131953292;
    public static int summary_collapsed_preference_list = 2131953293;
    public static int support_prompt_button = 2131953294;
    public static int support_prompt_button_dismiss = 2131953295;
    public static int support_prompt_summary = 2131953296;
    public static int support_prompt_summary_short = 2131953297;
    public static int support_prompt_title = 2131953298;
    /**
     * Eight swipe fields fill 2131953299 to 2131953306: the bare swipe, then and_hold, bottom,
     * custom, left, right, to_dismiss, top. swipe_to_dismiss precedes swipe_top because the
     * underscore after "to" sorts below "p".
     */
    public static int swipe = 2131953299;
    public static int swipe_and_hold = 2131953300;
    public static int swipe_bottom = 2131953301;
    public static int swipe_custom = 2131953302;
    public static int swipe_left = 2131953303;
    public static int swipe_right = 2131953304;
    public static int swipe_to_dismiss = 2131953305;
    public static int swipe_top = 2131953306;
    public static int switch_role = 2131953307;
    public static int switch_theme = 2131953308;
    public static int system_settings = 2131953309;
    public static int system_write_permission = 2131953310;
    public static int system_write_permission_not_allowed = 2131953311;
    public static int tab = 2131953312;
    public static int take_screenshot = 2131953313;
    public static int tap_to_open_settings = 2131953314;
    public static int target = 2131953315;
    public static int target_percent_to_be_tested = 2131953316;
    public static int target_sent_x = 2131953317;
    public static int tempate_has_been_applied_succesfully = 2131953318;
    public static int template = 2131953319;
    public static int template_percent = 2131953320;
    /**
     * temporarily_disable_triggers_10, _30, _5 and _x take 2131953321 to 2131953324. Character
     * comparison puts "10" and "30" before "5" and all digits before "x", so the value order
     * differs from the numeric order of the suffixes.
     */
    public static int temporarily_disable_triggers_10 = 2131953321;
    public static int temporarily_disable_triggers_30 = 2131953322;
    public static int temporarily_disable_triggers_5 = 2131953323;
    public static int temporarily_disable_triggers_x = 2131953324;
    public static int test = 2131953325;
    public static int test_button = 2131953326;
    public static int test_switch_off = 2131953327;
    public static int test_switch_on = 2131953328;
    public static int text = 2131953329;
    public static int text_action_x = 2131953330;
    public static int the_address_has_been_copied_to_the_clipboard = 2131953331;
    public static int the_command_has_been_copied_to_the_clipboard = 2131953332;
    public static int the_following_action_has_been_found = 2131953333;
    public static int the_following_action_has_been_found_x1_y1_x2_y2 = 2131953334;
    public static int the_following_action_has_been_found_x_y = 2131953335;
    public static int the_secondary_action_is_disabled_because_auto_triggering_action_distance_is_inferior_to_trigger_secondary_action_distance = 2131953336;
    public static int the_service_has_been_activated_you_must_restart_the_device_for_this_to_take_effect = 2131953337;
    public static int the_service_has_been_hidden_you_must_restart_the_device_for_this_to_take_effect = 2131953338;
    public static int the_service_has_been_succesfully_started = 2131953339;
    public static int the_service_is_not_yet_available_please_try_again = 2131953340;
    public static int the_tile_has_been_successfully_added = 2131953341;
    public static int the_tile_is_already_in_the_quick_settings = 2131953342;
    /**
     * then_if_x (2131953343), then_wait_x_and_if_y (2131953344) and then_x (2131953345) sort by
     * the character after "then_": "i", "w", "x". The "_x" and "_y" inside these names are plain
     * characters and carry no parameters in this class.
     */
    public static int then_if_x = 2131953343;
    public static int then_wait_x_and_if_y = 2131953344;
    public static int then_x = 2131953345;
    public static int there_are_no_email_clients_installed = 2131953346;
    public static int this_action_is_irreversible_are_you_sure = 2131953347;
    public static int this_action_requires_access_to_the_telephone_to_function = 2131953348;
    public static int this_feature_is_not_supported = 2131953349;
    public static int this_icon_is_not_customizable = 2131953350;
    public static int this_option_is_unavailable_because_keep_accessibility_running = 2131953351;
    public static int this_procedure_will_adjust_the_brightness = 2131953352;
    public static int this_rotation_is_not_available_on_your_system = 2131953353;
    public static int thumb_color_and_transparency_summary = 2131953354;
    public static int thumb_color_and_transparency_title = 2131953355;
    /**
     * Twelve time_saved_ fields occupy 2131953356 to 2131953367. The five time_saved_info_ names
     * are adjacent, and the three time_saved_reset_ names come after time_saved_label because "l"
     * sorts below "r".
     */
    public static int time_saved_empty = 2131953356;
    public static int time_saved_explanation = 2131953357;
    public static int time_saved_info_cd = 2131953358;
    public static int time_saved_info_message = 2131953359;
    public static int time_saved_info_ok = 2131953360;
    public static int time_saved_info_title = 2131953361;
    public static int time_saved_label = 2131953362;
    public static int time_saved_reset_confirm = 2131953363;
    public static int time_saved_reset_message = 2131953364;
    public static int time_saved_reset_title = 2131953365;
    public static int time_saved_since = 2131953366;
    public static int time_saved_title = 2131953367;
    /**
     * Seventeen tip_ fields take 2131953368 to 2131953384. Each tier (bronze, gold, silver) has a
     * _price and a _title, but the error_, pending and thank_you names fall between the tiers by
     * spelling, so the six tier fields do not form one contiguous block.
     */
    public static int tip_billing_unavailable = 2131953368;
    public static int tip_bronze_price = 2131953369;
    public static int tip_bronze_title = 2131953370;
    public static int tip_desc = 2131953371;
    public static int tip_disclaimer = 2131953372;
    public static int tip_error_generic = 2131953373;
    public static int tip_error_manage_subscription = 2131953374;
    public static int tip_error_not_ready = 2131953375;
    public static int tip_error_product_unavailable = 2131953376;
    public static int tip_error_retry = 2131953377;
    public static int tip_gold_price = 2131953378;
    public static int tip_gold_title = 2131953379;
    public static int tip_pending = 2131953380;
    public static int tip_silver_price = 2131953381;
    public static int tip_silver_title = 2131953382;
    public static int tip_thank_you = 2131953383;
    public static int tip_thank_you_recurring = 2131953384;
    public static int tips_summary = 2131953385;
    public static int tips_title = 2131953386;
    public static int title_tip_program = 2131953387;
    public static int to_customise_a_shortcut_icon_click_on_the_shortcut_icon_in_the_menu_actions_screen = 2131953388;
    /**
     * Eleven toggle_ fields occupy 2131953389 to 2131953399, from toggle_actions to toggle_wifi.
     * toggle_sound precedes toggle_sound_vibrate as its strict prefix, and
     * toggle_screen_autorotate precedes both because "c" sorts below "o".
     */
    public static int toggle_actions = 2131953389;
    public static int toggle_bluetooth = 2131953390;
    public static int toggle_brightness_mode = 2131953391;
    public static int toggle_flashlight = 2131953392;
    public static int toggle_gps = 2131953393;
    public static int toggle_navigation_bar = 2131953394;
    public static int toggle_screen_autorotate = 2131953395;
    public static int toggle_sound = 2131953396;
    public static int toggle_sound_vibrate = 2131953397;
    public static int toggle_split_screen = 2131953398;
    public static int toggle_wifi = 2131953399;
    public static int tooltip_description = 2131953400;
    public static int tooltip_label = 2131953401;
    public static int top = 2131953402;
    public static int touch_action_x = 2131953403;
    public static int touch_point = 2131953404;
    /**
     * The tracker_ run holds 66 fields, 2131953405 to 2131953470. Its groups (auto_click,
     * click_effect, click_outside, color, countdown_appearance, double_click, fling_effect,
     * glowing_halo_effect, long_click, menu_color, size) appear in alphabetical order.
     */
    public static int tracker_auto_click_after_each_move = 2131953405;
    public static int tracker_auto_click_none = 2131953406;
    public static int tracker_auto_click_on_first_release = 2131953407;
    public static int tracker_auto_click_title = 2131953408;
    public static int tracker_auto_click_warning_trigger_tips = 2131953409;
    public static int tracker_click_effect_title = 2131953410;
    public static int tracker_click_outside_none = 2131953411;
    public static int tracker_click_outside_second_finger_none = 2131953412;
    public static int tracker_click_outside_second_finger_title = 2131953413;
    public static int tracker_click_outside_title = 2131953414;
    public static int tracker_color_and_transparency_auto_click_on_summary = 2131953415;
    public static int tracker_color_and_transparency_auto_click_on_title = 2131953416;
    public static int tracker_color_and_transparency_click_summary = 2131953417;
    public static int tracker_color_and_transparency_click_title = 2131953418;
    public static int tracker_color_and_transparency_long_click_summary = 2131953419;
    public static int tracker_color_and_transparency_long_click_title = 2131953420;
    public static int tracker_color_and_transparency_menu_summary = 2131953421;
    public static int tracker_color_and_transparency_menu_title = 2131953422;
    public static int tracker_color_and_transparency_summary = 2131953423;
    public static int tracker_color_and_transparency_title = 2131953424;
    public static int tracker_color_title = 2131953425;
    /**
     * Four tracker_countdown_appearance_ fields take 2131953426 to 2131953429: dots, none,
     * numbers, title. "none" precedes "numbers" because "o" sorts below "u", so the two
     * option-like names are not adjacent to their title in numeric order.
     */
    public static int tracker_countdown_appearance_dots = 2131953426;
    public static int tracker_countdown_appearance_none = 2131953427;
    public static int tracker_countdown_appearance_numbers = 2131953428;
    public static int tracker_countdown_appearance_title = 2131953429;
    /**
     * Seven tracker_double_click_ fields occupy 2131953430 to 2131953436: copy_text, double_click,
     * menu, none, remove_cursor, switch_auto_click, title. The tracker_long_click_ group at
     * 2131953460 to 2131953467 uses mostly the same last words but adds click and long_click, so
     * the two groups cannot be paired by offset.
     */
    public static int tracker_double_click_copy_text = 2131953430;
    public static int tracker_double_click_double_click = 2131953431;
    public static int tracker_double_click_menu = 2131953432;
    public static int tracker_double_click_none = 2131953433;
    public static int tracker_double_click_remove_cursor = 2131953434;
    public static int tracker_double_click_switch_auto_click = 2131953435;
    public static int tracker_double_click_title = 2131953436;
    public static int tracker_fling_effect_none = 2131953437;
    public static int tracker_fling_effect_overshoot = 2131953438;
    public static int tracker_fling_effect_title = 2131953439;
    /**
     * Seventeen tracker_glowing_halo_effect_ fields take 2131953440 to 2131953456: a
     * category_title, then eight color and eight strength fields. The strength fields repeat the
     * color fields' endings, so each strength value equals its color counterpart plus 8 here.
     */
    public static int tracker_glowing_halo_effect_category_title = 2131953440;
    public static int tracker_glowing_halo_effect_color_auto_click_on_summary = 2131953441;
    public static int tracker_glowing_halo_effect_color_auto_click_on_title = 2131953442;
    public static int tracker_glowing_halo_effect_color_click_summary = 2131953443;
    public static int tracker_glowing_halo_effect_color_click_title = 2131953444;
    public static int tracker_glowing_halo_effect_color_long_click_summary = 2131953445;
    public static int tracker_glowing_halo_effect_color_long_click_title = 2131953446;
    public static int tracker_glowing_halo_effect_color_summary = 2131953447;
    public static int tracker_glowing_halo_effect_color_title = 2131953448;
    public static int tracker_glowing_halo_effect_strength_auto_click_on_summary = 2131953449;
    public static int tracker_glowing_halo_effect_strength_auto_click_on_title = 2131953450;
    public static int tracker_glowing_halo_effect_strength_click_summary = 2131953451;
    public static int tracker_glowing_halo_effect_strength_click_title = 2131953452;
    public static int tracker_glowing_halo_effect_strength_long_click_summary = 2131953453;
    public static int tracker_glowing_halo_effect_strength_long_click_title = 2131953454;
    public static int tracker_glowing_halo_effect_strength_summary = 2131953455;
    public static int tracker_glowing_halo_effect_strength_title = 2131953456;
    /**
     * tracker_long_click_and_drag_drag, _none and _title (2131953457 to 2131953459) precede the
     * eight tracker_long_click_ fields (2131953460 to 2131953467) because "and" sorts before
     * "click" and the other words that follow long_click_.
     */
    public static int tracker_long_click_and_drag_drag = 2131953457;
    public static int tracker_long_click_and_drag_none = 2131953458;
    public static int tracker_long_click_and_drag_title = 2131953459;
    public static int tracker_long_click_click = 2131953460;
    public static int tracker_long_click_copy_text = 2131953461;
    public static int tracker_long_click_long_click = 2131953462;
    public static int tracker_long_click_menu = 2131953463;
    public static int tracker_long_click_none = 2131953464;
    public static int tracker_long_click_remove_cursor = 2131953465;
    public static int tracker_long_click_switch_auto_click = 2131953466;
    public static int tracker_long_click_title = 2131953467;
    public static int tracker_menu_color_title = 2131953468;
    public static int tracker_size_summary = 2131953469;
    public static int tracker_size_title = 2131953470;
    public static int trail_effect_title = 2131953471;
    public static int translations = 2131953472;
    public static int translations_description = 2131953473;
    public static int translations_description_helper = 2131953474;
    public static int translations_short = 2131953475;
    /**
     * The trigger_ names run from trigger_actions at 2131953476 to trigger_x_status_summary_enable
     * at 2131953516, 41 fields. triggers_ names follow from 2131953517 because "trigger_" sorts
     * before "triggers" at the underscore.
     */
    public static int trigger_actions = 2131953476;
    public static int trigger_actions_summary = 2131953477;
    public static int trigger_actions_title = 2131953478;
    /**
     * Ten trigger_area_ fields occupy 2131953479 to 2131953488: color, height_ratio,
     * swipe_action_distance, thickness and width_ratio, each with a summary and a title. Each
     * title value is its summary value plus 1.
     */
    public static int trigger_area_color_summary = 2131953479;
    public static int trigger_area_color_title = 2131953480;
    public static int trigger_area_height_ratio_summary = 2131953481;
    public static int trigger_area_height_ratio_title = 2131953482;
    public static int trigger_area_swipe_action_distance_summary = 2131953483;
    public static int trigger_area_swipe_action_distance_title = 2131953484;
    public static int trigger_area_thickness_summary = 2131953485;
    public static int trigger_area_thickness_title = 2131953486;
    public static int trigger_area_width_ratio_summary = 2131953487;
    public static int trigger_area_width_ratio_title = 2131953488;
    /**
     * The trigger_bottom_status_, trigger_left_status_ and trigger_right_status_ groups each hold
     * summary_disable, summary_enable and title, at 2131953489, 2131953495 and 2131953505. Other
     * names sort between the groups, so the gaps are 6 and 10, not equal.
     */
    public static int trigger_bottom_status_summary_disable = 2131953489;
    public static int trigger_bottom_status_summary_enable = 2131953490;
    public static int trigger_bottom_status_title = 2131953491;
    public static int trigger_click_title = 2131953492;
    public static int trigger_delete_title = 2131953493;
    public static int trigger_double_click_title = 2131953494;
    public static int trigger_left_status_summary_disable = 2131953495;
    public static int trigger_left_status_summary_enable = 2131953496;
    public static int trigger_left_status_title = 2131953497;
    public static int trigger_long_click_title = 2131953498;
    public static int trigger_look_subtitle = 2131953499;
    public static int trigger_look_summary = 2131953500;
    public static int trigger_look_title = 2131953501;
    public static int trigger_only = 2131953502;
    public static int trigger_position_and_size_summary = 2131953503;
    public static int trigger_position_and_size_title = 2131953504;
    public static int trigger_right_status_summary_disable = 2131953505;
    public static int trigger_right_status_summary_enable = 2131953506;
    public static int trigger_right_status_title = 2131953507;
    public static int trigger_round_corner_summary = 2131953508;
    public static int trigger_round_corner_title = 2131953509;
    public static int trigger_second_action_after_waiting_time_summary = 2131953510;
    public static int trigger_second_action_after_waiting_time_title = 2131953511;
    public static int trigger_settings = 2131953512;
    public static int trigger_status_summary_disable = 2131953513;
    public static int trigger_status_summary_enable = 2131953514;
    public static int trigger_x_status_summary_disable = 2131953515;
    public static int trigger_x_status_summary_enable = 2131953516;
    public static int triggers_and_menus = 2131953517;
    public static int triggers_keyboard_summary = 2131953518;
    public static int triggers_keyboard_title = 2131953519;
    public static int triggers_rotate_summary_off = 2131953520;
    public static int triggers_rotate_summary_on = 2131953521;
    public static int triggers_rotate_title = 2131953522;
    public static int triggers_rotation_visibility_title = 2131953523;
    public static int triggers_shown_landscape = 2131953524;
    public static int triggers_shown_portrait = 2131953525;
    public static int triggers_shown_portrait_landscape = 2131953526;
    public static int turn_off_screen = 2131953527;
    /**
     * The tuto names span 2131953528 to 2131953559, 32 fields. tuto10_description (2131953528)
     * precedes tuto1_description (2131953530) because "0" sorts below "_", and
     * tuto_accessibility_, tuto_intro and tuto_name come last because "_" sorts above every digit.
     */
    public static int tuto10_description = 2131953528;
    public static int tuto10_title = 2131953529;
    public static int tuto1_description = 2131953530;
    public static int tuto1_description_2 = 2131953531;
    public static int tuto1_title = 2131953532;
    public static int tuto2_description = 2131953533;
    public static int tuto2_title = 2131953534;
    public static int tuto3_description = 2131953535;
    public static int tuto3_list = 2131953536;
    public static int tuto3_title = 2131953537;
    public static int tuto4_description = 2131953538;
    public static int tuto5_description = 2131953539;
    public static int tuto5_description_2 = 2131953540;
    public static int tuto5_title = 2131953541;
    public static int tuto6_description = 2131953542;
    public static int tuto6_title = 2131953543;
    public static int tuto7_description = 2131953544;
    public static int tuto7_description_alt = 2131953545;
    public static int tuto7_title = 2131953546;
    public static int tuto8_description = 2131953547;
    public static int tuto8_description_alt = 2131953548;
    public static int tuto8_title = 2131953549;
    public static int tuto9_description = 2131953550;
    public static int tuto9_description_2 = 2131953551;
    public static int tuto9_description_3 = 2131953552;
    public static int tuto9_title = 2131953553;
    public static int tuto_accessibility_description_2 = 2131953554;
    public static int tuto_accessibility_permission_description = 2131953555;
    public static int tuto_accessibility_title = 2131953556;
    public static int tuto_intro = 2131953557;
    public static int tuto_name = 2131953558;
    public static int tuto_name_alt = 2131953559;
    public static int tutorial_has_been_interrupted_do_you_want_to_resume = 2131953560;
    public static int tutorial_summary = 2131953561;
    public static int tutorial_title = 2131953562;
    public static int type_action = 2131953563;
    public static int type_click = 2131953564;
    public static int ukranian = 2131953565;
    /**
     * unable_place_item_here and the unable_to_ names that follow take 2131953566 to 2131953585.
     * unable_place_item_here leads because "p" sorts below "t", and within unable_to_ the words
     * continue, found, gain, generate, import and so on set the order.
     */
    public static int unable_place_item_here = 2131953566;
    public static int unable_to_connect_to_shizuku = 2131953567;
    public static int unable_to_continue_free_version_limits_execution_for_x_app = 2131953568;
    public static int unable_to_continue_free_version_limits_record_for_x_app = 2131953569;
    public static int unable_to_continue_please_check_your_connection_before_trying_again = 2131953570;
    public static int unable_to_found_preference = 2131953571;
    public static int unable_to_gain_root_access = 2131953572;
    public static int unable_to_generate_the_file_x = 2131953573;
    public static int unable_to_import_the_file = 2131953574;
    public static int unable_to_import_the_file_x = 2131953575;
    public static int unable_to_launch_the_appropriate_screen_please_open_manually = 2131953576;
    public static int unable_to_launch_this_shortcut_sorry_for_inconvenience = 2131953577;
    public static int unable_to_open_the_url = 2131953578;
    public static int unable_to_perform_the_action = 2131953579;
    public static int unable_to_perform_the_action_message_is_too_large = 2131953580;
    public static int unable_to_perform_the_action_sorry_for_inconvenience = 2131953581;
    public static int unable_to_perform_this_action_android_version_n = 2131953582;
    public static int unable_to_perform_this_action_position_seems_to_be_outside_limits_of_screen = 2131953583;
    public static int unable_to_save_the_file = 2131953584;
    public static int unable_to_share_the_file_x = 2131953585;
    public static int unassigned = 2131953586;
    public static int unfortunately_in_app_billing_unavailable = 2131953587;
    public static int unknown_error_encountered_ = 2131953588;
    public static int upgrade_to_pro = 2131953589;
    public static int upper_left = 2131953590;
    public static int upper_right = 2131953591;
    public static int usage_stats_permission = 2131953592;
    public static int usage_stats_permission_not_allowed = 2131953593;
    public static int usb_debugging_enabled = 2131953594;
    public static int use_bottom_side_as_template = 2131953595;
    public static int use_left_side_as_template = 2131953596;
    public static int use_right_side_as_template = 2131953597;
    public static int use_spring_summary = 2131953598;
    public static int use_spring_title = 2131953599;
    public static int use_system_default_vibration_pattern = 2131953600;
    public static int use_to_alert_the_user_about_missing_settings = 2131953601;
    public static int use_web_adb = 2131953602;
    public static int used_by_action = 2131953603;
    public static int used_by_actions = 2131953604;
    public static int user_denied_shizuku_authorisation = 2131953605;
    /**
     * v7_preference_off (2131953606) and v7_preference_on (2131953607) precede version at
     * 2131953608 because the digit "7" sorts below the letter "e".
     */
    public static int v7_preference_off = 2131953606;
    public static int v7_preference_on = 2131953607;
    public static int version = 2131953608;
    public static int vertical = 2131953609;
    public static int vertical_move_sensitivity_summary = 2131953610;
    public static int vertical_move_sensitivity_title = 2131953611;
    public static int vertical_trigger_position_title = 2131953612;
    public static int vibration_strength_summary = 2131953613;
    public static int vibration_strength_title = 2131953614;
    public static int view_coord = 2131953615;
    public static int voice_assitant = 2131953616;
    public static int volume_and_brightness_sliders_subtitle = 2131953617;
    public static int volume_and_brightness_sliders_summary = 2131953618;
    public static int volume_and_brightness_sliders_title = 2131953619;
    public static int volume_dnd_access_needed = 2131953620;
    public static int volume_feedback_none = 2131953621;
    public static int volume_feedback_show_ui = 2131953622;
    public static int volume_slider = 2131953623;
    public static int volume_slider_auto_selection_position_title = 2131953624;
    public static int volume_slider_selection_button_summary = 2131953625;
    public static int volume_slider_selection_button_title = 2131953626;
    public static int wait_x_and_if_y = 2131953627;
    public static int waiting_google_play = 2131953628;
    public static int waiting_time_before_executing_action = 2131953629;
    public static int warning_navbar_hide_summary = 2131953630;
    public static int warning_navbar_hide_title = 2131953631;
    public static int warning_trigger_and_custom_actions_summary = 2131953632;
    public static int warning_trigger_and_custom_actions_title = 2131953633;
    /**
     * The wave run holds fourteen fields, 2131953634 to 2131953647, laid out like the curve run:
     * amplitude, appearance, settings and size groups in alphabetical order. Unlike the curve run,
     * it has no animation_preset fields.
     */
    public static int wave = 2131953634;
    public static int wave_amplitude_length_ratio_summary = 2131953635;
    public static int wave_amplitude_length_ratio_title = 2131953636;
    public static int wave_amplitude_width_ratio_summary = 2131953637;
    public static int wave_amplitude_width_ratio_title = 2131953638;
    public static int wave_appearance = 2131953639;
    public static int wave_settings = 2131953640;
    public static int wave_settings_animation_subtitle = 2131953641;
    public static int wave_settings_behaviour_subtitle = 2131953642;
    public static int wave_settings_size_subtitle = 2131953643;
    public static int wave_size_length_ratio_summary = 2131953644;
    public static int wave_size_length_ratio_title = 2131953645;
    public static int wave_size_width_ratio_summary = 2131953646;
    public static int wave_size_width_ratio_title = 2131953647;
    /**
     * whats_new at 2131953648 leads 43 whats_new_ digit names (2131953649 to 2131953691) and 31
     * whats_new_cursor_ names (2131953692 to 2131953722). Digit groups compare as characters, so
     * whats_new_1_10_1, _1_10_10 and _1_10_2 take 2131953649, 2131953650 and 2131953651 in that
     * order.
     */
    public static int whats_new = 2131953648;
    public static int whats_new_1_10_1 = 2131953649;
    public static int whats_new_1_10_10 = 2131953650;
    public static int whats_new_1_10_2 = 2131953651;
    public static int whats_new_1_10_4 = 2131953652;
    public static int whats_new_1_10_8 = 2131953653;
    public static int whats_new_1_11_0 = 2131953654;
    public static int whats_new_1_11_1 = 2131953655;
    public static int whats_new_1_12_0 = 2131953656;
    public static int whats_new_1_12_11 = 2131953657;
    public static int whats_new_1_12_13 = 2131953658;
    public static int whats_new_1_12_7 = 2131953659;
    public static int whats_new_1_13_0 = 2131953660;
    public static int whats_new_1_13_10 = 2131953661;
    public static int whats_new_1_13_3 = 2131953662;
    public static int whats_new_1_14_0 = 2131953663;
    public static int whats_new_1_15_0 = 2131953664;
    public static int whats_new_1_16_11 = 2131953665;
    public static int whats_new_1_16_5 = 2131953666;
    public static int whats_new_1_16_7 = 2131953667;
    public static int whats_new_1_17_0 = 2131953668;
    public static int whats_new_1_17_1 = 2131953669;
    public static int whats_new_1_17_10 = 2131953670;
    public static int whats_new_1_17_12 = 2131953671;
    public static int whats_new_1_17_3 = 2131953672;
    public static int whats_new_1_17_6 = 2131953673;
    public static int whats_new_1_17_7 = 2131953674;
    public static int whats_new_1_17_8 = 2131953675;
    public static int whats_new_1_18_0 = 2131953676;
    public static int whats_new_1_4_11 = 2131953677;
    public static int whats_new_1_4_6 = 2131953678;
    public static int whats_new_1_4_7 = 2131953679;
    public static int whats_new_1_4_8 = 2131953680;
    public static int whats_new_1_4_9 = 2131953681;
    public static int whats_new_1_5_0 = 2131953682;
    public static int whats_new_1_5_2 = 2131953683;
    public static int whats_new_1_6_0 = 2131953684;
    public static int whats_new_1_7_14 = 2131953685;
    public static int whats_new_1_7_3 = 2131953686;
    public static int whats_new_1_7_4 = 2131953687;
    public static int whats_new_1_8_0 = 2131953688;
    public static int whats_new_1_9_3 = 2131953689;
    public static int whats_new_1_9_4 = 2131953690;
    public static int whats_new_1_9_5 = 2131953691;
    /**
     * The whats_new_cursor_ names follow all the digit-only whats_new_ names because "c" (99)
     * sorts above every digit. Inside this group, whats_new_cursor_1_1_1 sits after
     * whats_new_cursor_1_13_0, since "1_" and "13" differ at an underscore (95) against "3" (51).
     */
    public static int whats_new_cursor_0_8_0 = 2131953692;
    public static int whats_new_cursor_0_8_4 = 2131953693;
    public static int whats_new_cursor_0_9_0 = 2131953694;
    public static int whats_new_cursor_0_9_2 = 2131953695;
    public static int whats_new_cursor_1_0_0 = 2131953696;
    public static int whats_new_cursor_1_11_0 = 2131953697;
    public static int whats_new_cursor_1_12_0 = 2131953698;
    public static int whats_new_cursor_1_12_1 = 2131953699;
    public static int whats_new_cursor_1_12_2 = 2131953700;
    public static int whats_new_cursor_1_13_0 = 2131953701;
    public static int whats_new_cursor_1_1_1 = 2131953702;
    public static int whats_new_cursor_1_1_14 = 2131953703;
    public static int whats_new_cursor_1_1_2 = 2131953704;
    public static int whats_new_cursor_1_2_0 = 2131953705;
    public static int whats_new_cursor_1_3_3 = 2131953706;
    public static int whats_new_cursor_1_3_4 = 2131953707;
    public static int whats_new_cursor_1_3_5 = 2131953708;
    public static int whats_new_cursor_1_4_1 = 2131953709;
    public static int whats_new_cursor_1_4_2 = 2131953710;
    public static int whats_new_cursor_1_4_6 = 2131953711;
    public static int whats_new_cursor_1_4_8 = 2131953712;
    public static int whats_new_cursor_1_5_0 = 2131953713;
    public static int whats_new_cursor_1_5_1 = 2131953714;
    public static int whats_new_cursor_1_6_5 = 2131953715;
    public static int whats_new_cursor_1_6_7 = 2131953716;
    public static int whats_new_cursor_1_6_8 = 2131953717;
    public static int whats_new_cursor_1_7_0 = 2131953718;
    public static int whats_new_cursor_1_7_1 = 2131953719;
    public static int whats_new_cursor_1_7_8 = 2131953720;
    public static int whats_new_cursor_1_8_0 = 2131953721;
    public static int whats_new_cursor_1_9_0 = 2131953722;
    /**
     * Four write_secure_settings fields take 2131953723 to 2131953726. The bare name leads, then
     * _not_granted, then the two _permission_explanation fields, the _v30 variant following its
     * strict prefix.
     */
    public static int write_secure_settings = 2131953723;
    public static int write_secure_settings_not_granted = 2131953724;
    public static int write_secure_settings_permission_explanation = 2131953725;
    public static int write_secure_settings_permission_explanation_v30 = 2131953726;
    /**
     * The value steps from 2131953726 to 2131953728 here, so from this field on, a value minus the
     * base equals the field's position plus 1. For example, this field sits at position 2111 and
     * holds 2131951616 + 2112.
     */
    public static int write_secure_settings_permission_not_allowed = 2131953728;
    public static int wrong_input = 2131953729;
    /**
     * x1_y1_x2_y2 is 2131953730 and x_y is 2131953734; x_is_available, x_protected_apps and
     * x_requires_to_be_enable_in_protected_apps lie between them. The digit "1" sorts below "_",
     * so x1_ names lead, and x_y closes the group because "y" sorts after "i", "p" and "r".
     */
    public static int x1_y1_x2_y2 = 2131953730;
    public static int x_is_available = 2131953731;
    public static int x_protected_apps = 2131953732;
    public static int x_requires_to_be_enable_in_protected_apps = 2131953733;
    public static int x_y = 2131953734;
    /**
     * Thirteen you_ fields take 2131953735 to 2131953747 and sort by the verb after you_: already,
     * can, need, seemed, will. The six you_can_ fields keep their own alphabetical order: delete,
     * duplicate, edit, hide, keep, long_click, modify, remove.
     */
    public static int you_already_own_this_item_please_restart_the_app = 2131953735;
    public static int you_can_delete_a_trigger_with_long_click_on_it = 2131953736;
    public static int you_can_duplicate_settings_from_one_side_to_another = 2131953737;
    public static int you_can_edit_icon_of_an_action_in_choose_action_menu_by_clicking_on_the_icon = 2131953738;
    public static int you_can_hide_triggers_in_edge_menu_trigger_look_color_and_transparency = 2131953739;
    public static int you_can_keep_the_cursor_on_screen_indefinitely = 2131953740;
    public static int you_can_long_click_and_drag_with_the_cursor = 2131953741;
    public static int you_can_modify_the_icon_of_a_shortcut_action_by_clicking_directly_on_the_icon_in_the_menu_below = 2131953742;
    public static int you_can_remove_an_application_from_the_list_of_recent_applications_by_long_clicking_on_its_icon = 2131953743;
    public static int you_need_to_enable_root_access_in_permissions = 2131953744;
    public static int you_need_to_enable_shizuku_access_in_permissions = 2131953745;
    public static int you_seemed_to_enjoy_this_app = 2131953746;
    public static int you_will_unlock_following_features = 2131953747;
    /**
     * The two your_ fields follow every you_ field because "you_" and "your" differ at an
     * underscore (95) against "r" (114).
     */
    public static int your_distribution_is_inconsistent = 2131953748;
    /**
     * Holds the largest value, 2131953749, which is 2133 above the base; with the single skipped
     * number, the 2133 fields cover 2134 consecutive values. The value stays 15529898 below
     * Integer.MAX_VALUE, and every value in the class is positive, so none can equal 0 or a
     * negative int.
     */
    public static int your_system_is_running_on_low_memory = 2131953749;

}
