/*
 * Wraps one listener registration as a remote call whose outcome is reported only through a task
 * completion source. The constructor rejects registrations that ask to auto-resolve missing
 * features. Execute registers on the connection's client and routes each kind of failure to the
 * source. The required features and the auto-resolve flag are read straight from the registration.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class BestEffortRemoteCall extends BaseTaskCall {
    public final ListenerRegistration registration;
    public final InputFilter2 listenerKey;
    public final TaskSource completionSource;

    public BestEffortRemoteCall(ListenerRegistration registration, TaskSource completionSource, InputFilter2 listenerKey) {
        super(2);
        this.completionSource = completionSource;
        this.registration = registration;
        this.listenerKey = listenerKey;
        // The helper is expected to throw, and the throw null after it means construction can
        // never finish normally even if the helper returns.
        if (registration.autoResolve == true) {
            ThrowHelper.throwIllegalArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void execute(ConnectionEntry connection) {
        TaskSource source = this.completionSource;
        try {
            // DeadObjectException is caught before its parent RemoteException so that a dead
            // connection propagates unchecked instead of failing the task. Other remote errors
            // become a Status that goes through fail, and runtime errors are set on the source as
            // they are.
            this.registration.register(connection.client, source);
        } catch (DeadObjectException exception) {
            // Rethrown without being declared by this method
            throw BestEffortRemoteCall.<RuntimeException>sneakyThrow(exception);
        } catch (RemoteException remoteException) {
            this.fail(BaseTaskCall.wrapException(remoteException));
        } catch (RuntimeException runtimeException) {
            source.trySetException(runtimeException);
        }
    }

    @Override
    public final ActionVersion[] getRequiredFeatures(ConnectionEntry connection) {
        return (ActionVersion[]) this.registration.features;
    }

    @Override
    public final boolean shouldAutoResolve(ConnectionEntry connection) {
        return this.registration.autoResolve;
    }

    @Override
    public final void onException(Exception exception) {
        this.completionSource.trySetException(exception);
    }

    /**
     * Stores the flag in the callback's map keyed by this call's completion source, then posts a
     * new ReviewCallback built from the same callback and source.
     */
    @Override
    public final void accept(ReviewCallback callback, boolean value) {
        ((Map) callback.values).put(this.completionSource, Boolean.valueOf(value));
        this.completionSource.source.post(new ReviewCallback(callback, 17, this.completionSource, false));
    }

    @Override
    public final void fail(Status status) {
        // Calling getClass throws NullPointerException when listenerKey is null, before the status
        // is converted.
        this.listenerKey.getClass();
        ApiException e = ClassKt.toApiException(status);
        this.completionSource.trySetException(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
