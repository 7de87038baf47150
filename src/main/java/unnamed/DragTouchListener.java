/*
 * Starts a drag from a tree row when it is touched. If the node is flagged as dragged, it becomes
 * the tree view's drop target, its children are attached to the row, and the row becomes the drag
 * view. A DispatchTask is then posted to run later on the row's message queue.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.syvetor.draggabletreeview.DraggableTreeView;

public final class DragTouchListener implements View.OnTouchListener {
    public final DraggableTreeView treeView;
    public final TreeNode node;
    public final LinearLayout itemView;

    public DragTouchListener(DraggableTreeView draggableTreeView, TreeNode treeNode, LinearLayout linearLayout) {
        this.treeView = draggableTreeView;
        this.node = treeNode;
        this.itemView = linearLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // When dragged is false the touch is left unhandled and no drag state changes.
        if (!node.dragged) {
            return false;
        }
        treeView.dropTarget = node;
        DraggableTreeView.attachChildViews(this.itemView, node);
        treeView.dragView = this.itemView;
        treeView.adapter.getClass();
        this.itemView.post(new DispatchTask(8, this));
        // Both paths return false, so the touch still reaches the row's own touch handling.
        return false;
    }
}
