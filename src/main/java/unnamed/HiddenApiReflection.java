/*
 * Looks up three hidden platform methods once, when the class loads, and stores them in static
 * fields for later reflective calls; any method that cannot be found is left null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.IBinder;

import java.lang.reflect.Method;

public abstract class HiddenApiReflection {
    public static Method addServiceMethod;
    public static final Method attachBaseContextMethod;
    public static final int extraFlags = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? 4194304 : 0);
    public static final Method setAppNameMethod;

    static {
        Method attachBaseContext = null;
        Method setAppName = null;
        try {
            Class<?> cls = Class.forName("android.os.ServiceManager");
            // On Android P and later the four-argument addService overload is tried first; if it
            // is absent, the two-argument form is looked up instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    addServiceMethod = cls.getDeclaredMethod("addService", String.class, IBinder.class, Boolean.TYPE, Integer.TYPE);
                } catch (NoSuchMethodException e) {
                    // falls back to the two-argument signature below
                }
            }
            if (addServiceMethod == null) {
                addServiceMethod = cls.getDeclaredMethod("addService", String.class, IBinder.class);
            }
            // Only this method is made accessible. The lookups run in order, so one failure leaves
            // every later field null; a missing ServiceManager class, for example, leaves all
            // three unset.
            attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContext.setAccessible(true);
            setAppName = Class.forName("android.ddm.DdmHandleAppName").getDeclaredMethod("setAppName", String.class, Integer.TYPE);
        } catch (ReflectiveOperationException e) {
            // methods that could not be found stay null
        }
        attachBaseContextMethod = attachBaseContext;
        setAppNameMethod = setAppName;
    }
}
