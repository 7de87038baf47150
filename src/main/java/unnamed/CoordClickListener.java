package unnamed;

import android.view.View;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

/**
 * The node dialog's coordinate button: hands the edited action to the tree's coordinate listener.
 */
public final class CoordClickListener implements View.OnClickListener {
    public final DraggableTreeView treeView;
    public final Action action;
    public final TreeNode node;

    public CoordClickListener(DraggableTreeView treeView, Action action, TreeNode node) {
        this.treeView = treeView;
        this.action = action;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        if (treeView.coordActionListener != null) treeView.coordActionListener.onItemClick(action);
    }
}
