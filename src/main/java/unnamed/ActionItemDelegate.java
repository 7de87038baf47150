/*
 * Handles popup touch forwarding for one of two views, chosen by the constructor: an action menu
 * item view (kind 0) or an overflow button (kind 1). Each override switches on kind, so starting a
 * forward, finding the popup and dismissing it all follow the matching view's presenter state. For
 * an item view, forwarding starts by invoking its item and counts as started only if a popup is
 * then showing. For the overflow button, forwarding shows the overflow menu.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionItemDelegate extends PopupForwardingListener {
    /**
     * Set only by the constructors, to 0 for an item view or 1 for an overflow button.
     */
    public final int kind;
    public final View target;

    public ActionItemDelegate(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);

        this.kind = 0;
        this.target = actionMenuItemView;
    }

    /**
     * The listener attaches to anchor, while the presenter is read from overflowButton; the two
     * need not be the same view.
     */
    public ActionItemDelegate(OverflowButton overflowButton, OverflowButton anchor) {
        super(anchor);

        this.kind = 1;
        this.target = overflowButton;
    }

    @Override
    public final boolean onForwardingStarted() {
        int i = this.kind;
        View view = this.target;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemInvoker itemInvoker = actionMenuItemView.mItemInvoker;
                // With no invoker set, or an invoker that refuses the item, false is returned and
                // forwarding does not start.
                if (itemInvoker == null || !itemInvoker.invokeItem(actionMenuItemView.mItemData)) {
                    return false;
                }
                MenuHost popup = getPopup();
                // Forwarding counts as started only if invoking the item left a popup showing.
                return popup != null && popup.isShowing();
            default:
                ((OverflowButton) view).presenter.showOverflowMenu();

                return true;
        }
    }

    @Override
    public final MenuHost getPopup() {
        int i = this.kind;
        MenuPopupHelper popupHelper;
        MenuPopup menuPopup = null;
        View view = this.target;
        switch (i) {
            case 0:
                PopupCallback popupCallback = ((ActionMenuItemView) view).mPopupCallback;
                if (popupCallback != null) {
                    // An item view reaches its popup through the callback's presenter and its
                    // action-button popup helper; a null callback or helper yields null.
                    popupHelper = ((ActionPopupCallback) popupCallback).presenter.mActionButtonPopup;
                    if (popupHelper != null) {
                        menuPopup = popupHelper.getPopup();
                    }
                }

                return menuPopup;

            default:
                popupHelper = ((OverflowButton) view).presenter.mOverflowPopup;
                if (popupHelper != null) {
                    return popupHelper.getPopup();
                }

                return menuPopup;
        }
    }

    @Override
    public boolean dismissPopup() {
        switch (this.kind) {
            case 1:
                ActionMenuPresenter actionMenuPresenter = ((OverflowButton) this.target).presenter;
                // While an open runnable is still posted, dismissal is refused and false is
                // returned; kind 0 falls through to the superclass dismissal.
                if (actionMenuPresenter.mPostedOpenRunnable == null) {
                    actionMenuPresenter.hideOverflowMenu();

                    return true;
                }

                return false;
            default:
                return super.dismissPopup();
        }
    }
}
