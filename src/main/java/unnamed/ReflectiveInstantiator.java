/*
 * Creates objects by invoking a stored reflected method on a stored receiver, passing the
 * requested Class as the only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends InstanceCreator {
    public final Method method;
    public final Object receiver;

    public ReflectiveInstantiator(Method method, Object obj) {
        this.method = method;
        this.receiver = obj;
    }

    @Override
    public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        // A non-null description marks the type as non-instantiable and is raised as an
        // AssertionError instead of calling the method.
        String errorMessage = ClassNameUtil.describeNonInstantiable(type);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
        }
        Object receiver = this.receiver;
        Object[] arguments = {type};
        return this.method.invoke(receiver, arguments);
    }
}
