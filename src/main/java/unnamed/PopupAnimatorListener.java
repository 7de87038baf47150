/*
 * Animation listener for an action mode view whose target and behaviour depend on type: 0 reaches
 * the ActionModeHost through a PopupRunnable2, 1 holds it directly, and any other value holds it
 * as the second of a MultiTypeHolder. Types 0 and 1 show the view when the animation starts and
 * restore full opacity when it ends; other types hide and clear the view when it ends. Each end
 * detaches this listener and drops the host's fadeAnimator.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class PopupAnimatorListener extends ViewAnimationListener {

    public final Object target;
    public final int type;

    public PopupAnimatorListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        switch (type) {
            case 0: {
                PopupRunnable2 activity = (PopupRunnable2) target;
                activity.target.actionModeView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ActionModeHost dialog = ((ActionModeHost) target);
                dialog.actionModeView.setVisibility(View.VISIBLE);
                // Asks the parent to re-dispatch window insets now that the view is visible.
                if (dialog.actionModeView.getParent() instanceof View) {
                    View view = ((View) dialog.actionModeView.getParent());
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    view.requestApplyInsets();
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (type) {
            case 0: {
                PopupRunnable2 activity = (PopupRunnable2) target;
                ActionModeHost dialog = activity.target;
                dialog.actionModeView.setAlpha(1f);
                dialog.fadeAnimator.setListener(null);
                dialog.fadeAnimator = null;
                break;
            }
            case 1: {
                ActionModeHost dialog = ((ActionModeHost) target);
                dialog.actionModeView.setAlpha(1f);
                dialog.fadeAnimator.setListener(null);
                dialog.fadeAnimator = null;
                break;
            }
            default: {
                MultiTypeHolder holder = (MultiTypeHolder) target;
                ActionModeHost dialog = (ActionModeHost) holder.second;

                dialog.actionModeView.setVisibility(View.GONE);
                PopupWindow dialog1 = dialog.actionModePopup;
                // A view hosted in a popup goes away with its popup; for an inline view, the
                // parent re-dispatches insets instead, because the view is now gone.
                if (dialog1 != null) {
                    dialog1.dismiss();
                } else if (dialog.actionModeView.getParent() instanceof View) {

                    View view = ((View) dialog.actionModeView.getParent());
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    view.requestApplyInsets();
                }
                dialog.actionModeView.clear();
                dialog.fadeAnimator.setListener(null);
                dialog.fadeAnimator = null;

                View decorView = dialog.decorView;
                WeakHashMap viewMap = ViewHelper.viewMap;
                // The decor view also re-applies insets after the action mode view is closed.
                decorView.requestApplyInsets();
                break;
            }
        }
    }
}
