/*
 * Collects view id constants in one class: the first nine are computed once at class load by
 * NPFog.d, the last five alias generated R.id values.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import np.NPFog;

public abstract class IdResources {

    public static final int icon_frame = NPFog.d(2132694136);
    public static final int preferences_detail = NPFog.d(2132694866);
    public static final int preferences_header = NPFog.d(2132694829);
    public static final int preferences_sliding_pane_layout = NPFog.d(2132694828);
    public static final int recycler_view = NPFog.d(2132694837);
    public static final int seekbar = NPFog.d(2132694762);
    public static final int seekbar_value = NPFog.d(2132694757);
    public static final int spinner = NPFog.d(2132694725);
    public static final int switchWidget = NPFog.d(2132694712);
    /**
     * These alias R.id directly, so they always equal whatever the resource build assigns.
     */
    public static final int toolbar_layout = R.id.toolbar_layout;
    public static final int expandedImage = R.id.expandedImage;
    public static final int toolbar = R.id.toolbar;
    public static final int tab_layout = R.id.tab_layout;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
}
