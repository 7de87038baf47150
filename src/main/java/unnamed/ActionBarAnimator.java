package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * Mode 0 slides mpow back to translationY 0; any other mode moves it up by its own height.
 */
public final class ActionBarAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimator(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        ActionBarOverlayLayout layout = this.layout;
        switch (mode) {
            case 0:
                layout.a();
                layout.s = layout.mpow.animate().translationY(0.0f).setListener(layout.t);
                break;
            default:
                layout.a();
                // A negative full height puts it just above its resting place; for example, 56 px
                // tall gives -56.
                layout.s = layout.mpow.animate().translationY(-layout.mpow.getHeight()).setListener(layout.t);
                break;
        }
    }
}
