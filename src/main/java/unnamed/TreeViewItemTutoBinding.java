/*
 * Data binding for a card list item that maps its views but sets no values on them. The static
 * table assigns seven child ids to slots 1 to 7. The constructor maps the layout into an
 * eight-slot array with the root card in slot 0, and dirtyFlags records whether a rebind is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class TreeViewItemTutoBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot numbers are indexes into the array that mapBindings returns, so the casts below
        // must use the same numbers.
        sparseIntArray.put(ViewIds4.dragIcon, 1);
        sparseIntArray.put(ViewIds4.description, 2);
        sparseIntArray.put(ViewIds4.text_or_position, 3);
        sparseIntArray.put(ViewIds4.screen_or_type, 4);
        sparseIntArray.put(ViewIds4.typeIcon, 5);
        sparseIntArray.put(ViewIds4.deleteIcon, 6);
        sparseIntArray.put(ViewIds4.editIcon, 7);
    }

    public TreeViewItemTutoBinding(View root) {
        super(root, 0, null);
        // Starts with every bit set, then is narrowed to 1 under the lock before requestRebind() runs.
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(
                root,
                8,
                null,
                viewsWithIds
        );

        CardView cardView = (CardView) mapBindings[0];
        AppCompatImageView deleteIcon = (AppCompatImageView) mapBindings[6];
        TextView description = (TextView) mapBindings[2];
        AppCompatImageView dragIcon = (AppCompatImageView) mapBindings[1];
        AppCompatImageView editIcon = (AppCompatImageView) mapBindings[7];
        TextView screenOrType = (TextView) mapBindings[4];
        TextView textOrPosition = (TextView) mapBindings[3];
        AppCompatImageView typeIcon = (AppCompatImageView) mapBindings[5];

        // Clears the card's tag, then stores this binding as the root view's tag.
        cardView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the binding pass that ends in executeBindings.
        requestRebind();
    }

    /**
     * hasPendingBindings reports whether any dirty bit is set, and executeBindings clears them all, both under the same
     * lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        // Only clears the dirty bits; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
