package unnamed;

/**
 * A case copied into SettingsLongClickListener (kind 1: a wrapped menu item's long click, a
 * library's tooltip); nothing builds a listener of that kind and the item it names is not here.
 * Moved unchanged out of SettingsLongClickListener.onLongClick; this file stays out of the build.
 */
public abstract class SettingsLongClickListenerLibraryCopies {
    public Object target;

    public final boolean onLongClick() {
        switch (1) {
            case 1: {
                ItemWrapper s = (ItemWrapper) this.target;
                s.item.handleLongClick();
                return true;
            }
        }
        return false;
    }
}
