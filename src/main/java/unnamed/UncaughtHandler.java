/*
 * On Android API levels 26 and 27 only, forwards an exception to the handler returned by Thread's
 * static getUncaughtExceptionPreHandler, found through reflection once per instance and cached; on
 * other levels handleUncaught does nothing.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtHandler extends AbstractContextElement implements ExceptionHandlerElement {
    /**
     * Volatile so a Method cached by one thread is visible to later calls on others.
     */
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(InputFilter2.KEY);
    }

    public final void handleUncaught(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            // The lookup result is cached in _preHandler; "this" means not looked up yet
            Object preHandler = this._preHandler;
            Method tmp;
            if (preHandler != this) {
                tmp = (Method) preHandler;
            } else {
                try {
                    tmp = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A method that exists but is not both public and static is treated as missing
                    // and cached as null, so the lookup is not retried.
                    if (Modifier.isPublic(tmp.getModifiers()) && Modifier.isStatic(tmp.getModifiers())) {
                    } else {
                        tmp = null;
                    }
                } catch (Throwable ignored) {
                    tmp = null;
                }
                this._preHandler = tmp;
            }

            Object handler;
            if (tmp != null) {
                handler = tmp.invoke(null, new Object[0]);
            } else {
                handler = null;
            }

            // Invoking with a null receiver suits the static method; a null or non-handler result
            // means nothing is forwarded.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) handler;
            } else {
                handler = null;
            }

            if (handler != null) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
