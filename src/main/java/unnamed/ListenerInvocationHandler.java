/*
 * Forwards every call made on a proxy to each listener from an EventListenerSupport, with the same
 * method and arguments, and returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.lang3.event.EventListenerSupport;

public final class ListenerInvocationHandler
implements InvocationHandler {
    public final EventListenerSupport eventSupport;

    public ListenerInvocationHandler(EventListenerSupport eventSupport) {
        this.eventSupport = eventSupport;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        for (Object listener : this.eventSupport.getListeners()) {
            // A listener's exception surfaces wrapped in InvocationTargetException, and the
            // remaining listeners are skipped.
            method.invoke(listener, args);
        }
        return null;
    }
}
