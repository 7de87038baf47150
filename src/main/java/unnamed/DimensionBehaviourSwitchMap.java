/*
 * Maps each DimensionBehaviour constant's ordinal to a case number from 1 to 4 in CACHED, which is
 * filled once when the class loads.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

public abstract class DimensionBehaviourSwitchMap
{
    /**
     * Sized by the enum's constant count so that any ordinal indexes it; a slot that is never
     * assigned stays 0.
     */
    public static final int[] CACHED = new int[ DimensionBehaviour.values().length ];
    static
    {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and the other slots still fill.
        try
        {
            CACHED[DimensionBehaviour.FIXED.ordinal()] = 1;
        }
        catch ( NoSuchFieldError e )
        {
        }
        try
        {
            CACHED[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        }
        catch ( NoSuchFieldError e )
        {
        }
        try
        {
            CACHED[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        }
        catch ( NoSuchFieldError e )
        {
        }
        try
        {
            CACHED[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        }
        catch ( NoSuchFieldError e )
        {
        }
    }
}
