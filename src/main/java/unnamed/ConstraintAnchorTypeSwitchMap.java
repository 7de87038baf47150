/*
 * Lookup table mapping each ConstraintAnchor.Type ordinal to a fixed case number from 1 to 9, so
 * switches over the enum can use these stable numbers instead of raw ordinals. It is filled once,
 * when the class is first loaded.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

// Ordinal lookup table for switches over ConstraintAnchor.Type
public abstract class ConstraintAnchorTypeSwitchMap
{
    /**
     * The table is sized to the enum's value count at run time; any ordinal left without an entry
     * keeps 0.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each store sits in its own try, so if a constant is absent from the enum at run time the
        // NoSuchFieldError is caught. That slot stays 0 while the remaining entries are still
        // filled.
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
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
