/*
 * Contract for a component bound to a menu: it is attached with a context and a MenuBuilder, asked
 * whether items can be selected or removed, and told of submenu events and selection. It can also
 * save and restore its state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface StateHolder {
    void attach(Context context, MenuBuilder menuBuilder);

    boolean canRemove(MenuItemData menuItemData);

    boolean canSelect(MenuItemData menuItemData);

    void clear();

    int getId();

    boolean handleEvent(SubMenuBuilder subMenuBuilder);

    boolean isEmpty();

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setListener(SelectionListener2 selectionListener);

    void setSelected(MenuBuilder menuBuilder, boolean selected);
}
