/*
 * Holds two int resource IDs, each computed by NPFog.d at class initialization.
 */
package unnamed;

import np.NPFog;

public abstract class ResourceIds2 {
    public static final int ic_arrow_down_24dp = NPFog.d(2132563231);

    public static final int preference_list_divider_material = NPFog.d(2132563755);
}
