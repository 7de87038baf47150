/*
 * Builds an EntryMultimap from a SourceList's entries using a SlotMap sized to the entry count.
 * Each entry is keyed and looked up. It is then either inserted at the free slot that findSlot
 * reports or merged with what that slot already holds.
 */
package unnamed;

import java.util.ArrayList;

public final class ListToMultimapFactory implements Invocable {

    public final SourceList source;

    public ListToMultimapFactory(SourceList source) {
        this.source = source;
    }

    // Groups the entries by index and tag; a key seen more than once maps to a list of its entries.
    @Override
    public final Object invoke() {
        ArrayList entries = source.entries;
        SlotMap map = new SlotMap(entries.size());

        for (Object item : entries) {
            IndexedEntry entry = (IndexedEntry) item;
            Object value = entry;
            Object key;
            if (entry.tag != null) {
                // Tagged entries key on index plus tag, so the same index with different tags
                // stays separate.
                key = new CompositeKey(entry.index, entry.tag);
            } else {
                key = entry.index;
            }

            // A negative result means the key is absent and encodes the free slot as its
            // complement; for example, -4 gives slot 3.
            int slot = map.findSlot(key);
            boolean absent;
            if (slot < 0) {
                absent = true;
            } else {
                absent = false;
            }

            Object existing;
            if (absent) {
                existing = null;
            } else {
                existing = map.values[slot];
            }

            // The first entry for a key is stored bare. A second one turns the slot into a
            // two-element ValueList, and later ones are appended to that list.
            if (existing != null) {
                ValueList list;
                if (existing instanceof ValueList) {
                    list = (ValueList) existing;
                    list.add(value);
                } else {
                    Object[] emptyObjects = ArrayConstants.EMPTY_OBJECTS;
                    list = new ValueList(2);
                    list.add(existing);
                    list.add(value);
                }

                value = list;
            }

            if (absent) {
                slot = ~slot;
                map.keys[slot] = key;
                map.values[slot] = value;
            } else {
                map.values[slot] = value;
            }
        }

        return new EntryMultimap(map);
    }
}
