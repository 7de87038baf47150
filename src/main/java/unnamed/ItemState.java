package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Plain mutable holder. Its collections are raw types, so readers must cast.
 */
public final class ItemState {

    public boolean enabled;

    public Object value;

    public AbstractCollection items;

    public ArrayList pending;
}
