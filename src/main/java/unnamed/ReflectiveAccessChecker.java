/*
 * Answers an access check by calling the stored reflective Method on the AccessibleObject, with
 * obj as its only argument, and unboxing the Boolean it returns.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends MethodAccessChecker {
    public final Method method;

    public ReflectiveAccessChecker(Method method) {
        this.method = method;
    }

    @Override
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        try {
            return ((Boolean) this.method.invoke(accessibleObject, obj)).booleanValue();
        } catch (Exception e) {
            // Any failure, including a null or non-Boolean return value during unboxing, is passed
            // to throwRuntimeCause together with the exception.
            RootServiceHelper.throwRuntimeCause("Failed invoking canAccess", e);
            return false;
        }
    }
}
