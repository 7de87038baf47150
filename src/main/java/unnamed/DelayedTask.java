package unnamed;

/**
 * A TooltipPopup's delayed steps: kind 0 hides the popup, kind 1 arms it so that a later hide()
 * acts.
 */
public final class DelayedTask implements Runnable {
    public final TooltipPopup popup;
    public final int kind;

    public DelayedTask(TooltipPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            popup.hide();
        } else {
            popup.setMPendingHide(true);
        }
    }
}
