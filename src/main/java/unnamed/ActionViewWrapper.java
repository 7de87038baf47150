/*
 * Adapts a platform CollapsibleActionView to the androidx interface by hosting it as a child of a
 * FrameLayout and forwarding expand and collapse to it; the constructor casts, so the view must
 * implement the platform interface.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {
    public final CollapsibleActionView actionView;

    public ActionViewWrapper(View actionView) {
        super(actionView.getContext());
        this.actionView = (CollapsibleActionView)actionView;
        this.addView(actionView);
    }

    @Override
    public void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }
}
