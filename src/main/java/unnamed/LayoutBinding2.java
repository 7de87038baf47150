/*
 * View binding for a layout whose root is a ScrollView. The constructor finds thirteen views
 * through the static id-to-index table and hands typed references to the superclass, then marks
 * itself dirty and requests a rebind. It binds no variables, so executeBindings only clears the
 * dirty flag, and hasPendingBindings reports whether that clear has happened.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LayoutBinding2 extends ViewDataBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idToIndex;
    /**
     * Starts with every bit set and is set to 1 in the constructor; only zero means nothing is
     * pending.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray s = new SparseIntArray();
        idToIndex = s;
        s.put(2131362271, 1);
        s.put(2131362707, 2);
        s.put(2131362192, 3);
        s.put(2131362068, 4);
        s.put(2131362069, 5);
        s.put(2131362070, 6);
        s.put(2131362029, 7);
        s.put(2131361867, 8);
        s.put(2131362071, 9);
        s.put(2131362072, 10);
        s.put(2131362030, 11);
        s.put(2131361868, 12);
    }

    public LayoutBinding2(View view) {
        // Thirteen is the slot count: slot 0 holds the root view and slots 1 to 12 come from
        // idToIndex.
        this(view, ViewDataBinding.mapBindings(view, 13, null, idToIndex));
    }

    private LayoutBinding2(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[8], (MaterialButton) objArr[12], (TextView) objArr[7], (TextView) objArr[11], (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[10], (AppCompatImageView) objArr[3], (TextView) objArr[2]);
        ((ScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        // The flag is written under this object's monitor because executeBindings and
        // hasPendingBindings read and write it under the same lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
