/*
 * Runnable that hands a fixed MenuItem2 array to the menu view obtained from the trigger's
 * menuRef, and skips the update when that yields null.
 */
package unnamed;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

public final class MenuItemsUpdater implements Runnable {
  public final int kind;
  public final TriggerBase menuHolder;
  public final MenuItem2[] items;

  public MenuItemsUpdater(TriggerBase menuHolder, MenuItem2[] items, int kind) {
    this.kind = kind;
    this.menuHolder = menuHolder;
    this.items = items;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        BaseMenuView menuView = this.menuHolder.menuRef.get();
        if (menuView != null) {
          menuView.setItems(this.items);
        }
        break;
      // Same as case 0, so kind does not change what run does.
      default:
        BaseMenuView otherMenuView = this.menuHolder.menuRef.get();
        if (otherMenuView != null) {
          otherMenuView.setItems(this.items);
        }
        break;
    }
  }
}
