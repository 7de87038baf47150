/*
 * Reacts to a view's attach and detach events in one of three ways, chosen by mode. Mode 0 passes
 * attach to a callback held in target and detach to a function held in payload. Mode 1 inserts a
 * background view into a container on the first event of either kind. Any other mode does nothing
 * on attach and resumes a state object on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public Object target;
    public Object payload;

    /**
     * This constructor leaves both fields null, so neither event does anything until they are
     * assigned.
     */
    public AttachStateListener() {
        this.mode = 0;
    }

    public AttachStateListener(View view, int v, Object subject) {
        this.mode = v;
        this.target = view;
        this.payload = subject;
    }

    private final void noOp(View me) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                if (target != null) {
                    final AttachCallback callback = (AttachCallback) target;
                    callback.invoke(view, this);
                }
                return;
            case 1:
                ((ViewGroup) target).addView((BackgroundColorView) payload, 0);
                // The listener unregisters itself at once, so the background view is added only
                // once.
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
                if (payload != null) {
                    final BinaryFunction block = (BinaryFunction) payload;
                    zj2 unit = (zj2) block.invoke(view, this);
                }
                return;
            case 1:
                ((ViewGroup) target).addView((BackgroundColorView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                ((View) target).removeOnAttachStateChangeListener(this);
                ((ResumeState) payload).resume();

        }
    }
}
