/*
 * Holds seven public int constants named after balloon parts, each computed by NPFog.d from its
 * own literal when the class initializes; the literals differ only in their final digits.
 */
package unnamed;

import np.NPFog;

public abstract class BalloonIds2 {

    public static final int balloon = NPFog.d(2132694395);

    public static final int balloonOverlayView = NPFog.d(2132694394);

    public static final int balloon_arrow = NPFog.d(2132694389);

    public static final int balloon_card = NPFog.d(2132694388);

    public static final int balloon_content = NPFog.d(2132694391);

    public static final int balloon_text = NPFog.d(2132694390);

    public static final int balloon_wrapper = NPFog.d(2132694385);
}
