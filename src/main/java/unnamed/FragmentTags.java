package unnamed;

import np.NPFog;

/**
 * View tag ids, computed by NPFog.d at class initialisation rather than fixed at compile time.
 */
public abstract class FragmentTags {
    public static final int fragment_container_view_tag = NPFog.d(2132694152);
    public static final int special_effects_controller_view_tag = NPFog.d(2132694730);
    public static final int visible_removing_fragment_view_tag = NPFog.d(2132694591);
}
