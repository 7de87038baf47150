/*
 * Maps a MenuItem2 to a CompletableFuture, with kind choosing how the payload is read. Kind 0
 * treats the payload as a String key: an action of type -1 caches the item at once, and any other
 * type fetches the pie item for index and the trigger's id, then passes the result to
 * LambdaFunction. Other kinds treat the payload as a MenuItem2 array and hand the fetched item,
 * fetched with index 0 and trigger id -1, to PieItemConsumer.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class PieItemFunction
    implements Function {

    public final Serializable payload;
    public final int index;
    public final PieActionItem pieAction;
    public final TriggerBase trigger;

    public PieItemFunction(TriggerBase triggerBase, PieActionItem pieAction, Serializable payload, int index, int kind) {
        this.kind = kind;
        this.trigger = triggerBase;
        this.pieAction = pieAction;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object apply(Object menuItem) {

        switch (this.kind) {
        case 0: {
            // The payload must be a String here and a MenuItem2 array in the default branch, or
            // the cast throws ClassCastException.
            String string = (String) payload;
            MenuItem2 item = (MenuItem2) menuItem;
            // An action of type -1 needs no lookup: cache the item and complete at once
            if (pieAction.getType() == -1) {
                ((HashMap) trigger.menuCache).put(string, item);
                return CompletableFuture.completedFuture(item);
            }
            return pieAction.getPieItemCompletable(trigger.context, index, trigger.menuPref.getIdTrigger(), ((trigger.prefs)))
                .thenApply(new LambdaFunction(trigger, 3, item, string));
        }
        default: {
            MenuItem2[] arr = (MenuItem2[]) payload;
            MenuItem2 item2 = (MenuItem2) menuItem;
            return pieAction.getPieItemCompletable(trigger.context, 0, -1, ((trigger.prefs)))
                    .thenAccept(new PieItemConsumer(item2, arr, index));
        }
    }
    }

    /**
     * Declared after the constructor but still assigned there, and read by apply to pick the
     * branch.
     */
    public final int kind;
}
