/*
 * Holds preference-related int ids, each computed by NPFog.d from a fixed literal when the class
 * initializes. They are not compile-time constants, so switch case labels cannot use them.
 */
package unnamed;

import np.NPFog;

public abstract class PreferenceResourceIds {
    public static final int copy = NPFog.d(2131186943);
    public static final int expand_button_title = NPFog.d(2131186750);
    public static final int not_set = NPFog.d(2131186158);
    public static final int preference_copied = NPFog.d(2131186102);
    public static final int summary_collapsed_preference_list = NPFog.d(2131185807);
    public static final int v7_preference_off = NPFog.d(2131186587);
    public static final int v7_preference_on = NPFog.d(2131186586);
}
