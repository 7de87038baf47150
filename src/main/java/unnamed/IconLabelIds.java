/*
 * Two int constants, each computed once at class load by NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class IconLabelIds {
    public static final int icd_icons = NPFog.d(2130859497);
    public static final int icd_labels = NPFog.d(2130859496);
}
