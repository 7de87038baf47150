/*
 * Data binding for a drag-item row layout. The constructor maps the inflated root into seven view
 * slots, uses only the root RelativeLayout, and then asks for a first bind. The dirty flags are
 * the only bound state. executeBindings just clears them, so there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class DragItemBinding extends ViewDataBinding {
    
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;
    
    public DragItemBinding(View root) {
        super(root, 0, null);
        // Slot 0 is the root and slots 1 to 6 come from VIEW_ID_MAP, so the count 7 must stay one
        // more than the largest mapped index.
        Object[] vwStubs = ViewDataBinding.mapBindings(root, 7, null, VIEW_ID_MAP);
        RelativeLayout main = (RelativeLayout) vwStubs[0];
        TextView description = (TextView) vwStubs[3];
        LinearLayout description_container = (LinearLayout) vwStubs[2];
        AppCompatImageView dragIcon = (AppCompatImageView) vwStubs[1];
        TextView screenOrType = (TextView) vwStubs[5];
        TextView textOrPosition = (TextView) vwStubs[4];
        AppCompatImageView typeIcon = (AppCompatImageView) vwStubs[6];
        main.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit before requestRebind() runs; until then the field is -1, so every bit
        // counts as dirty.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a bind is still owed. The lock pairs with the writes in the
            // constructor and in executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    
    static {
        // Maps layout view ids to slot indices. Index 0 is left out because the root takes that
        // slot.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds4.dragIcon, 1);
        VIEW_ID_MAP.put(ViewIds4.description_container, 2);
        VIEW_ID_MAP.put(ViewIds4.description, 3);
        VIEW_ID_MAP.put(ViewIds4.text_or_position, 4);
        VIEW_ID_MAP.put(ViewIds4.screen_or_type, 5);
        VIEW_ID_MAP.put(ViewIds4.typeIcon, 6);
    }
}
