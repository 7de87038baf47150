/*
 * A data-binding class for a settings layout. It maps the layout's views by id into an eight-slot
 * array and passes three switches to the superclass. A single dirty flag tracks whether a rebind
 * is pending: the constructor sets it and requests a rebind, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding extends SwitchesViewHolder2 {
    /**
     * Maps view ids to slots in the array from mapBindings. Slot 0 holds the root ScrollView,
     * which is not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362271, 1);
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131362068, 3);
        sViewsWithIds.put(2131362037, 4);
        sViewsWithIds.put(ViewIds4.switch_pie, 5);
        sViewsWithIds.put(ViewIds4.switch_curve, 6);
        sViewsWithIds.put(ViewIds4.switch_wave, 7);
    }

    public FragmentSettingsBinding(View view) {
        // The slot count of 8 is the root at index 0 plus the seven ids in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private FragmentSettingsBinding(View view, Object[] mapBindings) {
        // Slots 6, 5 and 7 hold the curve, pie and wave switches, in the order the superclass
        // takes them.
        super(null, view, (SwitchMaterial) mapBindings[6], (SwitchMaterial) mapBindings[5], (SwitchMaterial) mapBindings[7]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[4];
        TextView textView2 = (TextView) mapBindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        TextView textView3 = (TextView) mapBindings[2];
        this.mDirtyFlags = -1L;
        ((ScrollView) mapBindings[0]).setTag(null);
        setRootTag(view);
        // A value of 1 makes hasPendingBindings report true until executeBindings() sets it back to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
            return this.mDirtyFlags != 0;
        }
    }
}
