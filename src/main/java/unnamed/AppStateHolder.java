/*
 * Keeps the current PermissionSnapshot in an AtomicReference and mirrors each new value into a
 * MutableLiveData for observers. The constructor loads a PermissionState from the service's
 * application context, so both holders start with the same snapshot. updateState replaces the
 * snapshot atomically and then publishes the result.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

public final class AppStateHolder 
{
    public final AtomicReference stateRef;
    public final MutableLiveData notifier;

    public AppStateHolder(final AccessibleService service)
    {
        PermissionState initialState = new PermissionState();
        Context context = service.getApplicationContext();
        initialState.load(context);
        PermissionSnapshot state = new PermissionSnapshot(initialState);
        this.stateRef = new AtomicReference(state);
        this.notifier = new MutableLiveData(state);
    }

    public static PermissionSnapshot getState(AppStateHolder holder) 
    {
        return (PermissionSnapshot)holder.stateRef.get();
    }

    /**
     * The transform runs inside a ConfigOperator under updateAndGet, which may apply it more than
     * once when threads race.
     */
    public final void updateState(UnaryOperator transform) 
    {
        ConfigOperator operator = new ConfigOperator(1, transform);
        PermissionSnapshot updatedState = (PermissionSnapshot)this.stateRef.updateAndGet(operator);
        // posted, since updates may come from the service's worker threads
        notifier.postValue(updatedState);
    }
}
