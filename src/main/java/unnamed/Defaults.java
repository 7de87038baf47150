/*
 * Holds one constant, DEFAULT_MODE, assigned zero in the static initializer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

public abstract class Defaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Collections.unmodifiableList(Arrays.asList(new Boolean[]{Boolean.FALSE, Boolean.TRUE}));
    }
}
