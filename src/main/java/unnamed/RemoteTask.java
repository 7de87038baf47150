package unnamed;

import java.util.concurrent.Callable;

import eu.galsano.ubktouch.IRootService;

/**
 * Runs one root call on the root executor. Kind 1 is a call whose caller waits, 0 one it does not.
 */
public final class RemoteTask implements Callable<Object> {
    public final RemoteCall remoteCall;
    public final IRootService service;
    public final int kind;

    public RemoteTask(RemoteCall remoteCall, IRootService service, int kind) {
        this.remoteCall = remoteCall;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return remoteCall.call(service);
    }
}
