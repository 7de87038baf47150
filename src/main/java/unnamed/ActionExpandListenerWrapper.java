/*
 * Adapts a platform action-expand listener: each collapse or expand callback gets the item after
 * menuItemWrapper.wrap converts it, and returns the wrapped listener's result unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    /**
     * Receives every callback, so it must be non-null when the menu calls into this wrapper.
     */
    public final MenuItem.OnActionExpandListener listener;
    public final MenuItemWrapper menuItemWrapper;

    public ActionExpandListenerWrapper(MenuItemWrapper menuItemWrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.menuItemWrapper = menuItemWrapper;
        this.listener = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return this.listener.onMenuItemActionCollapse(this.menuItemWrapper.wrap(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuItemWrapper.wrap(menuItem));
    }
}
