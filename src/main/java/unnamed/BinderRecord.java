/*
 * Holds a service owner, its IBinder and the binder death callback together, plus a mutable
 * reference count that starts at one.
 */
package unnamed;

import android.os.IBinder;

public final class BinderRecord {
    public BinderRecord( ServiceOwner owner, IBinder binder, RootServiceBinderDeathRecipient callback ) {
        this.owner = owner;
        this.binder = binder;
        this.callback = callback;
    }

    public final ServiceOwner owner;
    public final IBinder binder;
    public final RootServiceBinderDeathRecipient callback;

    public int refCount = 1;
}
