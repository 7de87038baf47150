/*
 * Holds 642 named int values in public static fields of a single class that has no methods, so
 * other code only reads or assigns these fields by name. Each value comes from an integer literal.
 * The literals are stored when the JVM initializes the class, which happens on the first access to
 * any of these fields. As initialized, no two fields share a value. The lowest is BOTTOM_END at
 * 2131361793 and the highest is x_right at 2131362866. Fields run roughly in name order, and their
 * values mostly rise in that same order, with gaps where numbers are skipped.
 */
package unnamed;

/**
 * The class is abstract but declares no abstract members and no constructor, so `new ViewIds2()`
 * does not compile while a subclass can still be declared. A field read through a subclass name,
 * such as `Sub.title`, still resolves to the field declared here. Under the language rules, that
 * read initializes only this class, not the subclass.
 */
public abstract class ViewIds2 {
      /**
       * None of these fields is final, so none is a compile-time constant. javac therefore does
       * not copy the literal into classes that read it. Each read fetches the current field value
       * at run time, and changing a literal here reaches callers without recompiling them. A
       * non-final field also cannot serve as a switch case label or an annotation element value,
       * so callers must compare with if/else. Any code can assign these fields.
       */
      public static int BOTTOM_END = 2131361793;
      /**
       * BOTTOM_START is 2131361794 and NO_DEBUG is 2131361798, so 2131361795 to 2131361797 belong
       * to no field. Gaps like this mean a field's value cannot be computed from its position in
       * the list.
       */
      public static int BOTTOM_START = 2131361794;
      public static int NO_DEBUG = 2131361798;
      /**
       * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 2131361800, 2131361801
       * and 2131361802. TOP_END then skips 2131361803 and lands on 2131361804.
       */
      public static int SHOW_ALL = 2131361800;
      public static int SHOW_PATH = 2131361801;
      public static int SHOW_PROGRESS = 2131361802;
      public static int TOP_END = 2131361804;
      public static int TOP_START = 2131361805;
      /**
       * The upper-case names come first and the lower-case names follow, which matches
       * character-code order. The values keep that order: TOP_START is 2131361805 and above is
       * 2131361819, leaving 2131361806 to 2131361818 unassigned.
       */
      public static int above = 2131361819;
      public static int accelerate = 2131361820;
      public static int accessibility_action_clickable_span = 2131361821;
      /**
       * The 32 accessibility_custom_action fields from _0 to _31 take the unbroken run 2131361822
       * to 2131361853. They are numbered in the text order of their names, not in numeric order of
       * the suffix. So _0 is 2131361822, _1 is 2131361823, and _10 follows at 2131361824 rather
       * than _2.
       */
      public static int accessibility_custom_action_0 = 2131361822;
      public static int accessibility_custom_action_1 = 2131361823;
      /**
       * Suffixes 10 through 19 fill 2131361824 to 2131361833, directly after _1. A value of the
       * form base plus suffix holds only for _0 and _1.
       */
      public static int accessibility_custom_action_10 = 2131361824;
      public static int accessibility_custom_action_11 = 2131361825;
      public static int accessibility_custom_action_12 = 2131361826;
      public static int accessibility_custom_action_13 = 2131361827;
      public static int accessibility_custom_action_14 = 2131361828;
      public static int accessibility_custom_action_15 = 2131361829;
      public static int accessibility_custom_action_16 = 2131361830;
      public static int accessibility_custom_action_17 = 2131361831;
      public static int accessibility_custom_action_18 = 2131361832;
      public static int accessibility_custom_action_19 = 2131361833;
      /**
       * Here _2 is 2131361834, not 2131361824. The numbering by name text continues: _20 to _29
       * take 2131361835 to 2131361844, _3 is 2131361845, _30 and _31 are 2131361846 and
       * 2131361847. Then _4 to _9 take 2131361848 to 2131361853, so _9 equals 2131361844 plus 9.
       */
      public static int accessibility_custom_action_2 = 2131361834;
      public static int accessibility_custom_action_20 = 2131361835;
      public static int accessibility_custom_action_21 = 2131361836;
      public static int accessibility_custom_action_22 = 2131361837;
      public static int accessibility_custom_action_23 = 2131361838;
      public static int accessibility_custom_action_24 = 2131361839;
      public static int accessibility_custom_action_25 = 2131361840;
      public static int accessibility_custom_action_26 = 2131361841;
      public static int accessibility_custom_action_27 = 2131361842;
      public static int accessibility_custom_action_28 = 2131361843;
      public static int accessibility_custom_action_29 = 2131361844;
      public static int accessibility_custom_action_3 = 2131361845;
      public static int accessibility_custom_action_30 = 2131361846;
      public static int accessibility_custom_action_31 = 2131361847;
      public static int accessibility_custom_action_4 = 2131361848;
      public static int accessibility_custom_action_5 = 2131361849;
      public static int accessibility_custom_action_6 = 2131361850;
      public static int accessibility_custom_action_7 = 2131361851;
      public static int accessibility_custom_action_8 = 2131361852;
      public static int accessibility_custom_action_9 = 2131361853;
      /**
       * actionDown, actionDownUp and actionUp take 2131361855, 2131361856 and 2131361857. No field
       * holds 2131361854 or 2131361858.
       */
      public static int actionDown = 2131361855;
      public static int actionDownUp = 2131361856;
      public static int actionUp = 2131361857;
      public static int action_bar_activity_content = 2131361860;
      public static int action_bar_container = 2131361861;
      public static int action_bar_root = 2131361862;
      public static int action_bar_spinner = 2131361863;
      public static int action_bar_subtitle = 2131361864;
      public static int action_bar_title = 2131361865;
      /**
       * action_bar sits after action_bar_title in the list, yet its value, 2131361859, is 6 lower
       * than action_bar_title's 2131361865. It falls in the slot between actionUp at 2131361857
       * and action_bar_activity_content at 2131361860. Code that assumes the listed order is the
       * numeric order breaks here.
       */
      public static int action_bar = 2131361859;
      /**
       * action_container jumps from the preceding run's top of 2131361865 to 2131361872, so
       * 2131361866 to 2131361871 belong to no field.
       */
      public static int action_container = 2131361872;
      public static int action_context_bar = 2131361873;
      public static int action_divider = 2131361880;
      public static int action_image = 2131361893;
      public static int action_menu_divider = 2131361896;
      public static int action_menu_presenter = 2131361897;
      public static int action_mode_bar = 2131361898;
      public static int action_mode_bar_stub = 2131361899;
      public static int action_mode_close_button = 2131361900;
      public static int action_text = 2131361905;
      public static int actions = 2131361907;
      public static int actions_add_trigger = 2131361908;
      public static int actions_advanced_settings_container = 2131361909;
      public static int activity_chooser_view_content = 2131361910;
      public static int add = 2131361911;
      public static int advance = 2131361915;
      public static int alertTitle = 2131361916;
      public static int aligned = 2131361919;
      public static int allStates = 2131361921;
      public static int animateToEnd = 2131361930;
      public static int animateToStart = 2131361931;
      public static int antiClockwise = 2131361932;
      public static int anticipate = 2131361933;
      public static int app_icon = 2131361937;
      public static int app_title = 2131361940;
      public static int arc = 2131361941;
      public static int asConfigured = 2131361942;
      public static int async = 2131361943;
      public static int auto = 2131361944;
      public static int autoComplete = 2131361945;
      public static int autoCompleteToEnd = 2131361946;
      public static int autoCompleteToStart = 2131361947;
      public static int autoHide = 2131361948;
      public static int autoLimit = 2131361949;
      public static int availableSpace = 2131361951;
      public static int axisRelative = 2131361952;
      public static int baseline = 2131361964;
      public static int below = 2131361967;
      public static int bestChoice = 2131361968;
      public static int blocking = 2131361969;
      public static int bottom = 2131361972;
      public static int bounce = 2131361985;
      public static int breadcrumbs = 2131361990;
      /**
       * buttonPanel is 2131362009, 19 above breadcrumbs at 2131361990, one of the widest gaps in
       * the early part of the list. button_item_raz takes the next number, 2131362010.
       */
      public static int buttonPanel = 2131362009;
      public static int button_item_raz = 2131362010;
      public static int callMeasure = 2131362013;
      public static int cancel_button = 2131362015;
      public static int carryVelocity = 2131362019;
      public static int center = 2131362026;
      public static int centerCrop = 2131362027;
      public static int centerInside = 2131362028;
      public static int chain = 2131362031;
      public static int chain2 = 2131362032;
      /**
       * Twelve fields from checkbox to click_0_label take the unbroken run 2131362034 to
       * 2131362045.
       */
      public static int checkbox = 2131362034;
      public static int checked = 2131362035;
      public static int chronometer = 2131362036;
      public static int circle = 2131362037;
      public static int circle_center = 2131362038;
      public static int circular_bubble = 2131362039;
      public static int clear = 2131362040;
      public static int clear_history = 2131362041;
      public static int clear_text = 2131362042;
      /**
       * click_0, click_0_container and click_0_label form a triple at 2131362043, 2131362044 and
       * 2131362045. double_click_0 and long_click_0 use the same three-step layout of base, base
       * plus 1 and base plus 2.
       */
      public static int click_0 = 2131362043;
      public static int click_0_container = 2131362044;
      public static int click_0_label = 2131362045;
      public static int clockwise = 2131362048;
      public static int close = 2131362049;
      public static int closest = 2131362051;
      public static int column = 2131362053;
      public static int column_reverse = 2131362054;
      public static int compress = 2131362057;
      public static int confirm_button = 2131362058;
      public static int constraint = 2131362061;
      public static int container = 2131362063;
      public static int content = 2131362064;
      public static int contentPanel = 2131362065;
      public static int contiguous = 2131362066;
      public static int continuousVelocity = 2131362067;
      public static int coordinator = 2131362070;
      public static int cos = 2131362071;
      public static int counterclockwise = 2131362072;
      /**
       * The eight cpv_ fields run unbroken from 2131362073 to 2131362080. cradle then continues
       * the sequence at 2131362081.
       */
      public static int cpv_arrow_right = 2131362073;
      public static int cpv_color_image_view = 2131362074;
      public static int cpv_color_panel_new = 2131362075;
      public static int cpv_color_panel_old = 2131362076;
      public static int cpv_color_panel_view = 2131362077;
      public static int cpv_color_picker_view = 2131362078;
      public static int cpv_hex = 2131362079;
      public static int cpv_preference_preview_color_panel = 2131362080;
      public static int cradle = 2131362081;
      public static int currentState = 2131362082;
      public static int custom = 2131362083;
      public static int customPanel = 2131362084;
      public static int customValue = 2131362087;
      public static int cut = 2131362088;
      public static int date_picker_actions = 2131362091;
      public static int decelerate = 2131362092;
      public static int decelerateAndComplete = 2131362093;
      public static int decor_content_parent = 2131362094;
      public static int default_activity_button = 2131362095;
      public static int deltaRelative = 2131362098;
      public static int design_bottom_sheet = 2131362106;
      public static int design_menu_item_action_area = 2131362107;
      public static int design_menu_item_action_area_stub = 2131362108;
      public static int design_menu_item_text = 2131362109;
      public static int design_navigation_view = 2131362110;
      public static int dialog_button = 2131362111;
      public static int dialog_title_interval = 2131362112;
      public static int direct = 2131362114;
      public static int disabled = 2131362119;
      public static int disjoint = 2131362120;
      public static int dismiss_button = 2131362121;
      public static int divider = 2131362122;
      /**
       * double_click_0 starts its triple at 2131362124, 81 above click_0, and its container and
       * label follow at 2131362125 and 2131362126. A double_click value therefore cannot be
       * derived from a click value by a fixed small offset.
       */
      public static int double_click_0 = 2131362124;
      public static int double_click_0_container = 2131362125;
      public static int double_click_0_label = 2131362126;
      /**
       * The drag fields run from dragAnticlockwise at 2131362127 to dragUp at 2131362135, except
       * for 2131362131. No field holds that value, so dragEnd is 2131362130 and dragLeft is
       * 2131362132.
       */
      public static int dragAnticlockwise = 2131362127;
      public static int dragClockwise = 2131362128;
      public static int dragDown = 2131362129;
      public static int dragEnd = 2131362130;
      public static int dragLeft = 2131362132;
      public static int dragRight = 2131362133;
      public static int dragStart = 2131362134;
      public static int dragUp = 2131362135;
      public static int dropdown_menu = 2131362138;
      public static int easeIn = 2131362141;
      public static int easeInOut = 2131362142;
      public static int easeOut = 2131362143;
      public static int east = 2131362144;
      public static int edge = 2131362145;
      public static int edit_query = 2131362147;
      public static int edit_text_id = 2131362148;
      public static int elastic = 2131362149;
      public static int embed = 2131362150;
      public static int end = 2131362151;
      public static int endToStart = 2131362152;
      public static int entireSpace = 2131362155;
      public static int escape = 2131362156;
      public static int expand_activities_button = 2131362158;
      public static int expanded_menu = 2131362160;
      public static int fade = 2131362166;
      public static int fill = 2131362170;
      public static int filled = 2131362173;
      public static int fitCenter = 2131362176;
      public static int fitEnd = 2131362177;
      public static int fitStart = 2131362178;
      public static int fitXY = 2131362180;
      public static int fixed = 2131362181;
      public static int flex_end = 2131362182;
      public static int flex_start = 2131362183;
      public static int flip = 2131362184;
      public static int floating = 2131362185;
      public static int forever = 2131362186;
      public static int fragment_container_view_tag = 2131362187;
      public static int frost = 2131362190;
      public static int fullscreen_header = 2131362191;
      public static int ghost_view = 2131362192;
      public static int ghost_view_holder = 2131362193;
      public static int gone = 2131362194;
      public static int gridView = 2131362197;
      public static int group_divider = 2131362198;
      public static int guideline = 2131362205;
      public static int header_title = 2131362207;
      public static int hidden = 2131362208;
      public static int hide_ime_id = 2131362210;
      public static int home = 2131362215;
      public static int honorRequest = 2131362217;
      public static int horizontal = 2131362218;
      public static int horizontal_only = 2131362219;
      /**
       * icon is 2131362236, and icon_a through icon_d follow at 2131362237 to 2131362240.
       * icon_frame and icon_group continue the run at 2131362241 and 2131362242.
       */
      public static int icon = 2131362236;
      public static int icon_a = 2131362237;
      public static int icon_b = 2131362238;
      public static int icon_c = 2131362239;
      public static int icon_d = 2131362240;
      public static int icon_frame = 2131362241;
      public static int icon_group = 2131362242;
      public static int ignore = 2131362249;
      public static int ignoreRequest = 2131362250;
      public static int image = 2131362251;
      public static int immediateStop = 2131362255;
      public static int import_container = 2131362256;
      public static int import_icon = 2131362257;
      public static int included = 2131362258;
      public static int indeterminate = 2131362259;
      public static int indicator_arrow = 2131362260;
      public static int indicator_container = 2131362261;
      public static int indicator_horizontal = 2131362262;
      public static int indicator_vertical = 2131362263;
      public static int indirect = 2131362264;
      public static int info = 2131362265;
      public static int invisible = 2131362268;
      public static int inward = 2131362269;
      public static int isb_progress = 2131362271;
      public static int italic = 2131362272;
      public static int item_touch_helper_previous_elevation = 2131362273;
      public static int jumpToEnd = 2131362276;
      public static int jumpToStart = 2131362277;
      public static int label_bottom = 2131362278;
      public static int label_left = 2131362279;
      public static int label_right = 2131362280;
      public static int labeled = 2131362281;
      public static int large = 2131362282;
      public static int layout = 2131362283;
      public static int left = 2131362284;
      public static int leftToRight = 2131362285;
      public static int legacy = 2131362286;
      /**
       * line1 and line3 hold the adjacent values 2131362297 and 2131362298. The digits in a name
       * do not predict its value, and no field named line2 exists to fill a slot between them.
       */
      public static int line1 = 2131362297;
      public static int line3 = 2131362298;
      public static int linear = 2131362299;
      public static int list = 2131362301;
      public static int listMode = 2131362302;
      public static int list_actions = 2131362303;
      public static int list_edges = 2131362304;
      public static int list_edges_bottom = 2131362305;
      public static int list_edges_left = 2131362306;
      public static int list_edges_right = 2131362307;
      public static int list_item = 2131362308;
      /**
       * long_click_0 and its container and label take 2131362311, 2131362312 and 2131362313. This
       * is the third triple with the click_0 layout.
       */
      public static int long_click_0 = 2131362311;
      public static int long_click_0_container = 2131362312;
      public static int long_click_0_label = 2131362313;
      public static int m3_side_sheet = 2131362318;
      public static int marquee = 2131362321;
      public static int masked = 2131362323;
      public static int match_constraint = 2131362324;
      public static int match_parent = 2131362325;
      /**
       * The fifteen material_ fields from material_clock_display to material_timepicker_view,
       * together with material_value_index, take the unbroken run 2131362326 to 2131362345.
       */
      public static int material_clock_display = 2131362326;
      public static int material_clock_display_and_toggle = 2131362327;
      public static int material_clock_face = 2131362328;
      public static int material_clock_hand = 2131362329;
      public static int material_clock_level = 2131362330;
      public static int material_clock_period_am_button = 2131362331;
      public static int material_clock_period_pm_button = 2131362332;
      public static int material_clock_period_toggle = 2131362333;
      public static int material_hour_text_input = 2131362334;
      public static int material_hour_tv = 2131362335;
      public static int material_label = 2131362336;
      public static int material_minute_text_input = 2131362337;
      public static int material_minute_tv = 2131362338;
      public static int material_textinput_timepicker = 2131362339;
      public static int material_timepicker_cancel_button = 2131362340;
      public static int material_timepicker_container = 2131362341;
      public static int material_timepicker_mode_button = 2131362342;
      public static int material_timepicker_ok_button = 2131362343;
      public static int material_timepicker_view = 2131362344;
      public static int material_value_index = 2131362345;
      public static int matrix = 2131362346;
      public static int maxValue = 2131362347;
      public static int menu = 2131362348;
      /**
       * menu_0 through menu_4 each have a container and a label, and the fifteen values run
       * unbroken from 2131362350 to 2131362364. For n from 0 to 4, menu_n is 2131362350 plus 3n,
       * its container is one more and its label two more. For example, menu_3 is 2131362350 plus
       * 9, giving 2131362359, with container 2131362360 and label 2131362361.
       */
      public static int menu_0 = 2131362350;
      public static int menu_0_container = 2131362351;
      public static int menu_0_label = 2131362352;
      public static int menu_1 = 2131362353;
      public static int menu_1_container = 2131362354;
      public static int menu_1_label = 2131362355;
      public static int menu_2 = 2131362356;
      public static int menu_2_container = 2131362357;
      public static int menu_2_label = 2131362358;
      public static int menu_3 = 2131362359;
      public static int menu_3_container = 2131362360;
      public static int menu_3_label = 2131362361;
      public static int menu_4 = 2131362362;
      public static int menu_4_container = 2131362363;
      public static int menu_4_label = 2131362364;
      /**
       * menu_action continues directly after menu_4_label, at 2131362365 after 2131362364. The run
       * goes on unbroken through menu_title at 2131362372 and into the menu_ui triples.
       */
      public static int menu_action = 2131362365;
      public static int menu_action_container = 2131362366;
      public static int menu_action_title = 2131362367;
      public static int menu_container = 2131362368;
      public static int menu_icon = 2131362369;
      public static int menu_sub_container = 2131362370;
      public static int menu_summary = 2131362371;
      public static int menu_title = 2131362372;
      /**
       * menu_ui_n is 2131362373 plus 3n for n from 0 to 4, with its container and label at plus 1
       * and plus 2. For example, menu_ui_2 is 2131362373 plus 6, giving 2131362379, and
       * menu_ui_4_label closes the run at 2131362387.
       */
      public static int menu_ui_0 = 2131362373;
      public static int menu_ui_0_container = 2131362374;
      public static int menu_ui_0_label = 2131362375;
      public static int menu_ui_1 = 2131362376;
      public static int menu_ui_1_container = 2131362377;
      public static int menu_ui_1_label = 2131362378;
      public static int menu_ui_2 = 2131362379;
      public static int menu_ui_2_container = 2131362380;
      public static int menu_ui_2_label = 2131362381;
      public static int menu_ui_3 = 2131362382;
      public static int menu_ui_3_container = 2131362383;
      public static int menu_ui_3_label = 2131362384;
      public static int menu_ui_4 = 2131362385;
      public static int menu_ui_4_container = 2131362386;
      public static int menu_ui_4_label = 2131362387;
      public static int message = 2131362388;
      public static int middle = 2131362389;
      /**
       * mini, at 2131362392, is listed before minValue, at 2131362391, so the list order and the
       * value order swap here. menu at 2131362348 and menu_0 at 2131362350 leave 2131362349
       * unassigned, and no field in this run uses 2131362390.
       */
      public static int mini = 2131362392;
      public static int minValue = 2131362391;
      public static int monospace = 2131362393;
      public static int month_grid = 2131362394;
      public static int month_navigation_bar = 2131362395;
      public static int month_navigation_fragment_toggle = 2131362396;
      public static int month_navigation_next = 2131362397;
      public static int month_navigation_previous = 2131362398;
      public static int month_title = 2131362399;
      public static int more = 2131362400;
      /**
       * motion_base is 2131362405, so 2131362401 to 2131362404 belong to no field. The mtrl_
       * fields then run unbroken from 2131362407 to 2131362432, skipping 2131362406.
       */
      public static int motion_base = 2131362405;
      public static int mtrl_calendar_day_selector_frame = 2131362407;
      public static int mtrl_calendar_days_of_week = 2131362408;
      public static int mtrl_calendar_frame = 2131362409;
      public static int mtrl_calendar_main_pane = 2131362410;
      public static int mtrl_calendar_months = 2131362411;
      public static int mtrl_calendar_selection_frame = 2131362412;
      public static int mtrl_calendar_text_input_frame = 2131362413;
      public static int mtrl_calendar_year_selector_frame = 2131362414;
      public static int mtrl_card_checked_layer_id = 2131362415;
      public static int mtrl_child_content_container = 2131362416;
      public static int mtrl_internal_children_alpha_tag = 2131362417;
      public static int mtrl_motion_snapshot_view = 2131362418;
      public static int mtrl_picker_edit_text_date = 2131362419;
      public static int mtrl_picker_edit_text_range_end = 2131362420;
      public static int mtrl_picker_edit_text_range_start = 2131362421;
      public static int mtrl_picker_fullscreen = 2131362422;
      public static int mtrl_picker_header = 2131362423;
      public static int mtrl_picker_header_selection_text = 2131362424;
      public static int mtrl_picker_header_title_and_selection = 2131362425;
      public static int mtrl_picker_header_toggle = 2131362426;
      public static int mtrl_picker_text_input_date = 2131362427;
      public static int mtrl_picker_text_input_range_end = 2131362428;
      public static int mtrl_picker_text_input_range_start = 2131362429;
      public static int mtrl_picker_title_text = 2131362430;
      public static int mtrl_snackbar_close = 2131362431;
      public static int mtrl_view_tag_bottom_padding = 2131362432;
      public static int multiply = 2131362433;
      /**
       * The eight navigation_bar_item fields take 2131362443 to 2131362450, after a ten-number gap
       * from multiply at 2131362433. The two navigation_ fields after them take 2131362451 and
       * 2131362452.
       */
      public static int navigation_bar_item_active_indicator_view = 2131362443;
      public static int navigation_bar_item_content_container = 2131362444;
      public static int navigation_bar_item_icon_container = 2131362445;
      public static int navigation_bar_item_icon_view = 2131362446;
      public static int navigation_bar_item_inner_content_container = 2131362447;
      public static int navigation_bar_item_labels_group = 2131362448;
      public static int navigation_bar_item_large_label_view = 2131362449;
      public static int navigation_bar_item_small_label_view = 2131362450;
      public static int navigation_header_container = 2131362451;
      public static int navigation_menu_subheader_label = 2131362452;
      /**
       * no_results is 2131362478 but is listed before neverCompleteToEnd at 2131362473,
       * neverCompleteToStart at 2131362474 and noState at 2131362477. In numeric order it belongs
       * between noState and none, which is 2131362479. No field holds 2131362475 or 2131362476.
       */
      public static int no_results = 2131362478;
      public static int neverCompleteToEnd = 2131362473;
      public static int neverCompleteToStart = 2131362474;
      public static int noState = 2131362477;
      public static int none = 2131362479;
      public static int normal = 2131362480;
      public static int north = 2131362481;
      /**
       * The three notification_ fields take 2131362482 to 2131362484.
       */
      public static int notification_background = 2131362482;
      public static int notification_main_column = 2131362483;
      public static int notification_main_column_container = 2131362484;
      public static int nowrap = 2131362485;
      public static int off = 2131362487;
      public static int on = 2131362488;
      /**
       * The eighteen open_search_ fields take every value from 2131362493 to 2131362510. off and
       * on end at 2131362488, so 2131362489 to 2131362492 are unassigned before this run.
       */
      public static int open_search_bar_placeholder_text_view = 2131362493;
      public static int open_search_bar_text_view = 2131362494;
      public static int open_search_bar_text_view_container = 2131362495;
      public static int open_search_view_background = 2131362496;
      public static int open_search_view_clear_button = 2131362497;
      public static int open_search_view_content_container = 2131362498;
      public static int open_search_view_divider = 2131362499;
      public static int open_search_view_dummy_text_view = 2131362500;
      public static int open_search_view_dummy_toolbar = 2131362501;
      public static int open_search_view_edit_text = 2131362502;
      public static int open_search_view_header_container = 2131362503;
      public static int open_search_view_root = 2131362504;
      public static int open_search_view_scrim = 2131362505;
      public static int open_search_view_search_prefix = 2131362506;
      public static int open_search_view_status_bar_spacer = 2131362507;
      public static int open_search_view_text_container = 2131362508;
      public static int open_search_view_toolbar = 2131362509;
      public static int open_search_view_toolbar_container = 2131362510;
      public static int outline = 2131362515;
      public static int outward = 2131362516;
      public static int oval = 2131362517;
      public static int overflow_button = 2131362518;
      public static int overshoot = 2131362519;
      public static int packed = 2131362520;
      public static int parallax = 2131362521;
      public static int parent = 2131362522;
      public static int parentPanel = 2131362523;
      public static int parentRelative = 2131362524;
      public static int parent_matrix = 2131362525;
      public static int password_toggle = 2131362526;
      public static int path = 2131362527;
      public static int pathRelative = 2131362528;
      public static int percent = 2131362530;
      /**
       * pie_range_seekbar is 2131362533 and pie_sweep_container is 2131362538, so no field in
       * between holds 2131362534 to 2131362537. pin then follows directly at 2131362539.
       */
      public static int pie_range_seekbar = 2131362533;
      public static int pie_sweep_container = 2131362538;
      public static int pin = 2131362539;
      public static int position = 2131362542;
      public static int postLayout = 2131362544;
      public static int preferences_detail = 2131362545;
      public static int preferences_header = 2131362546;
      public static int preferences_sliding_pane_layout = 2131362547;
      public static int preset = 2131362548;
      public static int pressed = 2131362549;
      public static int progressBar = 2131362552;
      public static int progress_circular = 2131362553;
      public static int progress_horizontal = 2131362554;
      public static int protection_layout = 2131362557;
      public static int radio = 2131362560;
      public static int rectangle = 2131362570;
      public static int rectangles = 2131362571;
      public static int recycler_view = 2131362572;
      public static int regular = 2131362574;
      public static int remove_icon = 2131362575;
      public static int report_drawn = 2131362576;
      public static int retreat = 2131362580;
      public static int reverseSawtooth = 2131362581;
      public static int right = 2131362582;
      public static int rightToLeft = 2131362583;
      public static int right_icon = 2131362584;
      public static int right_side = 2131362585;
      public static int rounded = 2131362587;
      public static int rounded_rectangle = 2131362588;
      public static int row = 2131362589;
      public static int row_index_key = 2131362590;
      public static int row_reverse = 2131362591;
      public static int sans = 2131362593;
      public static int save_non_transition_alpha = 2131362594;
      public static int save_overlay_view = 2131362595;
      public static int sawtooth = 2131362596;
      public static int scale = 2131362597;
      public static int screen = 2131362598;
      public static int scrollIndicatorDown = 2131362601;
      public static int scrollIndicatorUp = 2131362602;
      public static int scrollView = 2131362603;
      public static int scrollable = 2131362605;
      /**
       * The search_ fields run unbroken from 2131362607 to 2131362618. The seekbar fields continue
       * the run from 2131362619 to 2131362622, and select_dialog_listview through sharedValueUnset
       * carry it to 2131362630.
       */
      public static int search = 2131362607;
      public static int search_badge = 2131362608;
      public static int search_bar = 2131362609;
      public static int search_button = 2131362610;
      public static int search_card = 2131362611;
      public static int search_close_btn = 2131362612;
      public static int search_edit_frame = 2131362613;
      public static int search_go_btn = 2131362614;
      public static int search_mag_icon = 2131362615;
      public static int search_plate = 2131362616;
      public static int search_src_text = 2131362617;
      public static int search_voice_btn = 2131362618;
      public static int seekbar = 2131362619;
      public static int seekbar_value = 2131362620;
      public static int seekbar_value_end = 2131362621;
      public static int seekbar_value_start = 2131362622;
      public static int select_dialog_listview = 2131362623;
      public static int selected = 2131362624;
      public static int selection_type = 2131362625;
      public static int serif = 2131362626;
      public static int shades_divider = 2131362627;
      public static int shades_layout = 2131362628;
      public static int sharedValueSet = 2131362629;
      public static int sharedValueUnset = 2131362630;
      public static int shortcut = 2131362631;
      public static int sin = 2131362637;
      public static int skipped = 2131362640;
      public static int slide = 2131362641;
      public static int snackbar_action = 2131362642;
      public static int snackbar_text = 2131362643;
      public static int south = 2131362646;
      public static int space_around = 2131362647;
      public static int space_between = 2131362648;
      public static int space_evenly = 2131362649;
      public static int spacer = 2131362650;
      public static int special_effects_controller_view_tag = 2131362651;
      public static int spinner = 2131362652;
      public static int spline = 2131362654;
      public static int split_action_bar = 2131362655;
      public static int spread = 2131362656;
      public static int spread_inside = 2131362657;
      public static int spring = 2131362658;
      public static int square = 2131362659;
      public static int src_atop = 2131362660;
      public static int src_in = 2131362661;
      public static int src_over = 2131362662;
      public static int standard = 2131362663;
      public static int start = 2131362664;
      public static int startHorizontal = 2131362666;
      public static int startToEnd = 2131362667;
      public static int startVertical = 2131362668;
      public static int start_center = 2131362669;
      public static int staticLayout = 2131362670;
      public static int staticPostLayout = 2131362671;
      public static int stop = 2131362673;
      public static int stretch = 2131362674;
      public static int stroke = 2131362675;
      /**
       * sub_menu_n is 2131362676 plus 3n for n from 0 to 4, with its container and label at plus 1
       * and plus 2. For example, sub_menu_4 is 2131362676 plus 12, giving 2131362688. submenuarrow
       * then continues at 2131362691, right after sub_menu_4_label at 2131362690.
       */
      public static int sub_menu_0 = 2131362676;
      public static int sub_menu_0_container = 2131362677;
      public static int sub_menu_0_label = 2131362678;
      public static int sub_menu_1 = 2131362679;
      public static int sub_menu_1_container = 2131362680;
      public static int sub_menu_1_label = 2131362681;
      public static int sub_menu_2 = 2131362682;
      public static int sub_menu_2_container = 2131362683;
      public static int sub_menu_2_label = 2131362684;
      public static int sub_menu_3 = 2131362685;
      public static int sub_menu_3_container = 2131362686;
      public static int sub_menu_3_label = 2131362687;
      public static int sub_menu_4 = 2131362688;
      public static int sub_menu_4_container = 2131362689;
      public static int sub_menu_4_label = 2131362690;
      public static int submenuarrow = 2131362691;
      public static int submit_area = 2131362692;
      public static int subtitle = 2131362693;
      public static int summary = 2131362694;
      public static int support_button = 2131362696;
      public static int switchWidget = 2131362698;
      public static int tabMode = 2131362706;
      /**
       * The fifteen tag_ fields take every value from 2131362708 to 2131362722. tabMode sits at
       * 2131362706, so 2131362707 is unassigned.
       */
      public static int tag_accessibility_actions = 2131362708;
      public static int tag_accessibility_clickable_spans = 2131362709;
      public static int tag_accessibility_heading = 2131362710;
      public static int tag_accessibility_pane_title = 2131362711;
      public static int tag_compat_insets_dispatch = 2131362712;
      public static int tag_on_apply_window_listener = 2131362713;
      public static int tag_on_receive_content_listener = 2131362714;
      public static int tag_on_receive_content_mime_types = 2131362715;
      public static int tag_screen_reader_focusable = 2131362716;
      public static int tag_state_description = 2131362717;
      public static int tag_system_bar_state_monitor = 2131362718;
      public static int tag_transition_group = 2131362719;
      public static int tag_unhandled_key_event_manager = 2131362720;
      public static int tag_unhandled_key_listeners = 2131362721;
      public static int tag_window_insets_animation_callback = 2131362722;
      public static int term = 2131362724;
      public static int text = 2131362730;
      public static int text2 = 2131362731;
      public static int textSpacerNoButtons = 2131362733;
      public static int textSpacerNoTitle = 2131362734;
      /**
       * The textView fields are numbered row then column, and their values follow that order from
       * 2131362737 to 2131362747. Row 0 has three columns (2131362737 to 2131362739), while rows 1
       * to 4 have two each. For example, textView2_1 is 2131362743 and textView4_1 is 2131362747.
       */
      public static int textView0_0 = 2131362737;
      public static int textView0_1 = 2131362738;
      public static int textView0_2 = 2131362739;
      public static int textView1_0 = 2131362740;
      public static int textView1_1 = 2131362741;
      public static int textView2_0 = 2131362742;
      public static int textView2_1 = 2131362743;
      public static int textView3_0 = 2131362744;
      public static int textView3_1 = 2131362745;
      public static int textView4_0 = 2131362746;
      public static int textView4_1 = 2131362747;
      /**
       * text_input_end_icon is listed third but holds the lowest of the three values, 2131362749.
       * text_input_error_icon is 2131362750 and text_input_start_icon is 2131362751. 2131362748
       * and 2131362752 belong to no field, and textinput_counter resumes at 2131362753.
       */
      public static int text_input_error_icon = 2131362750;
      public static int text_input_start_icon = 2131362751;
      public static int text_input_end_icon = 2131362749;
      public static int textinput_counter = 2131362753;
      public static int textinput_error = 2131362754;
      public static int textinput_helper_text = 2131362755;
      public static int textinput_placeholder = 2131362756;
      public static int textinput_prefix_text = 2131362757;
      public static int textinput_suffix_text = 2131362758;
      public static int time = 2131362760;
      public static int title = 2131362761;
      public static int titleDividerNoCustom = 2131362763;
      public static int title_template = 2131362764;
      public static int top = 2131362773;
      public static int topPanel = 2131362774;
      public static int top_center = 2131362776;
      public static int touch_outside = 2131362777;
      /**
       * The transition_ fields take 2131362782 to 2131362789. The transparency_ fields follow at
       * 2131362790 to 2131362793, and triangle ends the run at 2131362794.
       */
      public static int transition_clip = 2131362782;
      public static int transition_current_scene = 2131362783;
      public static int transition_image_transform = 2131362784;
      public static int transition_layout_save = 2131362785;
      public static int transition_pause_alpha = 2131362786;
      public static int transition_position = 2131362787;
      public static int transition_scene_layoutid_cache = 2131362788;
      public static int transition_transform = 2131362789;
      public static int transparency_layout = 2131362790;
      public static int transparency_seekbar = 2131362791;
      public static int transparency_text = 2131362792;
      public static int transparency_title = 2131362793;
      public static int triangle = 2131362794;
      /**
       * unchecked is 2131362826, 32 above triangle at 2131362794, the widest gap in the list. The
       * next five fields, through up, run unbroken to 2131362830.
       */
      public static int unchecked = 2131362826;
      public static int uniform = 2131362827;
      public static int unlabeled = 2131362828;
      public static int unpressed = 2131362829;
      public static int up = 2131362830;
      public static int vertical = 2131362834;
      public static int vertical_only = 2131362835;
      public static int view_offset_helper = 2131362836;
      public static int view_transition = 2131362838;
      public static int view_tree_disjoint_parent = 2131362839;
      public static int view_tree_lifecycle_owner = 2131362840;
      /**
       * The view_tree fields take the unbroken run 2131362839 to 2131362843.
       */
      public static int view_tree_on_back_pressed_dispatcher_owner = 2131362841;
      public static int view_tree_saved_state_registry_owner = 2131362842;
      public static int view_tree_view_model_store_owner = 2131362843;
      public static int visible = 2131362844;
      public static int visible_removing_fragment_view_tag = 2131362845;
      public static int west = 2131362852;
      public static int with_icon = 2131362857;
      public static int withinBounds = 2131362858;
      public static int wrap = 2131362860;
      public static int wrap_content = 2131362861;
      public static int wrap_content_constrained = 2131362862;
      public static int wrap_reverse = 2131362863;
      public static int x_left = 2131362865;
      /**
       * x_right closes the list at 2131362866, the largest value. The span from BOTTOM_END at
       * 2131361793 is 1073, yet only 642 fields exist. An array indexed by a value minus
       * 2131361793 would need 1074 slots, and most of them would match no field.
       */
      public static int x_right = 2131362866;
}
