/*
 * Holds four card view color resource ids, each computed once at class load by passing a fixed
 * integer through NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class CardViewColorRes {
    public static final int cardview_dark_background;
    public static final int cardview_light_background;
    public static final int cardview_shadow_end_color;
    public static final int cardview_shadow_start_color;

    static {
        cardview_dark_background = NPFog.d(2131908048);
        cardview_light_background = NPFog.d(2131908051);
        cardview_shadow_end_color = NPFog.d(2131908050);
        cardview_shadow_start_color = NPFog.d(2131908013);
    }

}
