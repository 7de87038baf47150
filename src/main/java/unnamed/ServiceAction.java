package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

/**
 * A call on the Shizuku user service that gives back a value.
 */
public interface ServiceAction {
    Object call(IUserService service) throws RemoteException;
}
