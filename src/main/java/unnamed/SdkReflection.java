/*
 * Holds a flag for SDK level 27 or later and shared reflective method state.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkReflection {
   public static final boolean SDK_27_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
   public static Method method;
   public static boolean enabled;
}
