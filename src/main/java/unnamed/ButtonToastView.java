package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ButtonToastView extends ScreenItemHolder {
    /**
     * Maps the toast button text view id to 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long state;

    static {
        viewIds.put(IdRes.toastViewWithButtonText, 1);
    }

    public ButtonToastView(BindingComponent bindingComponent, View view, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, frameLayout, textView);
    }

    /**
     * state is written under the lock before rebind, so isShown on any thread sees it as shown.
     */
    public final void show() {
        synchronized (this) {
            this.state = 1L;
        }
        rebind();
    }

    @Override
    public final boolean isShown() {
        synchronized (this) {
            return this.state != 0;
        }
    }

    @Override
    public final void reset() {
        // After reset, isShown returns false until the next show.
        synchronized (this) {
            this.state = 0;
        }
    }
}
