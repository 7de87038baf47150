package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

/**
 * One call on the root service, giving back its result.
 */
public interface RemoteCall {
    Object call(IRootService service) throws RemoteException;
}
