/*
 * A Runnable that acts on a PopupHost, chosen by kind. Kind 0 clears the host's flags and active
 * state. Any other kind shows the popup, then fades its content in when it can or shows it at
 * once.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable2 implements Runnable {
    public final int kind;
    public final PopupHost target;

    public PopupRunnable2(PopupHost popup, int i) {
        this.kind = i;
        this.target = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PopupHost popup = this.target;
        switch (i) {
            case 0:
                // Flag bits 1 and 4096 each lead to one setFlag call. After that, all flags are
                // reset to 0 and active is cleared.
                if ((popup.flags & 1) != 0) {
                    popup.setFlag(0);
                }
                if ((popup.flags & 4096) != 0) {
                    popup.setFlag(108);
                }
                popup.active = false;
                popup.flags = 0;
                return;
            default:
                popup.popup.showAtLocation(popup.contentView, 55, 0, 0);
                // Any running animation is cancelled before a new one may start.
                ViewAnimation viewAnimation = popup.animator;
                if (viewAnimation != null) {
                    viewAnimation.cancel();
                }
                // The fade runs only when animateIn is set and the anchor has been laid out. Alpha
                // starts at 0 so the fade begins from transparent. Otherwise the content is shown
                // at full alpha.
                if (popup.animateIn) {
                    View anchorView = popup.anchorView;
                    if (anchorView != null && anchorView.isLaidOut()) {
                        popup.contentView.setAlpha(0.0f);
                        ViewAnimation viewAnimation2 = AnimationKt.animate(popup.contentView);
                        viewAnimation2.alpha(1.0f);
                        popup.animator = viewAnimation2;
                        viewAnimation2.setListener(new PopupAnimatorListener(0, this));
                        return;
                    }
                }
                popup.contentView.setAlpha(1.0f);
                // Visibility 0 is View.VISIBLE.
                popup.contentView.setVisibility(0);
                return;
        }
    }
}
