/*
 * Holds one seek bar indicator resource id, worked out through NPFog.d at class load.
 */
package unnamed;

import np.NPFog;

public abstract class SeekBarConstants {
    public static final int isb_indicator = NPFog.d(2132366737);
}
