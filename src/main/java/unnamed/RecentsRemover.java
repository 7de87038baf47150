/*
 * A remote call that has the root service run removeFromRecents with the stored flag, and returns
 * null because there is no result.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

public final class RecentsRemover implements RemoteCall {
    public final boolean excludeFromRecents;

    public RecentsRemover(boolean excludeFromRecents) {
        this.excludeFromRecents = excludeFromRecents;
    }

    @Override
    public final Object call(IRootService iRootService) throws RemoteException {
        // A RemoteException from the service passes straight on to the caller.
        iRootService.removeFromRecents(this.excludeFromRecents);
        return null;
    }
}
