/*
 * Data binding for a result item view. The constructor maps the layout's views into a four-slot
 * array and requests a rebind, and dirtyFlags records whether a rebind is still pending.
 * executeBindings clears the flags without binding any value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** Liaison des vues d'un élément de résultat. */
public final class ResultItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings, using slots 1 to 3 and
     * leaving slot 0 for the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds4.action, 1);
        sparseIntArray.put(ViewIds4.msg, 2);
        sparseIntArray.put(ViewIds4.result, 3);
    }

    public long dirtyFlags;

    /**
     * Liaison des vues d'un élément de résultat.
     *
     * @param view La racine
     */
    public ResultItemBinding(View view) {
        super(view, 0, null);
        dirtyFlags = -1;
        Object[] objects =
                ViewDataBinding.mapBindings(
                        view, 4, null, VIEWS_WITH_IDS);
        TextView action = (TextView) objects[1];
        RelativeLayout root = (RelativeLayout) objects[0];
        TextView msg = (TextView) objects[2];
        AppCompatImageView result = (AppCompatImageView) objects[3];
        root.setTag(null);
        setRootTag(view);
        // dirtyFlags starts at -1 and is then set to 1 under the lock, so hasPendingBindings
        // reports true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
