/*
 * Dismiss listener for a PopupWindow that calls nvkl on the b71 presenter each time the popup
 * closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final b71 presenter;

    public PopupDismissListener(b71 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss() {
        presenter.nvkl();
    }
}
