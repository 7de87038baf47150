/*
 * Looks up Throwable's public addSuppressed(Throwable) once at class load by reflection and stores
 * it in addSuppressedMethod, which stays null if no match is found.
 */
package unnamed;

import java.util.Objects;
import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methodArray = Throwable.class.getMethods();
        int n = methodArray.length;
        Method method = null;
        int n2 = 0;
        while (n2 < n) {
            Method e = methodArray[n2];
            if (Objects.equals(e.getName(), "addSuppressed")) {
                Class[] classArray = e.getParameterTypes();
                // singleOrNull yields the lone parameter type, or null for zero or several, so
                // only the one-argument overload taking exactly Throwable matches.
                if (Objects.equals(ArraysKt.singleOrNull(classArray), Throwable.class)) {
                    method = e;
                    break;
                }
            }
            ++n2;
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed without keeping the result.
        for (int i = 0; i < n && !Objects.equals(methodArray[i].getName(), "getSuppressed"); ++i) {
        }
    }
}
