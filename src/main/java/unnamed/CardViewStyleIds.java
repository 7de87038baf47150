/*
 * Holds four CardView style resource ids, each set once when the class loads by passing a fixed
 * constant through NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class CardViewStyleIds {
    public static final int Base_CardView;
    public static final int CardView;
    public static final int CardView_Dark;
    public static final int CardView_Light;

    static {
        Base_CardView = NPFog.d(2130728394);
        CardView = NPFog.d(2130728103);
        CardView_Dark = NPFog.d(2130728102);
        CardView_Light = NPFog.d(2130728097);
    }
}
