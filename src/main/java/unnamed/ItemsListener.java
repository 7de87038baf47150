/*
 * Callback receiving a DebugResponse result together with a list of owned items.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void onChanged(DebugResponse result, List ownedItems);
}
