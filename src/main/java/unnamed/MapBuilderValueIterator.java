/*
 * Iterator over a MapBuilder's values. Each next call reads valuesArray at the cursor, records
 * that slot as lastIndex, and moves on through advanceIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderValueIterator extends MapBuilderIterator implements Iterator, MappedMarker {
    @Override // java.util.Iterator
    public final Object next() {
        // Runs before any index is read, so a change to the builder during iteration is caught
        // first.
        checkForComodification();
        int i = this.index;
        MapBuilder mapBuilder = (MapBuilder) this.builder;
        // A cursor at or past the builder's length has no element, so the out-of-range case is
        // routed to throwNoSuchElement.
        if (i >= mapBuilder.length) {
            RootServiceHelper.throwNoSuchElement();
            return null;
        }
        this.lastIndex = i;
        this.index = i + 1;
        Object obj = mapBuilder.valuesArray;
        obj.getClass();
        Object value = ((Object[]) obj)[this.lastIndex];
        // Called after the read, so lastIndex still names the slot of the returned value.
        advanceIterator();
        return value;
    }

    public MapBuilderValueIterator(MapBuilder mapBuilder) {
        super(mapBuilder);
    }
}
