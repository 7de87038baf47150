/*
 * Holds two int view tag IDs, each computed by NPFog.d at class initialization.
 */
package unnamed;

import np.NPFog;

public abstract class ViewTagIds {
    public static final int is_pooling_container_tag = NPFog.d(2132694109);
    public static final int pooling_container_listener_holder_tag = NPFog.d(2132694870);
}
