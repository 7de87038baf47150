package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;
import eu.galsano.ubktouch.IUserService;

import java.io.FileNotFoundException;
import java.util.concurrent.TimeoutException;

/**
 * One shared implementation behind several callback interfaces. The `kind` value decides which
 * branch each `call` overload takes, so the same instance can serve different remote calls.
 */
public final class ServiceCall implements DoubleFunction, RemoteCall, ValueCallback, ServiceAction, ObjectConsumer {
    public static final ServiceCall INSTANCE_15 = new ServiceCall(15);
    public static final ServiceCall INSTANCE_16 = new ServiceCall(16);
    public static final ServiceCall INSTANCE_17 = new ServiceCall(17);
    public static final ServiceCall INSTANCE_18 = new ServiceCall(18);
    public static final ServiceCall INSTANCE_19 = new ServiceCall(19);

    // Selects which branch the shared service calls take
    public final int kind;

    public ServiceCall(int kind) {
        this.kind = kind;
    }

    /**
     * Always uses kind 5. Both `call` overloads have no case for 5, so such an instance takes
     * their default branches.
     */
    public ServiceCall(MenuDismisser menuDismisser) {
        this.kind = 5;
    }

    public static void throwIllegal(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is `prefix` followed by the string form of `value`, and `cause` is kept as the
     * cause.
     */
    public static void throwWrapped(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwIllegalArg(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void rethrowRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * Builds the message as "<what> for <target>".
     */
    public static void throwTimeout(Object what, Object target) throws TimeoutException {
        throw new TimeoutException(new StringBuilder().append(what).append(" for ").append(target).toString());
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwCustom(String message) throws CustomException {
        throw new CustomException(message);
    }

    public static void throwError(Object value, String prefix) {
        throw new Error(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public final void accept(Object value) {
        // Only casts the argument. Anything that is not a Uri throws ClassCastException here.
        Uri uri = (Uri) value;
    }

    @Override
    public final double apply(double d) {
        return d;
    }

    @Override
    public final Object call(IUserService service) throws RemoteException {
        // Only kind 11 reads the global setting. Every other kind, including the shared instances
        // 15 to 19, reads the secure default input method.
        switch (this.kind) {
            case 11:
                return service.getGlobalSetting("stay_on_while_plugged_in");
            default:
                return service.getSecureSetting("default_input_method");
        }
    }

    @Override
    public final Object call(IRootService service) throws RemoteException {
        // Kinds 1 and the default branch return null after the call. Kinds 2 and 3 return the
        // service's result. Any kind other than 1, 2 or 3 clears the logs.
        switch (this.kind) {
            case 1:
                service.rootStopForegroundApp();
                return null;
            case 2:
                return service.previousApp();
            case 3:
                return service.ping();
            default:
                service.clearLogs();
                return null;
        }
    }

}
