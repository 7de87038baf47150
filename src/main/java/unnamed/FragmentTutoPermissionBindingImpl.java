/*
 * Data-binding class whose layout carries ten id-bearing views but no binding expressions: the
 * constructor hands the views to the superclass, and the only state is one dirty-flag word.
 * invalidateAll marks it dirty and asks for a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings just clears it, since there is nothing to write into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentTutoPermissionBindingImpl extends FragmentTutoPermissionBinding {
    /**
     * Maps each view id to an index from 1 to 10 and is filled once in the static block, before
     * any instance exists.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; every read and write of it in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds4.title, 1);
        sparseIntArray.put(ViewIds4.image, 2);
        sparseIntArray.put(ViewIds4.description, 3);
        sparseIntArray.put(ViewIds4.actions, 4);
        sparseIntArray.put(ViewIds4.action_button_adb, 5);
        sparseIntArray.put(ViewIds4.action_button_shizuku, 6);
        sparseIntArray.put(ViewIds4.action_button_root, 7);
        sparseIntArray.put(ViewIds4.action_button, 8);
        sparseIntArray.put(ViewIds4.action_text, 9);
        sparseIntArray.put(ViewIds4.progress, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so the flag is already set when the
        // rebind is requested.
        requestRebind();
    }

    public FragmentTutoPermissionBindingImpl(BindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView3) {
        super(bindingComponent, view, materialButton, materialButton2, materialButton3, materialButton4, textView, textView2, appCompatImageView, constraintLayout, progressBar, textView3);
    }
}
