/*
 * Runs a one-shot action, chosen by kind, the first time a view is attached to a window, then
 * unregisters itself so later attaches do nothing.
 */
package unnamed;

import android.view.View;

public final class AttachStateChangeListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachStateChangeListener(int kind) {
        this.kind = kind;
    }

    private final void onDetachPlaceholder(View view) {
    }

    private final void onAttachPlaceholder(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                (view != null ? (ViewDataBinding) view.getTag(ResourceIds.dataBinding) : null).executePendingBindings();
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
