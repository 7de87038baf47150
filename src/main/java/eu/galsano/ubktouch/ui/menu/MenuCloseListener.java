/*
 * Closes a PieMenuView when its animator is cancelled or ends at a value of 1.0, by setting the
 * CLOSED state and hiding the view.
 */
package eu.galsano.ubktouch.ui.menu;

import android.animation.Animator;

public final class MenuCloseListener implements Animator.AnimatorListener {
    public MenuCloseListener(PieMenuView menu) {
        this.menu = menu;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Exact float comparison: an end at any other value leaves the menu state unchanged.
        if ((Float) menu.animator.getAnimatedValue() == 1.0F) {
            menu.state = MenuState.CLOSED;
            menu.hideMenu();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        menu.state = MenuState.CLOSED;
        menu.hideMenu();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    public final PieMenuView menu;
}
