/*
 * Sends a state to its listed targets the first time dispatchState is called. Once dispatched is
 * set, further calls do nothing.
 */
package unnamed;

import java.util.ArrayList;

public class CountingDispatcher extends CountingTask {
    public int dimension;

    public CountingDispatcher(OwnerRun ownerRun) {
        super(ownerRun);
        // Owners that are HorizontalRun get mode 2, and every other owner gets mode 3.
        if (ownerRun instanceof HorizontalRun) {
            this.mode = 2;
            return;
        }
        this.mode = 3;
    }

    @Override
    public final void dispatchState(int state) {
        if (!this.dispatched) {
            this.dispatched = true;
            this.state = state;
            ArrayList items = this.items;
            int size = items.size();
            int i = 0;
            while (i < size) {
                Object o = items.get(i);
                i++;
                DispatchTarget target = (DispatchTarget) o;
                // Each target is passed itself as the argument.
                target.dispatch(target);
            }
        }
    }
}
