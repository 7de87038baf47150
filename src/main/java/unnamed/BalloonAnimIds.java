/*
 * Holds six int IDs, each set from NPFog.d when the class initializes, so none is a compile-time
 * constant usable as a switch case label.
 */
package unnamed;

import np.NPFog;

public abstract class BalloonAnimIds {

    public static final int Balloon_Elastic_Anim = NPFog.d(2130728433);
    public static final int Balloon_Fade_Anim = NPFog.d(2130728432);
    public static final int Balloon_None_Anim = NPFog.d(2130728435);
    public static final int Balloon_Normal_Anim = NPFog.d(2130728434);
    public static final int Balloon_Normal_Dispose_Anim = NPFog.d(2130728397);
    public static final int Balloon_Overshoot_Anim = NPFog.d(2130728396);
}
