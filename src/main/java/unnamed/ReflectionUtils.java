package unnamed;

import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up TextView's hidden methods by name, once each, and calls them with a fallback value.
 */
public final class ReflectionUtils {
    public static final ConcurrentHashMap<String, Method> methods = new ConcurrentHashMap<>();

    public static Method findMethod(String name) {
        try {
            Method method = methods.get(name);
            if (method == null) {
                method = TextView.class.getDeclaredMethod(name);
                method.setAccessible(true);
                methods.put(name, method);
            }
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeMethod(Object target, String name, Object defaultValue) {
        try {
            return findMethod(name).invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
