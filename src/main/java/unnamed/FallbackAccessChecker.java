package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Used where AccessibleObject.canAccess is missing (before Java 9): access can't be checked, so it
 * is assumed.
 */
public final class FallbackAccessChecker extends MethodAccessChecker {
    @Override
    public boolean canAccess(Object target, AccessibleObject accessibleObject) {
        return true;
    }
}
