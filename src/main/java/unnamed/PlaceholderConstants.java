/*
 * Holds one int, zero, set to 0 in a static initializer.
 */
package unnamed;

import libcore.io.Memory;

public abstract class PlaceholderConstants {

    public static final int zero;

    static {
        // Assigned here instead of at declaration, so zero is not a constant variable; reads are
        // not inlined and they trigger class initialization.
        zero = 0;
        Class<Memory> ignored = Memory.class;
    }
}
