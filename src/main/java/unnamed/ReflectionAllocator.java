/*
 * Creates instances by reflectively calling a static method with the class and Object.class, after
 * refusing any type that TypeNames.describe reports on.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionAllocator extends Allocator {
    public final Method method;

    public ReflectionAllocator(Method method) {
        super();
        this.method = method;
    }

    @Override
    public final Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException {
        String explanation = TypeNames.describe(c);
        // A non-null description means the type is rejected and an AssertionError carrying it is
        // thrown.
        if (explanation != null) {
            String message = "UnsafeAllocator is used for non-instantiable type: ".concat(explanation);
            throw new AssertionError(message);
        } else {
            // The null receiver means the method must be static.
            return this.method.invoke(null, c, Object.class);
        }
    }
}
