package unnamed;

public final class TextDirectionAction extends PopupForwardingListener {
    public final PopupCallback callback;
    public final SpinnerView textView;

    public TextDirectionAction(SpinnerView spinnerView, SpinnerView spinnerView2, PopupCallback popupCallback) {
        this.textView = spinnerView;
        this.callback = popupCallback;
        // The fields are assigned before super, so they are already set if the superclass
        // constructor calls back into this object.
        super(spinnerView2);
    }

    @Override // unnamed.PopupForwardingListener
    public final boolean onForwardingStarted() {
        SpinnerView spinnerView = this.textView;
        // Already showing: report forwarding as started without reopening.
        if (spinnerView.getInternalPopup().isShowing()) {
            return true;
        }
        // Opens with the spinner's current text direction and alignment.
        spinnerView.dropDown.show(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
        return true;
    }

    @Override // unnamed.PopupForwardingListener
    public final ShowablePopup getPopup() {
        return this.callback;
    }
}
