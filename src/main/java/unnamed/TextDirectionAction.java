/*
 * Forwarding listener for a spinner. When forwarding starts, it opens the spinner's drop-down with
 * the current text direction and alignment unless the internal popup is already showing, and it
 * names the stored callback as the popup to forward to.
 */
package unnamed;

public final class TextDirectionAction extends PopupForwardingListener {
    public final PopupCallback callback;
    public final SpinnerView textView;

    public TextDirectionAction(SpinnerView spinnerView, SpinnerView spinnerView2, PopupCallback popupCallback) {
        super(spinnerView2);
        this.textView = spinnerView;
        this.callback = popupCallback;
    }

    @Override // unnamed.PopupForwardingListener
    public final boolean onForwardingStarted() {
        SpinnerView spinnerView = this.textView;
        // True is returned either way, so forwarding goes on whether the popup was open already or
        // was just shown.
        if (spinnerView.getInternalPopup().isShowing()) {
            return true;
        }
        spinnerView.dropDown.show(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
        return true;
    }

    @Override // unnamed.PopupForwardingListener
    public final ShowablePopup getPopup() {
        return this.callback;
    }
}
