/*
 * Builds a lookup table from each LazyThreadSafetyMode ordinal to a case number: SYNCHRONIZED 1,
 * PUBLICATION 2, NONE 3, any other ordinal 0.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyThreadSafetyModeMapping {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode;

    static {
        int[] mapping = new int[LazyThreadSafetyMode.values().length];
        // Each entry is guarded, so a constant missing at run time throws NoSuchFieldError and
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$LazyThreadSafetyMode = mapping;
    }
}
