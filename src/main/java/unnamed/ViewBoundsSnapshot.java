/*
 * Records the left and top position of a RecyclerView item's view, read from its holder when
 * saveBounds is called.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBoundsSnapshot {
    public int top;
    public int left;

    public void saveBounds(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
