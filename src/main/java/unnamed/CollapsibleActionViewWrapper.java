/*
 * Wraps a view that implements the platform's CollapsibleActionView inside a FrameLayout. Collapse
 * and expand events are forwarded straight to the wrapped view.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CollapsibleActionListener {
    public final CollapsibleActionView collapsible;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException if the view does not implement CollapsibleActionView,
        // so the view is added as a child only after the check passes.
        this.collapsible = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.collapsible.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.collapsible.onActionViewExpanded();
    }
}
