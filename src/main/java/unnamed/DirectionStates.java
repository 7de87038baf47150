/*
 * Builds four DirectionState constants once at class initialization, pairing either no filter or
 * InputFilter2.DEFAULT_FILTER with false and with true.
 */
package unnamed;

/**
 * Shared {@link DirectionState} instances.
 */
public abstract class DirectionStates
{
    public static final DirectionState EMPTY_FALSE = new DirectionState(null, false);
    public static final DirectionState EMPTY_TRUE = new DirectionState(null, true);
    public static final DirectionState DEFAULT_FALSE;
    public static final DirectionState DEFAULT_TRUE;

    static {
        // Reading InputFilter2.DEFAULT_FILTER here initializes that class first if it is not yet
        // initialized.
        DEFAULT_FALSE = new DirectionState(InputFilter2.DEFAULT_FILTER, false);
        DEFAULT_TRUE = new DirectionState(InputFilter2.DEFAULT_FILTER, true);
    }
}
