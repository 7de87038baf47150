/*
 * Maps integer ids to lazily created `SampleWindow` objects kept in `slots`.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SlotMap {
    public Set keys;
    public int count;
    public SparseArray slots;

    public final SampleWindow getSlot(int id) {
        SampleWindow slot = (SampleWindow) slots.get(id);
        // A missing id gets a new window that is stored, so later calls with that id return the
        // same instance. `slots` must be non-null.
        if (slot == null) {
            slot = new SampleWindow();
            slots.put(id, slot);
        }
        return slot;
    }
}
