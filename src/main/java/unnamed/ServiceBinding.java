package unnamed;

import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceBinding {
    public final ComponentPair connection;
    public final IBinder binder;
    public final ServiceConnection callback;
    public int state;

    public ServiceBinding(ComponentPair componentPair, IBinder iBinder, ServiceConnection callback) {
        // Every new binding starts in state 1. The other fields never change after construction.
        this.state = 1;
        this.connection = componentPair;
        this.binder = iBinder;
        this.callback = callback;
    }
}
