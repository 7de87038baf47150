/*
 * Data binding for a pie shortcut row. The static table maps the image, label and summary ids to
 * slots 1 to 3 of the bound-view array, with slot 0 as the root layout. No variables are bound, so
 * executeBindings only clears the dirty flag that the constructor sets before requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class PieShortcutBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(ViewIds4.pie_shortcut_img, 1);
        sViewsWithIds.put(ViewIds4.pie_shortcut_label, 2);
        sViewsWithIds.put(ViewIds4.pie_shortcut_summary, 3);
    }
    
    /**
     * hasPendingBindings treats any nonzero value, such as this -1 or the constructor's 1, as
     * pending; only 0 means up to date.
     */
    public long dirtyFlags=-1L;
    
    public PieShortcutBinding(View view) {
        super(view, 0, null);
        // 4 is the slot count: the root plus the three mapped views.
        Object[] views = mapBindings(view, 4, null, sViewsWithIds);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        TextView textView = (TextView) views[2];
        TextView textView1 = (TextView) views[3];
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        // dirtyFlags is read and written under this object's lock, the same lock executeBindings
        // and hasPendingBindings take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags=0L;
        }
    }
    
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags==0) return false;
        }
        return true;
    }
}
