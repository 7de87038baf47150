/*
 * Holds the arguments for a recents query and passes them to the root service's getRecents,
 * returning its result unchanged; a RemoteException goes to the caller.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

public final class RecentsRequest implements RemoteCall {
    public final int maxCount;
    public final boolean includeHidden;

    public RecentsRequest(int maxCount, boolean includeHidden) {
        this.maxCount = maxCount;
        this.includeHidden = includeHidden;
    }

    @Override
    public final Object call(IRootService iRootService) throws RemoteException {
        return iRootService.getRecents(this.maxCount, this.includeHidden);
    }
}
