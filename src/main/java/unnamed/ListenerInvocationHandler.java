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
    public final Object invoke(Object object, Method method, Object[] objectArray) throws IllegalAccessException, InvocationTargetException {
        for (Object object2 : this.eventSupport.getListeners()) {
            method.invoke(object2, objectArray);
        }
        return null;
    }
}
