/*
 * Relays menu changes to the host window's Window.Callback. While the overflow is showing, the
 * panel is closed; otherwise the panel is prepared and opened only when preparation succeeds. Item
 * selections always return false and are left unhandled.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

/** Decor menu callback */
public final class PanelMenuCallback implements MenuModeCallback, MenuItemCallback {
  public final MenuHostWindow host;

  public PanelMenuCallback(MenuHostWindow windowDecorActionBar) {
    this.host = windowDecorActionBar;
  }

  @Override public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    return false;
  }

  @Override public void onMenuChanged(MenuBuilder menu) {
    MenuHostWindow host = this.host;
    boolean shouldOverlay = host.menuHolder.menuPresenter.isOverflowShowing();
    Window.Callback callback = host.callback;
    if (shouldOverlay) {
      callback.onPanelClosed(108, menu);
      return;
    }
    if (callback.onPreparePanel(0, null, menu)) {
      callback.onMenuOpened(108, menu);
    }
  }
}
