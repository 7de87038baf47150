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

    // A menu selection: the selected slot (-1 for none) and the icon it showed.
    public int index = -1;

    public Object drawable;

    // True when this selection's slot holds item and its icon is no longer the one recorded.
    public final boolean isIconChanged(Object item, Object[] items, Object drawable) {
        return index != -1 && items[index] == item && this.drawable != null && this.drawable != drawable;
    }
}
