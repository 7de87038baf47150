/*
 * Holds a flat table of 65 named int ids, numbered without gaps from 2130903040 through
 * 2130903104, with no behaviour of its own; other code reads the fields by name. The class is
 * abstract and has nothing but these static fields, so it is only used statically.
 */
package unnamed;

public abstract class ArrayResourceIds {
    /**
     * Values rise by one in the alphabetical order of the field names, so each id equals
     * 2130903040 plus the field's position; the last field, at position 64, gets 2130903104. The
     * fields are not final, so they are not compile-time constants and can be reassigned at run
     * time.
     */
    public static int animation_preset_entries = 2130903040;
    public static int animation_preset_values = 2130903041;
    public static int cursor_appearance_entries = 2130903042;
    public static int cursor_appearance_values = 2130903043;
    public static int cursor_click_effect_entries = 2130903044;
    public static int cursor_click_effect_values = 2130903045;
    public static int cursor_trail_effect_entries = 2130903046;
    public static int cursor_trail_effect_values = 2130903047;
    public static int dynamic_vertical_reference_point_entries = 2130903048;
    public static int dynamic_vertical_reference_point_values = 2130903049;
    public static int edge_shape_entries = 2130903050;
    public static int edge_shape_values = 2130903051;
    /**
     * Unlike most names here, edges_entries has no matching _values field, and the same holds for
     * slider_button_position_vertical_entries.
     */
    public static int edges_entries = 2130903052;
    public static int feedback_ui_entries = 2130903053;
    public static int feedback_ui_values = 2130903054;
    /**
     * horizontal_positions, origin_point and vertical_positions follow neither the _entries nor
     * the _values naming, yet still take their place in the alphabetical numbering.
     */
    public static int horizontal_positions = 2130903055;
    public static int keyboard_icon_place_entries = 2130903056;
    public static int keyboard_icon_place_values = 2130903057;
    public static int language_entries = 2130903058;
    public static int language_values = 2130903059;
    public static int menu_entries = 2130903060;
    public static int menu_values = 2130903061;
    public static int orientation_slider_entries = 2130903062;
    public static int orientation_slider_values = 2130903063;
    public static int origin_point = 2130903064;
    public static int position_entries = 2130903065;
    public static int position_slider_entries = 2130903066;
    public static int position_slider_values = 2130903067;
    public static int position_values = 2130903068;
    /**
     * Alphabetical order puts both root fields between recent_apps_actions_entries and
     * recent_apps_actions_values, so these two pairs interleave as 2130903069, 2130903070,
     * 2130903071 and 2130903072.
     */
    public static int recent_apps_actions_entries = 2130903069;
    public static int recent_apps_actions_root_entries = 2130903070;
    public static int recent_apps_actions_root_values = 2130903071;
    public static int recent_apps_actions_values = 2130903072;
    public static int size_preset_entries = 2130903073;
    public static int size_preset_values = 2130903074;
    public static int slider_button_position_entries = 2130903075;
    public static int slider_button_position_values = 2130903076;
    public static int slider_button_position_vertical_entries = 2130903077;
    public static int themes_entries = 2130903078;
    public static int themes_values = 2130903079;
    public static int tracker_auto_click_entries = 2130903080;
    public static int tracker_auto_click_values = 2130903081;
    public static int tracker_click_outside_entries = 2130903082;
    public static int tracker_click_outside_second_finger_entries = 2130903083;
    /**
     * Names ending in _pro sort after their base names, so each _pro field sits directly after its
     * plain counterpart, for example tracker_double_click_entries 2130903090 then
     * tracker_double_click_entries_pro 2130903091.
     */
    public static int tracker_click_outside_second_finger_entries_pro = 2130903084;
    public static int tracker_click_outside_second_finger_values = 2130903085;
    public static int tracker_click_outside_second_finger_values_pro = 2130903086;
    public static int tracker_click_outside_values = 2130903087;
    public static int tracker_countdown_appearance_entries = 2130903088;
    public static int tracker_countdown_appearance_values = 2130903089;
    public static int tracker_double_click_entries = 2130903090;
    public static int tracker_double_click_entries_pro = 2130903091;
    public static int tracker_double_click_values = 2130903092;
    public static int tracker_double_click_values_pro = 2130903093;
    public static int tracker_fling_effect_entries = 2130903094;
    public static int tracker_fling_effect_values = 2130903095;
    public static int tracker_long_click_and_drag_entries = 2130903096;
    public static int tracker_long_click_and_drag_values = 2130903097;
    public static int tracker_long_click_entries = 2130903098;
    public static int tracker_long_click_entries_pro = 2130903099;
    public static int tracker_long_click_values = 2130903100;
    public static int tracker_long_click_values_pro = 2130903101;
    public static int triggers_rotation_visibility_entries = 2130903102;
    public static int triggers_rotation_visibility_values = 2130903103;
    public static int vertical_positions = 2130903104;
}
