package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * One node of the custom-action tree shown by DraggableTreeView. data holds the node's Action (the
 * root holds the editor), view its row once built.
 */
public final class TreeNode {
    public Object data;
    public TreeNode parent;
    public final ArrayList<TreeNode> children = new ArrayList<>();
    public View view;
    public boolean expanded;
    /**
     * Set once the row of this node has been placed in the tree view.
     */
    public boolean inflated;
    /**
     * Shows the row in red.
     */
    public boolean markedInvalid;
    /**
     * Set by a long click or the move menu item: only such a node starts a drag on touch.
     */
    public boolean dragged;

    public TreeNode() {
    }

    public TreeNode(Object data) {
        this.data = data;
    }

    public final void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    /**
     * Moves this node under newParent at index, clamped to the new parent's children.
     */
    public final void buildChildren(TreeNode newParent, int index) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        newParent.children.add(Math.max(0, Math.min(index, newParent.children.size())), this);
    }

    /**
     * The root is "0"; each child adds its index: the second child of the first child is "0-0-1".
     */
    public final String buildId() {
        if (parent == null) {
            return "0";
        }
        return parent.buildId() + "-" + indexInParent();
    }

    /**
     * The root has depth 0, its children 1.
     */
    public final int depth() {
        return parent == null ? 0 : parent.depth() + 1;
    }

    public final int getLevel() {
        return depth();
    }

    public final boolean isRoot() {
        return parent == null;
    }

    public final int getPosition() {
        return indexInParent();
    }

    public final int indexInParent() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    public final boolean isOnlyChild() {
        return parent != null && parent.children.size() == 1;
    }

    /**
     * Called when the node gets a new row: the row has yet to be placed.
     */
    public final void update() {
        inflated = false;
    }

    public final TreeNode getParent() {
        return parent;
    }

    public final ArrayList<TreeNode> getChildren() {
        return children;
    }
}
