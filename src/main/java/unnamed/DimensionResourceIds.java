/*
 * Holds six named int ids as static, non-final fields; the first three and the last three are each
 * consecutive, with a gap between the groups.
 */
package unnamed;

public abstract class DimensionResourceIds {
    public static int fastscroll_default_thickness = 2131165371;
    public static int fastscroll_margin = 2131165372;
    public static int fastscroll_minimum_range = 2131165373;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165389;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165390;
    public static int item_touch_helper_swipe_escape_velocity = 2131165391;
}
