package unnamed;

import android.view.View;

public final class InsetsListener2 implements InsetsListener {
    public final SnackbarController insetsHolder;

    public InsetsListener2(SnackbarController snackbarController) {
        this.insetsHolder = snackbarController;
    }

    @Override
    public tq2 applyInsets(View view, tq2 insets) {
        SnackbarController snackbarController = this.insetsHolder;
        snackbarController.insetTop = insets.xwzp();
        SnackbarController snackbarController2 = this.insetsHolder;
        snackbarController2.insetRight = insets.rqym();
        SnackbarController snackbarController3 = this.insetsHolder;
        snackbarController3.insetBottom = insets.nvkl();
        this.insetsHolder.applyInsetPadding();
        return insets;
    }

    public void hideView(View view) {
        // Hides the view only when it is attached, but always reports the dismissal.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        this.insetsHolder.notifyDismissed(0);
    }
}
