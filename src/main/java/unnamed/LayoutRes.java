/*
 * Holds layout resource ids as static int fields named after the layouts they refer to. Most ids
 * are whatever NPFog.d returns for the integer passed to it, computed when the class is first
 * initialised. The last two are read from the app's R.layout. Callers read them as LayoutRes.name.
 */
package unnamed;

import np.NPFog;

/**
 * Only static fields are declared, so no instance is needed to use it.
 */
public abstract class LayoutRes {
    /**
     * Each NPFog.d call runs during static initialisation, so these fields are not compile-time
     * constants. They cannot serve as switch case labels or annotation values, and the first read
     * of any field runs every call in this class in declaration order.
     */
    public static final int abc_action_bar_title_item = NPFog.d(2132366829);
    public static final int abc_action_bar_up_container = NPFog.d(2132366828);
    public static final int abc_action_menu_item_layout = NPFog.d(2132366831);
    public static final int abc_action_menu_layout = NPFog.d(2132366830);
    public static final int abc_action_mode_bar = NPFog.d(2132366825);
    public static final int abc_action_mode_close_item_material = NPFog.d(2132366824);
    public static final int abc_activity_chooser_view = NPFog.d(2132366827);
    public static final int abc_activity_chooser_view_list_item = NPFog.d(2132366826);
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
    /**
     * The cpv_ group follows the same pattern: the id is the value NPFog.d returns, which the
     * literal alone does not show, so read the field, not the number.
     */
    public static final int cpv_color_item_circle = NPFog.d(2132366813);
    public static final int cpv_color_item_square = NPFog.d(2132366812);
    public static final int cpv_dialog_color_picker = NPFog.d(2132366815);
    public static final int cpv_dialog_presets = NPFog.d(2132366814);
    public static final int cpv_preference_circle = NPFog.d(2132366809);
    public static final int cpv_preference_circle_large = NPFog.d(2132366808);
    public static final int cpv_preference_square = NPFog.d(2132366811);
    public static final int cpv_preference_square_large = NPFog.d(2132366810);
    public static final int custom_dialog = NPFog.d(2132366807);
    public static final int expand_button = NPFog.d(2132366734);
    public static final int image_frame = NPFog.d(2132366744);
    public static final int ime_base_split_test_activity = NPFog.d(2132366747);
    public static final int ime_secondary_split_test_activity = NPFog.d(2132366746);
    public static final int notification_action = NPFog.d(2132366633);
    public static final int notification_action_tombstone = NPFog.d(2132366632);
    public static final int notification_template_custom_big = NPFog.d(2132366635);
    public static final int notification_template_icon_group = NPFog.d(2132366634);
    public static final int notification_template_part_chronometer = NPFog.d(2132366629);
    public static final int notification_template_part_time = NPFog.d(2132366628);
    public static final int preference = NPFog.d(2132366626);
    public static final int preference_category = NPFog.d(2132366652);
    public static final int preference_category_material = NPFog.d(2132366655);
    public static final int preference_dialog_edittext = NPFog.d(2132366649);
    public static final int preference_dropdown = NPFog.d(2132366648);
    public static final int preference_dropdown_material = NPFog.d(2132366651);
    public static final int preference_information = NPFog.d(2132366650);
    public static final int preference_information_material = NPFog.d(2132366645);
    public static final int preference_list_fragment = NPFog.d(2132366644);
    public static final int preference_material = NPFog.d(2132366647);
    public static final int preference_recyclerview = NPFog.d(2132366640);
    public static final int preference_widget_checkbox = NPFog.d(2132366607);
    public static final int preference_widget_seekbar = NPFog.d(2132366606);
    public static final int preference_widget_seekbar_material = NPFog.d(2132366601);
    public static final int preference_widget_switch = NPFog.d(2132366600);
    public static final int preference_widget_switch_compat = NPFog.d(2132366603);
    public static final int select_dialog_item_material = NPFog.d(2132366593);
    public static final int select_dialog_multichoice_material = NPFog.d(2132366592);
    public static final int select_dialog_singlechoice_material = NPFog.d(2132366595);
    /**
     * Last NPFog.d entry; the two fields after it bypass NPFog.d.
     */
    public static final int support_simple_spinner_dropdown_item = NPFog.d(2132366621);
    // Layouts of the broadcast action dialog, from the app's R.
    public static final int dialog_broadcast_action = eu.galsano.ubktouch.R.layout.dialog_broadcast_action;
    public static final int item_broadcast_extra = eu.galsano.ubktouch.R.layout.item_broadcast_extra;
}
