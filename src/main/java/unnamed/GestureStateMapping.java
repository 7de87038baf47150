/*
 * Maps UIGestureRecognizer.State ordinals to small case numbers for switch statements: Began is 1,
 * Ended 2 and Changed 3, while every other state stays 0.
 */
package unnamed;

import it.sephiroth.android.library.uigestures.UIGestureRecognizer;

public abstract class GestureStateMapping {
    /**
     * The array is sized by the enum's value count, so any state's ordinal indexes in range.
     */
    public static final int[] $SwitchMap$it$sephiroth$android$library$uigestures$UIGestureRecognizer$State = new int[UIGestureRecognizer.State.values().length];

    static {
        $SwitchMap$it$sephiroth$android$library$uigestures$UIGestureRecognizer$State[UIGestureRecognizer.State.Began.ordinal()] = 1;
        $SwitchMap$it$sephiroth$android$library$uigestures$UIGestureRecognizer$State[UIGestureRecognizer.State.Ended.ordinal()] = 2;
        $SwitchMap$it$sephiroth$android$library$uigestures$UIGestureRecognizer$State[UIGestureRecognizer.State.Changed.ordinal()] = 3;
    }
}
