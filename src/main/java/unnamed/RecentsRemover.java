package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

public final class RecentsRemover implements RootCommand {
    public final boolean excludeFromRecents;

    public RecentsRemover(boolean z) {
        this.excludeFromRecents = z;
    }

    @Override
    public final Object execute(IRootService iRootService) throws RemoteException {
        iRootService.removeFromRecents(this.excludeFromRecents);
        return null;
    }
}
