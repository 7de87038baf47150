package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ButtonToastView extends ItemFrameBinding {
    /**
     * Maps the toast button text view id to 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long state;

    static {
        viewIds.put(ViewIds4.toastViewWithButtonText, 1);
    }

    public ButtonToastView(BindingComponent bindingComponent, View view, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, frameLayout, textView);
    }

    /**
     * state is written under the lock before rebind, so hasPendingBindings on any thread sees it as shown.
     */
    public final void show() {
        synchronized (this) {
            this.state = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.state != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // After executeBindings, hasPendingBindings returns false until the next show.
        synchronized (this) {
            this.state = 0;
        }
    }
}
