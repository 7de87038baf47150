/*
 * Bundles small callbacks selected by an int mode: call runs one IRootService operation,
 * resolveLocalAddress picks an InetAddress, apply tests whether a Cursor has rows, and accept
 * takes a Uri. Alongside these, static helpers assemble a message, wrap it in a specific exception
 * type and throw it. None of them returns normally, so a caller can end a branch with a single
 * call.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.esotericsoftware.kryo.KryoException;

import eu.galsano.ubktouch.IRootService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;

import org.objenesis.ObjenesisException;

public final class RootServiceHelper implements RemoteCall, Function<Object, Object>, Consumer<Object> {
    /**
     * Read only by call and resolveLocalAddress. In call, 25 and 26 select root-service actions;
     * in resolveLocalAddress, 6 selects getLocalHost. Every other value falls to ping or to the
     * loopback address.
     */
    public final int mode;

    public RootServiceHelper(int mode) {
        this.mode = mode;
    }

    public RootServiceHelper(Object owner) {
        // The argument is not kept. Mode 29 matches no case, so call pings the service and
        // resolveLocalAddress returns loopback.
        this.mode = 29;
    }

    public static void throwWithDetails(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns null arguments into "null"; for example, 1, "/" and 2 give
        // the message "1/2".
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwWithMessage(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwKryoRequired(int actual, int required, String message) {
        // For example, actual 3, required 8 and message "size " give "size 3, required: 8".
        throw new KryoException(new StringBuilder(message).append(actual).append(", required: ").append(required).toString());
    }

    public static void throwState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwStateWithCode(int code, String message) {
        throw new IllegalStateException(message + code);
    }

    public static void throwIllegalArgumentFloat(String message, float value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalState(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwRuntimeCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Appends to the caller's builder, so the passed StringBuilder is changed even though the
     * method then throws.
     */
    public static void throwKryoWithCause(StringBuilder sb, Object value, Throwable cause) {
        sb.append(" (");
        sb.append(value);
        sb.append(")");
        throw new KryoException(sb.toString(), cause);
    }

    public static void throwObjenesis(Throwable cause) {
        throw new ObjenesisException(cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgumentCode(int code, String message) {
        throw new IllegalArgumentException(message + code);
    }

    public static void throwIllegalArgumentWith(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentValue(Object value) {
        // Needs a non-null value, since toString is called on it directly.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwRuntimeWithValue(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwIllegalStateEmpty() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWith(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    @Override // unnamed.RemoteCall
    public final Object call(IRootService iRootService) throws RemoteException {
        // Case 26 has no return value, so null goes back to the caller. A failing binder call
        // surfaces as RemoteException.
        switch (this.mode) {
            case 25:
                return iRootService.previousApp();
            case 26:
                iRootService.rootStopForegroundApp();
                return null;
            default:
                return iRootService.ping();
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // True when the cursor has at least one row, false for an empty one. The cursor is neither
        // moved nor closed here, so its owner still has to close it.
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
    }

    public InetAddress resolveLocalAddress() throws UnknownHostException {
        switch (this.mode) {
            case 6:
                // getLocalHost resolves the host name and may throw UnknownHostException; the
                // loopback branch does no lookup.
                return InetAddress.getLocalHost();
            default:
                return InetAddress.getLoopbackAddress();
        }
    }
}
