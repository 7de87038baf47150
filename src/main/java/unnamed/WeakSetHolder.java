package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members. Its static initializer runs once, on first use of the class.
 */
public final class WeakSetHolder {
    static {
        // The created set is not kept.
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
