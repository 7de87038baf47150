package unnamed;

import eu.galsano.ubktouch.ui.settings.CustomIconUtil;

/**
 * The icon screen's callbacks: kind 0 closes it (back pressed); kinds 1 and 2 are what the free
 * version gets for processing a picked image or a chosen icon, the offer of the Pro version.
 */
public final class IconRunnable implements Runnable {
    public final CustomIconUtil activity;
    public final int kind;

    public IconRunnable(CustomIconUtil activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        UbkUtil.showAboutDialog(this.activity);
    }
}
