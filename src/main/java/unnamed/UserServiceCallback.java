package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

/**
 * Service callback interface.
 * Provides lifecycle notifications for when the service is connected or disconnected.
 * The onServiceDisconnected method has a default empty implementation, allowing implementers to override it if needed.
 */
public interface UserServiceCallback
{
    /**
     * Declared to throw RemoteException, so implementations can call the service without wrapping
     * the call.
     */
    void onServiceConnected(IUserService service) throws RemoteException;

    default void onServiceDisconnected() {}
}
