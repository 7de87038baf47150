/*
 * Builds a Typeface from a font family object by reflection. findCreateMethod looks up Typeface's
 * createFromFamiliesWithDefault taking a family array, a fallback name and two ints, and makes it
 * accessible. loadTypeface wraps one family in a single-element array and calls the inherited
 * method with it.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceLoader extends FontFamilyTypefaceLoader {
    @Override
    public final Typeface loadTypeface(Object familyArray) {
        Typeface tf = null;
        try {
            Object params = Array.newInstance(fontFamilyClass, 1);
            Array.set(params, 0, familyArray);
            // The null receiver makes this a static call, with "sans-serif" as the fallback family
            // and -1 for both int arguments.
            tf = (Typeface) method.invoke(null, new Object[]{params, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures go to ServiceCall.rethrowRuntime instead of being returned.
            ServiceCall.rethrowRuntime(e);
        }
        return tf;
    }

    @Override
    public final Method findCreateMethod(Class fontFamilyClass) throws NoSuchMethodException {
        Class[] paramTypes = new Class[4];
        // The first parameter type is the array class of fontFamilyClass, taken from a one-element
        // array created just for that.
        paramTypes[0] = Array.newInstance(fontFamilyClass, 1).getClass();
        paramTypes[1] = String.class;
        paramTypes[2] = int.class;
        paramTypes[3] = int.class;

        Method np = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
        np.setAccessible(true);

        return np;
    }
}
