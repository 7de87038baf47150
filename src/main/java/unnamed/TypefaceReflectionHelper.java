/*
 * Builds a Typeface from one font family by reflection on Typeface's static
 * createFromFamiliesWithDefault. findCreateMethod looks up the (family array, String, int, int)
 * overload and makes it accessible. createFromBuffer wraps the family in a one-element array and
 * invokes the inherited createMethod with sans-serif as fallback.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceReflectionHelper extends pv1 {
    @Override
    public Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Class[] parameterTypes = new Class[4];
        parameterTypes[3] = int.class;
        parameterTypes[2] = int.class;
        parameterTypes[1] = String.class;
        // Creating a one-element array yields the array class of a type known only at runtime,
        // e.g. X[] for X.
        parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
        method.setAccessible(true);
        return method;
    }

    @Override
    public Typeface createFromBuffer(Object family) {
        try {
            Object[] args = new Object[4];
            args[0] = Array.newInstance(elementType, 1);
            args[1] = "sans-serif";
            args[3] = -1;
            args[2] = -1;
            Array.set(args[0], 0, family);
            return (Typeface)createMethod.invoke(null, args);
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection's checked exceptions are rethrown unchecked; the return below only
            // satisfies Java's return rule.
            ExceptionHelper.throwUnchecked(e);
            return null;
        }
    }
}
