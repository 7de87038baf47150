/*
 * Touch forwarder for action-bar overflow controls, running in one of two modes set by the
 * constructor. Mode 0 serves an ActionMenuItemView and finds its popup through the item's popup
 * provider. Mode 1 serves an OverflowImageView and reaches its popup through the view's h3
 * presenter. Each method casts the view field according to mode, so the view must match the mode.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class OverflowTouchListener extends TouchForwarder {
    public final View view;
    public final int mode;

    public OverflowTouchListener(ActionMenuItemView view) {
        super(view);
        mode = 0;
        this.view = view;
    }

    public OverflowTouchListener(OverflowImageView overflowMenuButton, OverflowImageView view) {
        super(view);
        mode = 1;
        // The superclass forwards touches from view, while the presenter is read from
        // overflowMenuButton.
        this.view = overflowMenuButton;
    }

    @Override
    public final boolean isItemEnabled() {
        switch (mode) {
            case 0: {
                ActionMenuItemView item = (ActionMenuItemView) view;
                // Enabled only when the item's g callback accepts d and the popup is already
                // showing.
                if (item.g != null && item.g.invoke(item.d)) {
                    PopupController popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                h3 presenter = ((OverflowImageView) view).presenter;
                presenter.g();
                return true;
            }
        }
    }

    @Override
    public boolean isDismissable() {
        switch (mode) {
            case 1: {
                h3 presenter = ((OverflowImageView) view).presenter;
                // A non-null r on the presenter blocks dismissal; otherwise tfhs runs and
                // dismissal is allowed.
                if (presenter.r != null) {
                    return false;
                }
                presenter.tfhs();
                return true;
            }
            default:
                return super.isDismissable();
        }
    }

    @Override
    public final PopupController getPopup() {
        switch (mode) {
            case 0: {
                PopupProvider item = ((ActionMenuItemView) view).i;
                if (item != null) {
                    // The provider must be a DelegatingWrapper, and its delegate's q yields the
                    // popup when present.
                    b71 popup = ((DelegatingWrapper) item).delegate.q;
                    if (popup != null) {
                        return popup.xwzp();
                    }
                }
                return null;
            }
            default: {
                b71 menuPopupHelper = ((OverflowImageView) view).presenter.p;
                if (menuPopupHelper != null) {
                    return menuPopupHelper.xwzp();
                }
                return null;
            }
        }
    }
}
