/*
 * Runnable that acts on a PopupController: variant 0 only sets its hidden flag, while every other
 * variant calls hide().
 */
package unnamed;

public final class SwitchRunnable implements Runnable{

    public final int variant;
    public final PopupController owner;

    public SwitchRunnable(PopupController popup, int variant) {
        this.variant = variant;
        this.owner = popup;
    }

    @Override
    public final void run() {
        switch(this.variant) {
            case 0: {
                // Only the flag changes here; hide() is not called.
                this.owner.hidden = true;
                return;
            }
            default: {
                this.owner.hide();
                return;
            }
        }

    }
}
