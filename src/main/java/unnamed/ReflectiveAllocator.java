/*
 * Refuses any class that InstantiationChecks reports as not instantiable and puts its description
 * in an AssertionError. Otherwise factoryMethod runs with a null receiver, so it must be static,
 * and its result is returned. Exceptions from invoke propagate to the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances by invoking a static factory method with the class and a constructor id.
 */
public final class ReflectiveAllocator extends InstanceAllocator {
    public final Method factoryMethod;
    public final int constructorId;

    public ReflectiveAllocator(int constructorId, Method factoryMethod) {
        this.factoryMethod = factoryMethod;
        this.constructorId = constructorId;
    }

    @Override
    public final Object newInstance(Class originalType) throws IllegalAccessException, InvocationTargetException {
        String exceptionDescription;
        // A null description means the type passed the check.
        if ((exceptionDescription = InstantiationChecks.checkInstantiable(originalType)) != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: "+exceptionDescription);
        }
        return factoryMethod.invoke(null, originalType, constructorId);
    }
}
