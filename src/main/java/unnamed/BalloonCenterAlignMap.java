/*
 * Maps each BalloonCenterAlign constant's ordinal to a small switch index from 1 to 4, so switches
 * over that enum can branch on plain ints.
 */
package unnamed;

import com.skydoves.balloon.BalloonCenterAlign;

public abstract class BalloonCenterAlignMap {
    public static final int[] $SwitchMap$com$skydoves$balloon$BalloonCenterAlign;

    static {
        int[] ordinals = new int[BalloonCenterAlign.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError, which is swallowed; that slot stays 0 and the other slots
            // still fill.
            ordinals[BalloonCenterAlign.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BalloonCenterAlign.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BalloonCenterAlign.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BalloonCenterAlign.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$skydoves$balloon$BalloonCenterAlign = ordinals;
    }
}
