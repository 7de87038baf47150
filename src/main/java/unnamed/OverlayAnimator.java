/*
 * Runnable that slides the layout's mpow view vertically after first calling a(). Mode 0 animates
 * its translationY back to 0, and any other mode moves it up by its full height. The started
 * animation is stored in s with listener t.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (i) {
            case 0:
                actionBarOverlayLayout.a();
                actionBarOverlayLayout.s = actionBarOverlayLayout.mpow.animate().translationY(0.0f).setListener(actionBarOverlayLayout.t);
                return;
            default:
                actionBarOverlayLayout.a();
                // Negating the height puts the view just above its resting place; for example, a
                // 56 px tall view ends at -56.
                actionBarOverlayLayout.s = actionBarOverlayLayout.mpow.animate().translationY(-actionBarOverlayLayout.mpow.getHeight()).setListener(actionBarOverlayLayout.t);
                return;
        }
    }
}
