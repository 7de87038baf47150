/*
 * Looks up reflective handles into the platform's ActivityThread and Activity internals once, when
 * the class loads, and exposes them as static fields next to a Handler on the main looper. Each
 * lookup has its own try block that swallows any Throwable. A missing class, field or method
 * therefore leaves only that one field null, and the other lookups still run. Lookups on
 * ActivityThread are skipped entirely when that class itself was not found. Callers must
 * null-check each reflective handle before they invoke or read through it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class ActivityReflection {
    /**
     * Bound to the main looper when the class loads, so work posted here runs on the UI thread,
     * whichever thread first touches this class.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a raw Class and null when the lookup failed. The method lookups below depend on it
     * being non-null.
     */
    public static final Class activityThreadClass;
    public static final Field tokenField;
    public static final Method performStopWithTagMethod;
    public static final Method requestRelaunchMethod;
    public static final Field mainThreadField;
    public static final Method performStopMethod;

    static {
        Class<?> tempActivityThreadClass = null;
        try {
            tempActivityThreadClass = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        activityThreadClass = tempActivityThreadClass;

        Field tempMainThreadField = null;
        try {
            Field field = Activity.class.getDeclaredField("mMainThread");
            // setAccessible lets later reads and writes through this Field skip Java access
            // checks. Without it, a get on the member would throw IllegalAccessException unless
            // the member is public.
            field.setAccessible(true);
            tempMainThreadField = field;
        } catch (Throwable ignored) {
        }
        mainThreadField = tempMainThreadField;

        Field tempTokenField = null;
        try {
            Field field = Activity.class.getDeclaredField("mToken");
            field.setAccessible(true);
            tempTokenField = field;
        } catch (Throwable ignored) {
        }
        tokenField = tempTokenField;

        Method tempPerformStopWithTagMethod = null;
        if (activityThreadClass != null) {
            try {
                // This overload takes a trailing String. The block below looks up the two-argument
                // overload separately, so either, both or neither may resolve, and callers can use
                // whichever one is non-null.
                Method performStopActivity = activityThreadClass.getDeclaredMethod(
                        "performStopActivity",
                        IBinder.class,
                        boolean.class,
                        String.class
                );
                performStopActivity.setAccessible(true);
                tempPerformStopWithTagMethod = performStopActivity;
            } catch (Throwable ignored) {
            }
        }
        performStopWithTagMethod = tempPerformStopWithTagMethod;

        Method tempPerformStopMethod = null;
        if (activityThreadClass != null) {
            try {
                Method performStopActivity = activityThreadClass.getDeclaredMethod(
                        "performStopActivity",
                        IBinder.class,
                        boolean.class
                );
                performStopActivity.setAccessible(true);
                tempPerformStopMethod = performStopActivity;
            } catch (Throwable ignored) {
            }
        }
        performStopMethod = tempPerformStopMethod;

        // requestRelaunchActivity is only looked up on Android 8.0 and 8.1
        Method tempRequestRelaunchMethod = null;
        if (
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                        && activityThreadClass != null
        ) {
            try {
                // Matching needs the exact nine-parameter signature. Any difference throws
                // NoSuchMethodException, which is swallowed and leaves requestRelaunchMethod null
                // even on the two matching API levels.
                Method requestRelaunchActivity = activityThreadClass.getDeclaredMethod(
                        "requestRelaunchActivity",
                        IBinder.class,
                        List.class,
                        List.class,
                        int.class,
                        boolean.class,
                        Configuration.class,
                        Configuration.class,
                        boolean.class,
                        boolean.class
                );
                requestRelaunchActivity.setAccessible(true);
                tempRequestRelaunchMethod = requestRelaunchActivity;
            } catch (Throwable ignored) {
            }
        }
        requestRelaunchMethod = tempRequestRelaunchMethod;
    }
}
