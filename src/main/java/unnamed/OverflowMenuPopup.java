/*
 * Wraps a popup menu for an ActionMenuPresenter in one of two forms: the overflow list, or a
 * sub-menu usually anchored to the overflow button. Both constructors copy the presenter's
 * settings into this popup and its presenter. dismiss clears whichever reference the owner keeps
 * for that form before calling the base dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowMenuPopup extends PopupMenuHelper {

    // 1 for the overflow menu popup, 0 for a sub-menu popup
    public final int variant;
    /**
     * Presenter whose popup fields and menu dismiss updates.
     */
    public final ActionMenuPresenter owner;

    public OverflowMenuPopup(ActionMenuPresenter actionMenu, Context context, DataBinderRegistry menu, View view) {
        super(AttrResources.actionOverflowMenuStyle, 0, menu, context, view, true);
        this.variant = 1;
        this.owner = actionMenu;
        this.gravity = 8388613;
        MultiTypeDelegate menuSettings = (MultiTypeDelegate) actionMenu.settings;
        this.settings = menuSettings;
        // The presenter may be absent, so settings are pushed to it only when present.
        if (this.presenter != null) {
            this.presenter.setSettings(menuSettings);
        }
    }

    public OverflowMenuPopup(ActionMenuPresenter actionMenu, Context context, SubMenuBuilder subMenu, View view) {
        super(AttrResources.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        this.variant = 0;
        this.owner = actionMenu;
        // Unless bit 32 is set on the sub-menu's item, the popup anchors to the overflow button,
        // or to the menu view when no button exists.
        if ((subMenu.item.flags & 32) != 32) {
            View overflowBtn = actionMenu.overflowButton;
            this.anchorView = overflowBtn == null ? (View) actionMenu.menuView : overflowBtn;
        }
        MultiTypeDelegate menuSettings = (MultiTypeDelegate) actionMenu.settings;
        this.settings = menuSettings;
        if (this.presenter != null) {
            this.presenter.setSettings(menuSettings);
        }
    }

    @Override
    public final void dismiss() {
        int i = this.variant;
        ActionMenuPresenter actionMenu = this.owner;
        switch (i) {
            case 0:
                // The sub-menu form clears the owner's sub-menu popup and open item id before the
                // base dismiss runs.
                actionMenu.actionPopup = null;
                actionMenu.openedItemId = 0;
                super.dismiss();
                return;
            default:
                // The overflow form closes the owner's menu, if any, with true, then clears
                // overflowPopup.
                DataBinderRegistry menu = actionMenu.menu;
                if (menu != null) {
                    menu.close(true);
                }
                actionMenu.overflowPopup = null;
                super.dismiss();
                return;
        }
    }
}
