package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of the dialog_toast layout: its frame and the toast text (slot 1).
 */
public final class DialogToastBinding extends ItemFrameBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds4.toastViewText, 1);
    }

    public DialogToastBinding(BindingComponent bindingComponent, View view, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, frameLayout, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
