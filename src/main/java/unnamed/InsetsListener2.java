/*
 * Feeds window insets to a SnackbarController so it can pad itself, and hides a view while
 * reporting a dismissal to that controller.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener2 implements InsetsListener {
    public final SnackbarController insetsHolder;

    public InsetsListener2(SnackbarController snackbarController) {
        this.insetsHolder = snackbarController;
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        SnackbarController snackbarController = this.insetsHolder;
        snackbarController.insetBottom = insets.getSystemWindowInsetBottom();
        SnackbarController snackbarController2 = this.insetsHolder;
        snackbarController2.insetLeft = insets.getSystemWindowInsetLeft();
        SnackbarController snackbarController3 = this.insetsHolder;
        snackbarController3.insetRight = insets.getSystemWindowInsetRight();
        // Padding is reapplied only after all three insets are stored; the insets are returned as
        // received, not consumed.
        this.insetsHolder.applyInsetPadding();
        return insets;
    }

    public void hideView(View view) {
        if (view.getParent() != null) {
            // 8 is View.GONE; a view without a parent is left as it is, but the dismissal is
            // reported either way.
            view.setVisibility(8);
        }
        this.insetsHolder.notifyDismissed(0);
    }
}
