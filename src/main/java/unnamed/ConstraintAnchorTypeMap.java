/*
 * Builds a lookup table from each ConstraintAnchor.Type ordinal to a case number for switching on
 * anchor types: LEFT gets 1, RIGHT 2, TOP 3, BASELINE 4 and BOTTOM 5, and every other type stays
 * 0.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

/**
 * Maps constraint anchor types to the case numbers used when switching over them.
 */
public abstract class ConstraintAnchorTypeMap {
    /**
     * Sized to the whole enum so any ordinal is a valid index; slots not set below keep 0, which
     * matches none of the case numbers 1 to 5.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant skips only that
        // entry and the others are still filled.
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
