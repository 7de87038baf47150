/*
 * Holds two indicator corner resource ids, each worked out through NPFog.d at class load.
 */
package unnamed;

import np.NPFog;

public abstract class IndicatorCorners {
    public static final int isb_indicator_rounded_corners = NPFog.d(2132563916);

    public static final int isb_indicator_square_corners = NPFog.d(2132563919);
}
