/*
 * Holds one view-tree identifier, computed at class initialization by NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class ViewTreeIds {
    public static final int view_tree_lifecycle_owner = NPFog.d(2132694560);
}
