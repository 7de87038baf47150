/*
 * Decides once, when the class loads, how to test whether reflective code may access a member. On
 * Java 9 or later it wraps AccessibleObject.canAccess, looked up by reflection, in a
 * ReflectiveAccessChecker; otherwise FallbackAccessChecker is used.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class MethodAccessChecker {
    public static final MethodAccessChecker INSTANCE;

    public abstract boolean canAccess(Object target, AccessibleObject accessibleObject);

    static {
        MethodAccessChecker checker;
        // AccessibleObject.canAccess exists only from Java 9 on.
        if (com.google.gson.internal.JavaVersion.getMajorJavaVersion() >= 9) {
            try {
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", new Class[]{Object.class});
                checker = new ReflectiveAccessChecker(canAccessMethod);
            } catch (NoSuchMethodException e) {
                checker = null;
            }
        } else {
            checker = null;
        }

        // If canAccess cannot be found on a newer runtime, the fallback is used as well, so
        // INSTANCE is never null.
        INSTANCE = checker == null ? new FallbackAccessChecker() : checker;
    }
}
