/*
 * Keeps one root-service client's binder, a Messenger over that same binder, and the client's id;
 * release removes that id from the server's clients and unbinds the client's services.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.topjohnwu.superuser.internal.RootServiceServer;

public final class RootServiceConnection2 extends BinderConnection {

    public final RootServiceServer server;
    public final Messenger messenger;
    public final int clientId;
    
    
    /**
     * clientId is the key release later uses with the server's clients map.
     */
    public RootServiceConnection2(int clientId, IBinder service, RootServiceServer server) throws RemoteException {
	    super(service);
	    this.server = server;
	    this.messenger = new Messenger(service);
	    this.clientId = clientId;
    }

    @Override
	public final void release()
	{
        // Forget this client and unbind the services it used
        server.clients.remove(clientId);
        server.unbindServices(clientId);
	}

}
