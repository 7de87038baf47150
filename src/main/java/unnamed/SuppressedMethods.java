/*
 * Looks up Throwable's addSuppressed and getSuppressed by reflection once, when the class loads,
 * and keeps them in static fields; each is null when the running platform has no matching public
 * method.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method next;
        Method next2;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                next = null;
                break;
            }
            next = methods[i];
            if (Intrinsics.areEqual(next.getName(), "addSuppressed")) {
                Class[] parameterTypes = next.getParameterTypes();
                parameterTypes.getClass();
                // Only an addSuppressed taking exactly one Throwable counts; singleOrNull gives
                // null for any other parameter count.
                if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = next;
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                next2 = null;
                break;
            }
            next2 = methods[i2];
            // getSuppressed is matched by name alone, so the first public method with that name is
            // kept.
            if (Intrinsics.areEqual(next2.getName(), "getSuppressed")) {
                break;
            } else {
                i2++;
            }
        }
        getSuppressedMethod = next2;
    }
}
