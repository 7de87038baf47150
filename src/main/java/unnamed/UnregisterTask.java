/*
 * Removes a listener from a connection entry and reports the outcome through a completion source.
 * When nothing is removed, the source gets FALSE. In doExecute, a DeadObjectException fails the
 * source with a status and is rethrown. Other RemoteExceptions only fail the source, and runtime
 * exceptions are set on it directly.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class UnregisterTask extends ClientTask {
    public final TaskSource completionSource;

    /**
     * listenerToken is not kept; super receives the fixed value 4.
     */
    public UnregisterTask(ListenerToken listenerToken, TaskSource taskSource) {
        super(4);
        this.completionSource = taskSource;
    }

    public final void removeListener(ConnectionEntry connectionEntry) {
        // A value found under the null key leads to throwClassCast, and the source is not
        // completed here.
        if (connectionEntry.listeners.remove(null) != null) {
            RootServiceHelper.throwClassCast();
            return;
        }
        this.completionSource.trySetResult(Boolean.FALSE);
    }

    @Override
    public final void doExecute(ConnectionEntry connectionEntry) throws DeadObjectException {
        try {
            // keeps the checked catch clauses below legal
            if (false) {
                throw (DeadObjectException) null;
            }
            removeListener(connectionEntry);
        } catch (DeadObjectException e) {
            // The exception becomes a Status wrapped in an ApiException on the source, and is then
            // rethrown so the caller still sees it.
            failWithStatus(ClientTask.statusFrom(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(ClientTask.statusFrom(e));
        } catch (RuntimeException e) {
            this.completionSource.trySetException(e);
        }
    }

    /**
     * Does nothing; this task reports outcomes only through completionSource.
     */
    @Override
    public final void notifyResult(ReviewCallback taskCompletionSource, boolean success) {
    }

    @Override
    public final void failWithStatus(Status status) {
        ApiException apiException = new ApiException(status);
        this.completionSource.trySetException(apiException);
    }

    @Override
    public final ApiFeature[] getFeatures(ConnectionEntry connectionEntry) {
        // Only a value under the null key reaches throwClassCast; otherwise no features are
        // returned.
        if (connectionEntry.listeners.get(null) == null) {
            return null;
        }
        RootServiceHelper.throwClassCast();
        return null;
    }

    @Override
    public final void failWithException(Exception e) {
        this.completionSource.trySetException(e);
    }

    @Override
    public final boolean hasListener(ConnectionEntry connectionEntry) {
        if (connectionEntry.listeners.get(null) == null) {
            return false;
        }
        RootServiceHelper.throwClassCast();
        return false;
    }
}
