/*
 * Holds one resource id constant, which NPFog.d computes once when the class initialises.
 */
package unnamed;

import np.NPFog;

public abstract class StartupIds {
    public static final int androidx_startup = NPFog.d(2131187082);
}
