/*
 * Defines six integer dimension resource identifiers for fast scrolling and item-touch dragging.
 * Each value is resolved once through np.NPFog.d when the class initializes.
 */
package unnamed;

public abstract class DimenRes {
   public static final int fastscroll_default_thickness = np.NPFog.d(2131973462);
   public static final int fastscroll_margin = np.NPFog.d(2131973457);
   public static final int fastscroll_minimum_range = np.NPFog.d(2131973456);
   /**
    * The three item_touch_helper values share one prefix.
    */
   public static final int item_touch_helper_max_drag_scroll_per_frame = np.NPFog.d(2131973415);
   public static final int item_touch_helper_swipe_escape_max_velocity = np.NPFog.d(2131973414);
   public static final int item_touch_helper_swipe_escape_velocity = np.NPFog.d(2131973409);
}
