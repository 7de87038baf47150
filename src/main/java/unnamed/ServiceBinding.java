package unnamed;

import android.os.IBinder;

public final class ServiceBinding {
    public final ComponentPair connection;
    public final IBinder binder;
    public final BindingCallback callback;
    public int state;

    public ServiceBinding(ComponentPair componentPair, IBinder iBinder, BindingCallback callback) {
        // Every new binding starts in state 1. The other fields never change after construction.
        this.state = 1;
        this.connection = componentPair;
        this.binder = iBinder;
        this.callback = callback;
    }
}
