/*
 * Holds one int constant whose value is computed by NPFog.d at class initialization.
 */
package unnamed;

import np.NPFog;

public abstract class DataBindingIds {
    public static final int dataBinding = NPFog.d(
                2132694246);
}
