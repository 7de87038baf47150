/*
 * A map wrapper whose constructors copy another wrapper's entries, by default those of
 * DefaultMenuAction.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapCopy extends MapWrapper {
    public LinkedMapCopy() {
        this(DefaultMenuAction.INSTANCE);
    }

    public LinkedMapCopy(MapWrapper wrapper) {
        super();
        LinkedHashMap source = wrapper.map;
        this.map.putAll(source);
    }
}
