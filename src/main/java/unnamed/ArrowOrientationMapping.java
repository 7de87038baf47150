/*
 * Maps each ArrowOrientation ordinal to a switch case number: START gives 1, END gives 2, and
 * every other constant stays 0.
 */
package unnamed;

import com.skydoves.balloon.ArrowOrientation;

public abstract class ArrowOrientationMapping {
    public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation;

    static {
        int[] map = new int[ArrowOrientation.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is ignored and its slot stays
        // 0.
        try {
            map[ArrowOrientation.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ArrowOrientation.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$ArrowOrientation = map;
    }
}
