/*
 * Deferred work for a ListMenuView chosen by mode: mode 0 hides the list selection and requests a
 * layout, while any other mode may show the popup again.
 */
package unnamed;

public final class PopupRunnable implements Runnable {
    public final int mode;
    public final ListMenuView owner;

    public PopupRunnable(ListMenuView owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ListMenuView owner = this.owner;
        switch (mode) {
            default: {
                final PopupMenuView listView = owner.listView;
                // Reshows only if the list is attached, holds more items than visible children,
                // and has at most maxVisibleCount children; for example 20 items with 5 children
                // and a maximum of 8 reshows.
                if (listView != null && listView.isAttachedToWindow()) {
                    if (owner.listView.getCount() > owner.listView.getChildCount()) {
                        if (owner.listView.getChildCount() <= owner.maxVisibleCount) {
                            owner.popup.setInputMethodMode(2);
                            owner.showPopup();
                        }
                    }
                }
                return;
            }
            case 0: {
                final PopupMenuView listView2 = owner.listView;
                if (listView2 != null) {
                    listView2.setListSelectionHidden(true);
                    listView2.requestLayout();
                }
                return;
            }
        }
    }
}
