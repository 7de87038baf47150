/*
 * Holds 640 public int constants, and each one's value is the result of calling NPFog.d once for
 * that field during the class's static initialization. The calls run top to bottom in declaration
 * order. No field reads another and no method is declared, so the only flow is that one
 * initialization pass followed by plain reads from other code. The JVM runs the pass on the first
 * read of any field, so all the calls happen at that moment. The class is abstract and has nothing
 * but these fields, so callers use it only as a namespace, as in ViewIds.title.
 */
package unnamed;

import np.NPFog;

/**
 * View id constants; each value is decoded through NPFog when the class loads.
 */
public abstract class ViewIds {

  /**
   * Initialization starts here and runs each NPFog.d call in textual order, this one first. It
   * happens the first time any field of ViewIds is read, so that single read pays for all 640
   * calls, not just the one it asks for. A field read before its own initializer has run holds the
   * int default 0, which can only happen from code reached during this pass. Initialization runs
   * once per class loader, and the JVM makes other threads wait until it ends, so readers after it
   * always see the final values.
   */
  public static final int BOTTOM_END = NPFog.d(2132694508);

  /**
   * The initializer is a method call, so none of these fields is a compile-time constant. javac
   * therefore does not copy the value into other classes, and every use reads the field at run
   * time. For the same reason none of them can appear as a case label in a switch statement or as
   * an annotation element value. Callers compare with if and else, or look the value up in a map,
   * instead.
   */
  public static final int BOTTOM_START = NPFog.d(2132694511);

  /**
   * If this call or any other NPFog.d call in the class throws, initialization of the whole class
   * fails. The first reader gets an ExceptionInInitializerError. Every later read of any field
   * here, not only the one that failed, gets NoClassDefFoundError for the life of that class
   * loader.
   */
  public static final int NO_DEBUG = NPFog.d(2132694507);

  public static final int SHOW_ALL = NPFog.d(2132694501);

  public static final int SHOW_PATH = NPFog.d(2132694500);

  public static final int SHOW_PROGRESS = NPFog.d(2132694503);

  public static final int TOP_END = NPFog.d(2132694497);

  public static final int TOP_START = NPFog.d(2132694496);

  /**
   * From here on the names are lower case or mixed case, sorted in character order after the
   * upper-case block above. Keeping that order when adding a field keeps lookups by eye simple.
   * Moving a field changes only when its NPFog.d call runs in the pass, since no initializer
   * refers to another field.
   */
  public static final int above = NPFog.d(2132694518);

  public static final int accelerate = NPFog.d(2132694513);

  /**
   * accessibility_action_clickable_span sits apart from the numbered accessibility_custom_action_
   * fields that follow. It is not part of that run, so a loop over those numbers must not include
   * it.
   */
  public static final int accessibility_action_clickable_span = NPFog.d(2132694512);

  /**
   * accessibility_custom_action_0 through accessibility_custom_action_31 are 32 separate fields,
   * not an array. Code that picks one by a number has to map the number to the field itself, for
   * example through a 32-entry int array filled from these fields in numeric order.
   */
  public static final int accessibility_custom_action_0 = NPFog.d(2132694515);

  public static final int accessibility_custom_action_1 = NPFog.d(2132694514);

  /**
   * The numbered fields follow string order, not numeric order. After _0 and _1 come _10 through
   * _19, then _2, then _20 through _29, then _3, _30 and _31, and finally _4 through _9. An index
   * table filled by copying the fields in the order they appear would put _10 at position 2, so
   * fill it by number instead.
   */
  public static final int accessibility_custom_action_10 = NPFog.d(2132694477);

  public static final int accessibility_custom_action_11 = NPFog.d(2132694476);

  public static final int accessibility_custom_action_12 = NPFog.d(2132694479);

  public static final int accessibility_custom_action_13 = NPFog.d(2132694478);

  public static final int accessibility_custom_action_14 = NPFog.d(2132694473);

  public static final int accessibility_custom_action_15 = NPFog.d(2132694472);

  public static final int accessibility_custom_action_16 = NPFog.d(2132694475);

  public static final int accessibility_custom_action_17 = NPFog.d(2132694474);

  public static final int accessibility_custom_action_18 = NPFog.d(2132694469);

  public static final int accessibility_custom_action_19 = NPFog.d(2132694468);

  /**
   * _2 comes here, after _19, because "2" sorts after "19" character by character. The same
   * happens for _3 after _29 and for _4 after _31.
   */
  public static final int accessibility_custom_action_2 = NPFog.d(2132694471);

  public static final int accessibility_custom_action_20 = NPFog.d(2132694470);

  public static final int accessibility_custom_action_21 = NPFog.d(2132694465);

  public static final int accessibility_custom_action_22 = NPFog.d(2132694464);

  public static final int accessibility_custom_action_23 = NPFog.d(2132694467);

  public static final int accessibility_custom_action_24 = NPFog.d(2132694466);

  public static final int accessibility_custom_action_25 = NPFog.d(2132694493);

  public static final int accessibility_custom_action_26 = NPFog.d(2132694492);

  public static final int accessibility_custom_action_27 = NPFog.d(2132694495);

  public static final int accessibility_custom_action_28 = NPFog.d(2132694494);

  public static final int accessibility_custom_action_29 = NPFog.d(2132694489);

  public static final int accessibility_custom_action_3 = NPFog.d(2132694488);

  public static final int accessibility_custom_action_30 = NPFog.d(2132694491);

  public static final int accessibility_custom_action_31 = NPFog.d(2132694490);

  public static final int accessibility_custom_action_4 = NPFog.d(2132694485);

  public static final int accessibility_custom_action_5 = NPFog.d(2132694484);

  public static final int accessibility_custom_action_6 = NPFog.d(2132694487);

  public static final int accessibility_custom_action_7 = NPFog.d(2132694486);

  public static final int accessibility_custom_action_8 = NPFog.d(2132694481);

  public static final int accessibility_custom_action_9 = NPFog.d(2132694480);

  /**
   * actionDown, actionDownUp and actionUp are three independent fields, each with its own NPFog.d
   * call. Nothing in this class derives actionDownUp from the other two, so it is compared as a
   * value of its own.
   */
  public static final int actionDown = NPFog.d(2132694482);

  public static final int actionDownUp = NPFog.d(2132694445);

  public static final int actionUp = NPFog.d(2132694444);

  public static final int action_bar = NPFog.d(2132694446);

  public static final int action_bar_activity_content = NPFog.d(2132694441);

  public static final int action_bar_container = NPFog.d(2132694440);

  public static final int action_bar_root = NPFog.d(2132694443);

  public static final int action_bar_spinner = NPFog.d(2132694442);

  public static final int action_bar_subtitle = NPFog.d(2132694437);

  public static final int action_bar_title = NPFog.d(2132694436);

  public static final int action_container = NPFog.d(2132694434);

  public static final int action_context_bar = NPFog.d(2132694461);

  public static final int action_divider = NPFog.d(2132694459);

  public static final int action_image = NPFog.d(2132694451);

  public static final int action_menu_divider = NPFog.d(2132694412);

  public static final int action_menu_presenter = NPFog.d(2132694415);

  public static final int action_mode_bar = NPFog.d(2132694414);

  public static final int action_mode_bar_stub = NPFog.d(2132694409);

  public static final int action_mode_close_button = NPFog.d(2132694408);

  public static final int action_text = NPFog.d(2132694407);

  public static final int actions = NPFog.d(2132694401);

  public static final int actions_add_trigger = NPFog.d(2132694400);

  public static final int actions_advanced_settings_container = NPFog.d(2132694403);

  public static final int activity_chooser_view_content = NPFog.d(2132694402);

  public static final int add = NPFog.d(2132694429);

  public static final int advance = NPFog.d(2132694430);

  public static final int alertTitle = NPFog.d(2132694425);

  public static final int aligned = NPFog.d(2132694426);

  public static final int allStates = NPFog.d(2132694420);

  public static final int animateToEnd = NPFog.d(2132694419);

  public static final int animateToStart = NPFog.d(2132694418);

  public static final int antiClockwise = NPFog.d(2132694381);

  public static final int anticipate = NPFog.d(2132694380);

  public static final int app_icon = NPFog.d(2132694376);

  public static final int app_title = NPFog.d(2132694373);

  public static final int arc = NPFog.d(2132694372);

  public static final int asConfigured = NPFog.d(2132694375);

  public static final int async = NPFog.d(2132694374);

  public static final int auto = NPFog.d(2132694369);

  public static final int autoComplete = NPFog.d(2132694368);

  public static final int autoCompleteToEnd = NPFog.d(2132694371);

  public static final int autoCompleteToStart = NPFog.d(2132694370);

  public static final int autoHide = NPFog.d(2132694397);

  public static final int autoLimit = NPFog.d(2132694396);

  public static final int availableSpace = NPFog.d(2132694399);

  public static final int axisRelative = NPFog.d(2132694398);

  public static final int baseline = NPFog.d(2132694387);

  public static final int below = NPFog.d(2132694348);

  public static final int bestChoice = NPFog.d(2132694351);

  public static final int blocking = NPFog.d(2132694350);

  public static final int bottom = NPFog.d(2132694344);

  public static final int bounce = NPFog.d(2132694365);

  public static final int breadcrumbs = NPFog.d(2132694360);

  public static final int buttonPanel = NPFog.d(2132694354);

  public static final int button_item_raz = NPFog.d(2132694317);

  public static final int callMeasure = NPFog.d(2132694318);

  public static final int cancel_button = NPFog.d(2132694312);

  public static final int carryVelocity = NPFog.d(2132694309);

  public static final int center = NPFog.d(2132694306);

  public static final int centerCrop = NPFog.d(2132694333);

  public static final int centerInside = NPFog.d(2132694332);

  /**
   * chain and chain2 have no chain1 between them, so code must not assume a numbered run that
   * starts at 1 or has no gaps.
   */
  public static final int chain = NPFog.d(2132694329);

  public static final int chain2 = NPFog.d(2132694328);

  public static final int checkbox = NPFog.d(2132694330);

  public static final int checked = NPFog.d(2132694325);

  public static final int chronometer = NPFog.d(2132694324);

  public static final int circle = NPFog.d(2132694327);

  public static final int circle_center = NPFog.d(2132694326);

  public static final int circular_bubble = NPFog.d(2132694321);

  public static final int clear = NPFog.d(2132694320);

  public static final int clear_history = NPFog.d(2132694323);

  public static final int clear_text = NPFog.d(2132694322);

  /**
   * click_0, click_0_container and click_0_label form one item, container and label triple.
   * double_click_0 and long_click_0 further down use the same suffixes, and each exists only with
   * index 0. Code that goes from an item to its container or label has to name the matching field,
   * because this class promises no relation between the three values.
   */
  public static final int click_0 = NPFog.d(2132694285);

  public static final int click_0_container = NPFog.d(2132694284);

  public static final int click_0_label = NPFog.d(2132694287);

  public static final int clockwise = NPFog.d(2132694280);

  public static final int close = NPFog.d(2132694283);

  public static final int closest = NPFog.d(2132694282);

  public static final int column = NPFog.d(2132694276);

  public static final int column_reverse = NPFog.d(2132694279);

  public static final int compress = NPFog.d(2132694278);

  public static final int confirm_button = NPFog.d(2132694273);

  public static final int constraint = NPFog.d(2132694274);

  public static final int container = NPFog.d(2132694301);

  public static final int content = NPFog.d(2132694300);

  public static final int contentPanel = NPFog.d(2132694303);

  public static final int contiguous = NPFog.d(2132694302);

  public static final int continuousVelocity = NPFog.d(2132694297);

  public static final int coordinator = NPFog.d(2132694298);

  public static final int cos = NPFog.d(2132694293);

  public static final int counterclockwise = NPFog.d(2132694292);

  public static final int cpv_arrow_right = NPFog.d(2132694295);

  public static final int cpv_color_image_view = NPFog.d(2132694294);

  public static final int cpv_color_panel_new = NPFog.d(2132694289);

  public static final int cpv_color_panel_old = NPFog.d(2132694288);

  public static final int cpv_color_panel_view = NPFog.d(2132694291);

  public static final int cpv_color_picker_view = NPFog.d(2132694290);

  public static final int cpv_hex = NPFog.d(2132694253);

  public static final int cpv_preference_preview_color_panel = NPFog.d(2132694252);

  public static final int cradle = NPFog.d(2132694255);

  public static final int currentState = NPFog.d(2132694254);

  public static final int custom = NPFog.d(2132694249);

  public static final int customPanel = NPFog.d(2132694248);

  public static final int customValue = NPFog.d(2132694245);

  public static final int cut = NPFog.d(2132694244);

  public static final int date_picker_actions = NPFog.d(2132694241);

  public static final int decelerate = NPFog.d(2132694240);

  public static final int decelerateAndComplete = NPFog.d(2132694243);

  public static final int decor_content_parent = NPFog.d(2132694242);

  public static final int default_activity_button = NPFog.d(2132694269);

  public static final int deltaRelative = NPFog.d(2132694271);

  public static final int design_bottom_sheet = NPFog.d(2132694263);

  public static final int design_menu_item_action_area = NPFog.d(2132694262);

  public static final int design_menu_item_action_area_stub = NPFog.d(2132694257);

  public static final int design_menu_item_text = NPFog.d(2132694256);

  public static final int design_navigation_view = NPFog.d(2132694259);

  public static final int dialog_button = NPFog.d(2132694258);

  public static final int dialog_title_interval = NPFog.d(2132694221);

  public static final int direct = NPFog.d(2132694223);

  public static final int disabled = NPFog.d(2132694218);

  public static final int disjoint = NPFog.d(2132694213);

  public static final int divider = NPFog.d(2132694212);

  /**
   * double_click_0 and its _container and _label fields are the second index-0 triple, laid out
   * like the click_0 group.
   */
  public static final int double_click_0 = NPFog.d(2132694214);

  public static final int double_click_0_container = NPFog.d(2132694209);

  public static final int double_click_0_label = NPFog.d(2132694208);

  public static final int dragAnticlockwise = NPFog.d(2132694211);

  public static final int dragClockwise = NPFog.d(2132694210);

  public static final int dragDown = NPFog.d(2132694237);

  public static final int dragEnd = NPFog.d(2132694236);

  public static final int dragLeft = NPFog.d(2132694238);

  public static final int dragRight = NPFog.d(2132694233);

  public static final int dragStart = NPFog.d(2132694232);

  public static final int dragUp = NPFog.d(2132694235);

  public static final int dropdown_menu = NPFog.d(2132694229);

  public static final int easeIn = NPFog.d(2132694230);

  public static final int easeInOut = NPFog.d(2132694225);

  public static final int easeOut = NPFog.d(2132694224);

  public static final int east = NPFog.d(2132694227);

  public static final int edge = NPFog.d(2132694226);

  public static final int edit_query = NPFog.d(2132694188);

  public static final int edit_text_id = NPFog.d(2132694191);

  public static final int elastic = NPFog.d(2132694190);

  public static final int embed = NPFog.d(2132694185);

  public static final int end = NPFog.d(2132694184);

  public static final int endToStart = NPFog.d(2132694187);

  public static final int entireSpace = NPFog.d(2132694180);

  public static final int escape = NPFog.d(2132694183);

  public static final int expand_activities_button = NPFog.d(2132694177);

  public static final int expanded_menu = NPFog.d(2132694179);

  public static final int fade = NPFog.d(2132694205);

  public static final int fill = NPFog.d(2132694201);

  public static final int filled = NPFog.d(2132694202);

  public static final int fitCenter = NPFog.d(2132694199);

  public static final int fitEnd = NPFog.d(2132694198);

  public static final int fitStart = NPFog.d(2132694193);

  public static final int fitXY = NPFog.d(2132694195);

  public static final int fixed = NPFog.d(2132694194);

  public static final int flex_end = NPFog.d(2132694157);

  public static final int flex_start = NPFog.d(2132694156);

  public static final int flip = NPFog.d(2132694159);

  public static final int floating = NPFog.d(2132694158);

  public static final int forever = NPFog.d(2132694153);

  public static final int fragment_container_view_tag = NPFog.d(2132694152);

  public static final int frost = NPFog.d(2132694149);

  public static final int fullscreen_header = NPFog.d(2132694148);

  public static final int ghost_view = NPFog.d(2132694151);

  public static final int ghost_view_holder = NPFog.d(2132694150);

  public static final int gone = NPFog.d(2132694145);

  public static final int gridView = NPFog.d(2132694146);

  public static final int group_divider = NPFog.d(2132694173);

  public static final int guideline = NPFog.d(2132694170);

  public static final int header_title = NPFog.d(2132694165);

  public static final int hidden = NPFog.d(2132694164);

  public static final int hide_ime_id = NPFog.d(2132694167);

  public static final int home = NPFog.d(2132694163);

  public static final int honorRequest = NPFog.d(2132694125);

  public static final int horizontal = NPFog.d(2132694124);

  public static final int horizontal_only = NPFog.d(2132694127);

  public static final int icon = NPFog.d(2132694141);

  /**
   * icon_a through icon_d are four lettered fields declared in letter order. As with the numbered
   * groups, selecting one by position needs an explicit mapping, since there is no array behind
   * them.
   */
  public static final int icon_a = NPFog.d(2132694140);

  public static final int icon_b = NPFog.d(2132694143);

  public static final int icon_c = NPFog.d(2132694142);

  public static final int icon_d = NPFog.d(2132694137);

  public static final int icon_frame = NPFog.d(2132694136);

  public static final int icon_group = NPFog.d(2132694139);

  public static final int ignore = NPFog.d(2132694129);

  public static final int ignoreRequest = NPFog.d(2132694128);

  public static final int image = NPFog.d(2132694131);

  public static final int immediateStop = NPFog.d(2132694095);

  public static final int import_container = NPFog.d(2132694094);

  public static final int import_icon = NPFog.d(2132694089);

  public static final int included = NPFog.d(2132694088);

  public static final int indeterminate = NPFog.d(2132694091);

  public static final int indicator_arrow = NPFog.d(2132694090);

  public static final int indicator_container = NPFog.d(2132694085);

  public static final int indicator_horizontal = NPFog.d(2132694084);

  public static final int indicator_vertical = NPFog.d(2132694087);

  public static final int indirect = NPFog.d(2132694086);

  public static final int info = NPFog.d(2132694081);

  public static final int invisible = NPFog.d(2132694083);

  public static final int inward = NPFog.d(2132694082);

  public static final int isb_progress = NPFog.d(2132694108);

  public static final int italic = NPFog.d(2132694111);

  public static final int item_touch_helper_previous_elevation = NPFog.d(2132694110);

  public static final int jumpToEnd = NPFog.d(2132694105);

  public static final int jumpToStart = NPFog.d(2132694104);

  public static final int label_bottom = NPFog.d(2132694107);

  public static final int label_left = NPFog.d(2132694106);

  public static final int label_right = NPFog.d(2132694101);

  public static final int labeled = NPFog.d(2132694100);

  public static final int large = NPFog.d(2132694103);

  public static final int layout = NPFog.d(2132694102);

  public static final int left = NPFog.d(2132694097);

  public static final int leftToRight = NPFog.d(2132694096);

  public static final int legacy = NPFog.d(2132694099);

  /**
   * line1 and line3 have no line2 between them. A loop that builds names such as line plus a
   * number would reach a name that does not exist here.
   */
  public static final int line1 = NPFog.d(2132694052);

  public static final int line3 = NPFog.d(2132694055);

  public static final int linear = NPFog.d(2132694054);

  public static final int list = NPFog.d(2132694048);

  public static final int listMode = NPFog.d(2132694051);

  public static final int list_actions = NPFog.d(2132694050);

  public static final int list_edges = NPFog.d(2132694077);

  public static final int list_edges_bottom = NPFog.d(2132694076);

  public static final int list_edges_left = NPFog.d(2132694079);

  public static final int list_edges_right = NPFog.d(2132694078);

  public static final int list_item = NPFog.d(2132694073);

  /**
   * long_click_0 with its _container and _label fields is the third index-0 triple, matching
   * click_0 and double_click_0 in layout.
   */
  public static final int long_click_0 = NPFog.d(2132694074);

  public static final int long_click_0_container = NPFog.d(2132694069);

  public static final int long_click_0_label = NPFog.d(2132694068);

  public static final int m3_side_sheet = NPFog.d(2132694067);

  public static final int marquee = NPFog.d(2132694028);

  public static final int masked = NPFog.d(2132694030);

  public static final int match_constraint = NPFog.d(2132694025);

  public static final int match_parent = NPFog.d(2132694024);

  public static final int material_clock_display = NPFog.d(2132694027);

  public static final int material_clock_display_and_toggle = NPFog.d(2132694026);

  public static final int material_clock_face = NPFog.d(2132694021);

  public static final int material_clock_hand = NPFog.d(2132694020);

  public static final int material_clock_level = NPFog.d(2132694023);

  public static final int material_clock_period_am_button = NPFog.d(2132694022);

  public static final int material_clock_period_pm_button = NPFog.d(2132694017);

  public static final int material_clock_period_toggle = NPFog.d(2132694016);

  public static final int material_hour_text_input = NPFog.d(2132694019);

  public static final int material_hour_tv = NPFog.d(2132694018);

  public static final int material_label = NPFog.d(2132694045);

  public static final int material_minute_text_input = NPFog.d(2132694044);

  public static final int material_minute_tv = NPFog.d(2132694047);

  public static final int material_textinput_timepicker = NPFog.d(2132694046);

  public static final int material_timepicker_cancel_button = NPFog.d(2132694041);

  public static final int material_timepicker_container = NPFog.d(2132694040);

  public static final int material_timepicker_mode_button = NPFog.d(2132694043);

  public static final int material_timepicker_ok_button = NPFog.d(2132694042);

  public static final int material_timepicker_view = NPFog.d(2132694037);

  public static final int material_value_index = NPFog.d(2132694036);

  public static final int matrix = NPFog.d(2132694039);

  public static final int maxValue = NPFog.d(2132694038);

  public static final int menu = NPFog.d(2132694033);

  /**
   * menu_0 through menu_4 each have a _container and a _label field, 15 fields in all. They are
   * declared as item, container, label for slot 0, then the same for slot 1, and so on. A loop
   * over the five slots needs three parallel five-entry tables built from these fields.
   */
  public static final int menu_0 = NPFog.d(2132694035);

  public static final int menu_0_container = NPFog.d(2132694034);

  public static final int menu_0_label = NPFog.d(2132695021);

  public static final int menu_1 = NPFog.d(2132695020);

  public static final int menu_1_container = NPFog.d(2132695023);

  public static final int menu_1_label = NPFog.d(2132695022);

  public static final int menu_2 = NPFog.d(2132695017);

  public static final int menu_2_container = NPFog.d(2132695016);

  public static final int menu_2_label = NPFog.d(2132695019);

  public static final int menu_3 = NPFog.d(2132695018);

  public static final int menu_3_container = NPFog.d(2132695013);

  public static final int menu_3_label = NPFog.d(2132695012);

  public static final int menu_4 = NPFog.d(2132695015);

  public static final int menu_4_container = NPFog.d(2132695014);

  public static final int menu_4_label = NPFog.d(2132695009);

  /**
   * menu_action, menu_action_container and menu_action_title follow the item and container pattern
   * but end in _title rather than _label. Code that builds tables or field names by suffix has to
   * treat this trio on its own.
   */
  public static final int menu_action = NPFog.d(2132695008);

  public static final int menu_action_container = NPFog.d(2132695011);

  public static final int menu_action_title = NPFog.d(2132695010);

  public static final int menu_container = NPFog.d(2132695037);

  public static final int menu_icon = NPFog.d(2132695036);

  public static final int menu_sub_container = NPFog.d(2132695039);

  public static final int menu_summary = NPFog.d(2132695038);

  public static final int menu_title = NPFog.d(2132695033);

  /**
   * menu_ui_0 through menu_ui_4 repeat the five-slot triple layout of menu_0 to menu_4 under a
   * separate prefix, adding 15 more fields. The two sets are independent, so slot 2 means
   * menu_ui_2 in one set and menu_2 in the other.
   */
  public static final int menu_ui_0 = NPFog.d(2132695032);

  public static final int menu_ui_0_container = NPFog.d(2132695035);

  public static final int menu_ui_0_label = NPFog.d(2132695034);

  public static final int menu_ui_1 = NPFog.d(2132695029);

  public static final int menu_ui_1_container = NPFog.d(2132695028);

  public static final int menu_ui_1_label = NPFog.d(2132695031);

  public static final int menu_ui_2 = NPFog.d(2132695030);

  public static final int menu_ui_2_container = NPFog.d(2132695025);

  public static final int menu_ui_2_label = NPFog.d(2132695024);

  public static final int menu_ui_3 = NPFog.d(2132695027);

  public static final int menu_ui_3_container = NPFog.d(2132695026);

  public static final int menu_ui_3_label = NPFog.d(2132694989);

  public static final int menu_ui_4 = NPFog.d(2132694988);

  public static final int menu_ui_4_container = NPFog.d(2132694991);

  public static final int menu_ui_4_label = NPFog.d(2132694990);

  public static final int message = NPFog.d(2132694985);

  public static final int middle = NPFog.d(2132694984);

  public static final int minValue = NPFog.d(2132694986);

  public static final int mini = NPFog.d(2132694981);

  public static final int monospace = NPFog.d(2132694980);

  public static final int month_grid = NPFog.d(2132694983);

  public static final int month_navigation_bar = NPFog.d(2132694982);

  public static final int month_navigation_fragment_toggle = NPFog.d(2132694977);

  public static final int month_navigation_next = NPFog.d(2132694976);

  public static final int month_navigation_previous = NPFog.d(2132694979);

  public static final int month_title = NPFog.d(2132694978);

  public static final int more = NPFog.d(2132695005);

  public static final int motion_base = NPFog.d(2132695000);

  public static final int mtrl_calendar_day_selector_frame = NPFog.d(2132695002);

  public static final int mtrl_calendar_days_of_week = NPFog.d(2132694997);

  public static final int mtrl_calendar_frame = NPFog.d(2132694996);

  public static final int mtrl_calendar_main_pane = NPFog.d(2132694999);

  public static final int mtrl_calendar_months = NPFog.d(2132694998);

  public static final int mtrl_calendar_selection_frame = NPFog.d(2132694993);

  public static final int mtrl_calendar_text_input_frame = NPFog.d(2132694992);

  public static final int mtrl_calendar_year_selector_frame = NPFog.d(2132694995);

  public static final int mtrl_card_checked_layer_id = NPFog.d(2132694994);

  public static final int mtrl_child_content_container = NPFog.d(2132694957);

  public static final int mtrl_internal_children_alpha_tag = NPFog.d(2132694956);

  public static final int mtrl_motion_snapshot_view = NPFog.d(2132694959);

  public static final int mtrl_picker_edit_text_date = NPFog.d(2132694958);

  public static final int mtrl_picker_edit_text_range_end = NPFog.d(2132694953);

  public static final int mtrl_picker_edit_text_range_start = NPFog.d(2132694952);

  public static final int mtrl_picker_fullscreen = NPFog.d(2132694955);

  public static final int mtrl_picker_header = NPFog.d(2132694954);

  public static final int mtrl_picker_header_selection_text = NPFog.d(2132694949);

  public static final int mtrl_picker_header_title_and_selection = NPFog.d(2132694948);

  public static final int mtrl_picker_header_toggle = NPFog.d(2132694951);

  public static final int mtrl_picker_text_input_date = NPFog.d(2132694950);

  public static final int mtrl_picker_text_input_range_end = NPFog.d(2132694945);

  public static final int mtrl_picker_text_input_range_start = NPFog.d(2132694944);

  public static final int mtrl_picker_title_text = NPFog.d(2132694947);

  public static final int mtrl_snackbar_close = NPFog.d(2132694946);

  public static final int mtrl_view_tag_bottom_padding = NPFog.d(2132694973);

  public static final int multiply = NPFog.d(2132694972);

  public static final int navigation_bar_item_active_indicator_view = NPFog.d(2132694966);

  public static final int navigation_bar_item_content_container = NPFog.d(2132694961);

  public static final int navigation_bar_item_icon_container = NPFog.d(2132694960);

  public static final int navigation_bar_item_icon_view = NPFog.d(2132694963);

  public static final int navigation_bar_item_inner_content_container = NPFog.d(2132694962);

  public static final int navigation_bar_item_labels_group = NPFog.d(2132694925);

  public static final int navigation_bar_item_large_label_view = NPFog.d(2132694924);

  public static final int navigation_bar_item_small_label_view = NPFog.d(2132694927);

  public static final int navigation_header_container = NPFog.d(2132694926);

  public static final int navigation_menu_subheader_label = NPFog.d(2132694921);

  public static final int neverCompleteToEnd = NPFog.d(2132694932);

  public static final int neverCompleteToStart = NPFog.d(2132694935);

  public static final int noState = NPFog.d(2132694928);

  public static final int no_results = NPFog.d(2132694931);

  public static final int none = NPFog.d(2132694930);

  public static final int normal = NPFog.d(2132694893);

  public static final int north = NPFog.d(2132694892);

  public static final int notification_background = NPFog.d(2132694895);

  public static final int notification_main_column = NPFog.d(2132694894);

  public static final int notification_main_column_container = NPFog.d(2132694889);

  public static final int nowrap = NPFog.d(2132694888);

  public static final int off = NPFog.d(2132694890);

  public static final int on = NPFog.d(2132694885);

  public static final int open_search_bar_placeholder_text_view = NPFog.d(2132694880);

  public static final int open_search_bar_text_view = NPFog.d(2132694883);

  public static final int open_search_bar_text_view_container = NPFog.d(2132694882);

  public static final int open_search_view_background = NPFog.d(2132694909);

  public static final int open_search_view_clear_button = NPFog.d(2132694908);

  public static final int open_search_view_content_container = NPFog.d(2132694911);

  public static final int open_search_view_divider = NPFog.d(2132694910);

  public static final int open_search_view_dummy_text_view = NPFog.d(2132694905);

  public static final int open_search_view_dummy_toolbar = NPFog.d(2132694904);

  public static final int open_search_view_edit_text = NPFog.d(2132694907);

  public static final int open_search_view_header_container = NPFog.d(2132694906);

  public static final int open_search_view_root = NPFog.d(2132694901);

  public static final int open_search_view_scrim = NPFog.d(2132694900);

  public static final int open_search_view_search_prefix = NPFog.d(2132694903);

  public static final int open_search_view_status_bar_spacer = NPFog.d(2132694902);

  public static final int open_search_view_text_container = NPFog.d(2132694897);

  public static final int open_search_view_toolbar = NPFog.d(2132694896);

  public static final int open_search_view_toolbar_container = NPFog.d(2132694899);

  public static final int outline = NPFog.d(2132694862);

  public static final int outward = NPFog.d(2132694857);

  public static final int oval = NPFog.d(2132694856);

  public static final int overflow_button = NPFog.d(2132694859);

  public static final int overshoot = NPFog.d(2132694858);

  public static final int packed = NPFog.d(2132694853);

  public static final int parallax = NPFog.d(2132694852);

  public static final int parent = NPFog.d(2132694855);

  public static final int parentPanel = NPFog.d(2132694854);

  public static final int parentRelative = NPFog.d(2132694849);

  public static final int parent_matrix = NPFog.d(2132694848);

  public static final int password_toggle = NPFog.d(2132694851);

  public static final int path = NPFog.d(2132694850);

  public static final int pathRelative = NPFog.d(2132694877);

  public static final int percent = NPFog.d(2132694879);

  public static final int pie_range_seekbar = NPFog.d(2132694878);

  public static final int pie_sweep_container = NPFog.d(2132694869);

  public static final int pin = NPFog.d(2132694868);

  public static final int position = NPFog.d(2132694865);

  public static final int postLayout = NPFog.d(2132694867);

  public static final int preferences_detail = NPFog.d(2132694866);

  public static final int preferences_header = NPFog.d(2132694829);

  public static final int preferences_sliding_pane_layout = NPFog.d(2132694828);

  public static final int preset = NPFog.d(2132694831);

  public static final int pressed = NPFog.d(2132694830);

  public static final int progressBar = NPFog.d(2132694824);

  public static final int progress_circular = NPFog.d(2132694827);

  public static final int progress_horizontal = NPFog.d(2132694826);

  public static final int protection_layout = NPFog.d(2132694820);

  public static final int radio = NPFog.d(2132694817);

  public static final int rectangle = NPFog.d(2132694843);

  public static final int rectangles = NPFog.d(2132694842);

  public static final int recycler_view = NPFog.d(2132694837);

  public static final int regular = NPFog.d(2132694839);

  public static final int remove_icon = NPFog.d(2132694838);

  public static final int report_drawn = NPFog.d(2132694833);

  public static final int retreat = NPFog.d(2132694797);

  public static final int reverseSawtooth = NPFog.d(2132694796);

  public static final int right = NPFog.d(2132694799);

  public static final int rightToLeft = NPFog.d(2132694798);

  public static final int right_icon = NPFog.d(2132694793);

  public static final int right_side = NPFog.d(2132694792);

  public static final int rounded = NPFog.d(2132694794);

  public static final int rounded_rectangle = NPFog.d(2132694789);

  public static final int row = NPFog.d(2132694788);

  public static final int row_index_key = NPFog.d(2132694791);

  public static final int row_reverse = NPFog.d(2132694790);

  public static final int sans = NPFog.d(2132694784);

  public static final int save_non_transition_alpha = NPFog.d(2132694787);

  public static final int save_overlay_view = NPFog.d(2132694786);

  public static final int sawtooth = NPFog.d(2132694813);

  public static final int scale = NPFog.d(2132694812);

  public static final int screen = NPFog.d(2132694815);

  public static final int scrollIndicatorDown = NPFog.d(2132694808);

  public static final int scrollIndicatorUp = NPFog.d(2132694811);

  public static final int scrollView = NPFog.d(2132694810);

  public static final int scrollable = NPFog.d(2132694804);

  public static final int search = NPFog.d(2132694806);

  public static final int search_badge = NPFog.d(2132694801);

  public static final int search_bar = NPFog.d(2132694800);

  public static final int search_button = NPFog.d(2132694803);

  public static final int search_card = NPFog.d(2132694802);

  public static final int search_close_btn = NPFog.d(2132694765);

  public static final int search_edit_frame = NPFog.d(2132694764);

  public static final int search_go_btn = NPFog.d(2132694767);

  public static final int search_mag_icon = NPFog.d(2132694766);

  public static final int search_plate = NPFog.d(2132694761);

  public static final int search_src_text = NPFog.d(2132694760);

  public static final int search_voice_btn = NPFog.d(2132694763);

  public static final int seekbar = NPFog.d(2132694762);

  public static final int seekbar_value = NPFog.d(2132694757);

  public static final int seekbar_value_end = NPFog.d(2132694756);

  public static final int seekbar_value_start = NPFog.d(2132694759);

  public static final int select_dialog_listview = NPFog.d(2132694758);

  public static final int selected = NPFog.d(2132694753);

  public static final int selection_type = NPFog.d(2132694752);

  public static final int serif = NPFog.d(2132694755);

  public static final int shades_divider = NPFog.d(2132694754);

  public static final int shades_layout = NPFog.d(2132694781);

  public static final int sharedValueSet = NPFog.d(2132694780);

  public static final int sharedValueUnset = NPFog.d(2132694783);

  public static final int shortcut = NPFog.d(2132694782);

  public static final int sin = NPFog.d(2132694772);

  public static final int skipped = NPFog.d(2132694769);

  public static final int slide = NPFog.d(2132694768);

  public static final int snackbar_action = NPFog.d(2132694771);

  public static final int snackbar_text = NPFog.d(2132694770);

  public static final int south = NPFog.d(2132694735);

  public static final int space_around = NPFog.d(2132694734);

  public static final int space_between = NPFog.d(2132694729);

  public static final int space_evenly = NPFog.d(2132694728);

  public static final int spacer = NPFog.d(2132694731);

  public static final int special_effects_controller_view_tag = NPFog.d(2132694730);

  public static final int spinner = NPFog.d(2132694725);

  public static final int spline = NPFog.d(2132694727);

  public static final int split_action_bar = NPFog.d(2132694726);

  public static final int spread = NPFog.d(2132694721);

  public static final int spread_inside = NPFog.d(2132694720);

  public static final int spring = NPFog.d(2132694723);

  public static final int square = NPFog.d(2132694722);

  public static final int src_atop = NPFog.d(2132694749);

  public static final int src_in = NPFog.d(2132694748);

  public static final int src_over = NPFog.d(2132694751);

  public static final int standard = NPFog.d(2132694750);

  public static final int start = NPFog.d(2132694745);

  public static final int startHorizontal = NPFog.d(2132694747);

  public static final int startToEnd = NPFog.d(2132694746);

  public static final int startVertical = NPFog.d(2132694741);

  public static final int start_center = NPFog.d(2132694740);

  public static final int staticLayout = NPFog.d(2132694743);

  public static final int staticPostLayout = NPFog.d(2132694742);

  public static final int stop = NPFog.d(2132694736);

  public static final int stretch = NPFog.d(2132694739);

  public static final int stroke = NPFog.d(2132694738);

  /**
   * sub_menu_0 through sub_menu_4 are a third five-slot set of item, container and label fields.
   * Together with the menu_ and menu_ui_ sets this makes 45 fields in the same three-per-slot
   * shape.
   */
  public static final int sub_menu_0 = NPFog.d(2132694701);

  public static final int sub_menu_0_container = NPFog.d(2132694700);

  public static final int sub_menu_0_label = NPFog.d(2132694703);

  public static final int sub_menu_1 = NPFog.d(2132694702);

  public static final int sub_menu_1_container = NPFog.d(2132694697);

  public static final int sub_menu_1_label = NPFog.d(2132694696);

  public static final int sub_menu_2 = NPFog.d(2132694699);

  public static final int sub_menu_2_container = NPFog.d(2132694698);

  public static final int sub_menu_2_label = NPFog.d(2132694693);

  public static final int sub_menu_3 = NPFog.d(2132694692);

  public static final int sub_menu_3_container = NPFog.d(2132694695);

  public static final int sub_menu_3_label = NPFog.d(2132694694);

  public static final int sub_menu_4 = NPFog.d(2132694689);

  public static final int sub_menu_4_container = NPFog.d(2132694688);

  public static final int sub_menu_4_label = NPFog.d(2132694691);

  public static final int submenuarrow = NPFog.d(2132694690);

  public static final int submit_area = NPFog.d(2132694717);

  public static final int subtitle = NPFog.d(2132694716);

  public static final int summary = NPFog.d(2132694719);

  public static final int switchWidget = NPFog.d(2132694712);

  public static final int tabMode = NPFog.d(2132694705);

  public static final int tag_accessibility_actions = NPFog.d(2132694707);

  public static final int tag_accessibility_clickable_spans = NPFog.d(2132694706);

  public static final int tag_accessibility_heading = NPFog.d(2132694669);

  public static final int tag_accessibility_pane_title = NPFog.d(2132694668);

  public static final int tag_compat_insets_dispatch = NPFog.d(2132694671);

  public static final int tag_on_apply_window_listener = NPFog.d(2132694670);

  public static final int tag_on_receive_content_listener = NPFog.d(2132694665);

  public static final int tag_on_receive_content_mime_types = NPFog.d(2132694664);

  public static final int tag_screen_reader_focusable = NPFog.d(2132694667);

  public static final int tag_state_description = NPFog.d(2132694666);

  public static final int tag_system_bar_state_monitor = NPFog.d(2132694661);

  public static final int tag_transition_group = NPFog.d(2132694660);

  public static final int tag_unhandled_key_event_manager = NPFog.d(2132694663);

  public static final int tag_unhandled_key_listeners = NPFog.d(2132694662);

  public static final int tag_window_insets_animation_callback = NPFog.d(2132694657);

  public static final int term = NPFog.d(2132694659);

  /**
   * text and text2 have no text1 between them, the same gap seen with line1 and line3.
   */
  public static final int text = NPFog.d(2132694681);

  public static final int text2 = NPFog.d(2132694680);

  public static final int textSpacerNoButtons = NPFog.d(2132694682);

  public static final int textSpacerNoTitle = NPFog.d(2132694677);

  /**
   * textView names carry two numbers. textView0_ has three fields, _0 to _2, while textView1_
   * through textView4_ have two each, _0 and _1. A two-dimensional lookup over them is ragged,
   * with row 0 of length 3, rows 1 to 4 of length 2, and eleven fields in all.
   */
  public static final int textView0_0 = NPFog.d(2132694678);

  public static final int textView0_1 = NPFog.d(2132694673);

  public static final int textView0_2 = NPFog.d(2132694672);

  public static final int textView1_0 = NPFog.d(2132694675);

  public static final int textView1_1 = NPFog.d(2132694674);

  public static final int textView2_0 = NPFog.d(2132694637);

  public static final int textView2_1 = NPFog.d(2132694636);

  public static final int textView3_0 = NPFog.d(2132694639);

  public static final int textView3_1 = NPFog.d(2132694638);

  public static final int textView4_0 = NPFog.d(2132694633);

  public static final int textView4_1 = NPFog.d(2132694632);

  public static final int text_input_end_icon = NPFog.d(2132694634);

  public static final int text_input_error_icon = NPFog.d(2132694629);

  public static final int text_input_start_icon = NPFog.d(2132694628);

  public static final int textinput_counter = NPFog.d(2132694630);

  public static final int textinput_error = NPFog.d(2132694625);

  public static final int textinput_helper_text = NPFog.d(2132694624);

  public static final int textinput_placeholder = NPFog.d(2132694627);

  public static final int textinput_prefix_text = NPFog.d(2132694626);

  public static final int textinput_suffix_text = NPFog.d(2132694653);

  public static final int time = NPFog.d(2132694655);

  /**
   * Renaming a field such as title breaks every caller that reads it by name, and the compiler
   * reports it. Changing only the argument to NPFog.d changes the value at run time with no
   * compile error in callers, because no value is copied into them.
   */
  public static final int title = NPFog.d(2132694654);

  public static final int titleDividerNoCustom = NPFog.d(2132694648);

  public static final int title_template = NPFog.d(2132694651);

  public static final int top = NPFog.d(2132694642);

  public static final int topPanel = NPFog.d(2132694605);

  public static final int top_center = NPFog.d(2132694604);

  public static final int touch_outside = NPFog.d(2132694607);

  public static final int transition_clip = NPFog.d(2132694602);

  public static final int transition_current_scene = NPFog.d(2132694597);

  public static final int transition_image_transform = NPFog.d(2132694596);

  public static final int transition_layout_save = NPFog.d(2132694599);

  public static final int transition_pause_alpha = NPFog.d(2132694598);

  public static final int transition_position = NPFog.d(2132694593);

  public static final int transition_scene_layoutid_cache = NPFog.d(2132694592);

  public static final int transition_transform = NPFog.d(2132694595);

  public static final int transparency_layout = NPFog.d(2132694594);

  public static final int transparency_seekbar = NPFog.d(2132694621);

  public static final int transparency_text = NPFog.d(2132694620);

  public static final int transparency_title = NPFog.d(2132694623);

  public static final int triangle = NPFog.d(2132694622);

  public static final int unchecked = NPFog.d(2132694610);

  public static final int uniform = NPFog.d(2132694573);

  public static final int unlabeled = NPFog.d(2132694572);

  public static final int unpressed = NPFog.d(2132694575);

  public static final int up = NPFog.d(2132694574);

  public static final int vertical = NPFog.d(2132694570);

  public static final int vertical_only = NPFog.d(2132694565);

  public static final int view_offset_helper = NPFog.d(2132694564);

  public static final int view_transition = NPFog.d(2132694566);

  public static final int view_tree_disjoint_parent = NPFog.d(2132694561);

  public static final int view_tree_lifecycle_owner = NPFog.d(2132694560);

  public static final int view_tree_on_back_pressed_dispatcher_owner = NPFog.d(2132694563);

  public static final int view_tree_saved_state_registry_owner = NPFog.d(2132694562);

  public static final int view_tree_view_model_store_owner = NPFog.d(2132694589);

  public static final int visible = NPFog.d(2132694588);

  public static final int visible_removing_fragment_view_tag = NPFog.d(2132694591);

  public static final int west = NPFog.d(2132694581);

  public static final int with_icon = NPFog.d(2132694576);

  public static final int withinBounds = NPFog.d(2132694579);

  public static final int wrap = NPFog.d(2132694541);

  public static final int wrap_content = NPFog.d(2132694540);

  public static final int wrap_content_constrained = NPFog.d(2132694543);

  public static final int wrap_reverse = NPFog.d(2132694542);

  public static final int x_left = NPFog.d(2132694537);

  /**
   * This is the last initializer of the pass. Once this call returns, class initialization is
   * complete and every field holds its final value. Later reads from any thread see those values
   * without further calls to NPFog.d.
   */
  public static final int x_right = NPFog.d(2132694536);
}
