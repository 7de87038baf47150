/*
 * Gathers the ids of a focus traversal node's children that an IdFilter accepts, keeping them in
 * child order, and stores them next to the parent's focusProperties.
 */
package unnamed;

import java.util.List;

public final class FilteredSelection {

    public final AutofillNodeInfo parent;

    public final RectList filteredIds;

    /**
     * Collects the ids of the children of {@code parent} that {@code isValidId} accepts.
     */
    public FilteredSelection(FocusTraversalNode parent, IdFilter isValidId) {
        this.parent = parent.focusProperties;
        // The RectList is sized for every child, so it never needs to grow; children the filter
        // rejects are simply skipped.
        List children = FocusTraversalNode.getFocusChildren(4, parent);
        filteredIds = new RectList(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            FocusTraversalNode child = (FocusTraversalNode) children.get(i);
            if (isValidId.accepts(child.nodeId)) {
                filteredIds.add(child.nodeId);
            }
        }
    }
}
