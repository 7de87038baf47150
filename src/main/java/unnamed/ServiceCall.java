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

    public ServiceCall(int i) {
        this.kind = i;
    }

    /**
     * Always uses kind 5. Both `call` overloads have no case for 5, so such an instance takes
     * their default branches.
     */
    public ServiceCall(MenuDismisser menuDismisser) {
        this.kind = 5;
    }

    public static void throwIllegal(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * The message is `str` followed by the string form of `obj`, and `th` is kept as the cause.
     */
    public static void throwWrapped(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIllegalArg(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void rethrowRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * Builds the message as "<obj> for <obj2>".
     */
    public static void throwTimeout(Object obj, Object obj2) throws TimeoutException {
        throw new TimeoutException(new StringBuilder().append(obj).append(" for ").append(obj2).toString());
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwCustom(String str) throws CustomException {
        throw new CustomException(str);
    }

    public static void throwError(Object obj, String str) {
        throw new Error(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public final void accept(Object obj) {
        // Only casts the argument. Anything that is not a Uri throws ClassCastException here.
        Uri value = (Uri) obj;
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
