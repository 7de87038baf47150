/*
 * Relays an action provider's visibility changes to the menu that owns the item: once an owner
 * holder is set, each change marks the menu's items stale and tells the menu its items changed.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public TargetHolder owner;

    public ActionProviderVisibilityListener(MenuItemWrapper item, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        TargetHolder owner = this.owner;
        // Until owner is assigned, visibility changes are ignored.
        if (owner != null) {
            MenuBuilder menu = ((MenuItemEntry) owner.target).menu;
            menu.itemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
