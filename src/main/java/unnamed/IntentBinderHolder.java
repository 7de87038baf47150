/*
 * Mutable holder that pairs a fixed owner with a binder, a bound flag, an intent and a set of
 * bound clients. It has no logic of its own.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.util.ArraySet;

public final class IntentBinderHolder {
  public final BinderOwner owner;
  public IBinder binder;
  public boolean isBound;
  public Intent intent;
  public final ArraySet boundClients = new ArraySet();

  public IntentBinderHolder(BinderOwner owner) {
    this.owner = owner;
  }
}
