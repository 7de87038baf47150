/*
 * Forwards a menu item's expand and collapse events to another listener, first passing the item
 * through wrapper.unwrap so the listener gets that result instead of the raw item. The listener's
 * boolean answer is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandDelegate implements MenuItem.OnActionExpandListener {

	public final MenuItemWrapper wrapper;
	public final MenuItem.OnActionExpandListener listener;

	public ActionExpandDelegate(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener listener) {

		this.wrapper = wrapper;
		this.listener = listener;
	}

	@Override
	public final boolean onMenuItemActionCollapse(MenuItem item) {

		final MenuItem wrappedItem = wrapper.unwrap(item);
		return listener.onMenuItemActionCollapse(wrappedItem);
	}

	@Override
	public final boolean onMenuItemActionExpand(MenuItem item) {

		final MenuItem wrappedItem = wrapper.unwrap(item);
		return listener.onMenuItemActionExpand(wrappedItem);
	}
}
