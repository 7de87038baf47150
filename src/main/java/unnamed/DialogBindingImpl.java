/*
 * Data-binding class for a dialog layout with a title, a body, a scrollable area and three
 * buttons. It tracks a pending rebind through one dirty-flag field. invalidateAll marks the
 * binding dirty and asks for a rebind, hasPendingBindings reports the flag, and
 * clearPendingBindings resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class DialogBindingImpl extends LogDialogViews {
    /**
     * Maps each view id in the layout to its slot index, 1 to 10. It is filled once, when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is waiting to bind, and invalidateAll sets it to 1. It is read and
     * written only while holding this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds4.titleContainer, 1);
        sViewsWithIds.put(ViewIds4.title, 2);
        sViewsWithIds.put(ViewIds4.body, 3);
        sViewsWithIds.put(ViewIds4.action, 4);
        sViewsWithIds.put(ViewIds4.scrollview, 5);
        sViewsWithIds.put(ViewIds4.buttons, 6);
        sViewsWithIds.put(ViewIds4.neutral_button_container, 7);
        sViewsWithIds.put(ViewIds4.neutral_button, 8);
        sViewsWithIds.put(ViewIds4.negative_button, 9);
        sViewsWithIds.put(ViewIds4.positive_button, 10);
    }

    public DialogBindingImpl(BindingComponent bindingComponent, View root, FrameLayout action, TextView body,
            RelativeLayout buttons, MaterialButton negativeButton, MaterialButton neutralButton,
            FrameLayout neutralButtonContainer, MaterialButton positiveButton, FrameLayout scrollview,
            TextView title, LinearLayout titleContainer) {
        super(bindingComponent, root, action, body, buttons, negativeButton, neutralButton, neutralButtonContainer,
                positiveButton, scrollview, title, titleContainer);
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the synchronized block ends, so the lock is no longer held when the rebind
        // is requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
