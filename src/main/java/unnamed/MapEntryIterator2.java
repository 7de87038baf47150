/*
 * Map entry iterator whose next() returns the key of the entry that xwzp() yields. getValue()
 * reads mpow from the current entry held in bgdu, and reports a state error through
 * RootServiceHelper.throwState when no entry is current.
 */
package unnamed;

import java.util.Iterator;

public final class MapEntryIterator2 extends org.apache.commons.collections4.map.bgdu implements MapEntry, Iterator {


    public MapEntryIterator2(org.apache.commons.collections4.map.cjea parent) {
        super(parent);
    }

    @Override
    public final Object getValue() {
        org.apache.commons.collections4.map.xwzp entry = this.bgdu;
        if (entry == null) {
            RootServiceHelper.throwState("getValue() can only be called after next() and before remove()");
            return null;
        }
        return entry.mpow;
    }

    @Override
    public final Object next() {
        return this.xwzp().getKey();
    }
}
