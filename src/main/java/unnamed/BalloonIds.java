/*
 * Holds two integer resource identifiers, each computed once through np.NPFog.d when the class
 * loads.
 */
package unnamed;

public abstract class BalloonIds {
   public static final int balloon_layout_body = np.NPFog.d(2132366790);
   public static final int balloon_layout_overlay = np.NPFog.d(2132366785);
}
