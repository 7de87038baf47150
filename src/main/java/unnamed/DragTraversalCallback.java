/*
 * Visits nodes during a tree traversal. It stops at the first node that the owner's drag-and-drop
 * manager lists as interested and whose area contains the position taken from bounds, storing that
 * node in resultHolder.
 */
package unnamed;

public final class DragTraversalCallback implements FrameAction {
    public final ResultHolder resultHolder;
    public final ChainedNode node;
    public final DialogHolder bounds;

    public DragTraversalCallback(ResultHolder resultHolder, ChainedNode node, DialogHolder bounds) {
        this.resultHolder = resultHolder;
        this.node = node;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object it) {
		TraversalNode newResult = (TraversalNode) it;
        ChainedNode iterator = (ChainedNode) newResult;
        boolean contains = ((DragDropManager) ((OwnerView) KotlinIntrinsics.requireOwner(this.node)).getDragAndDropManager_2())
                .interestedNodes.contains(iterator);
        // Both checks must pass. Otherwise traversal continues and resultHolder keeps its previous
        // value.
        if (contains && ArrayUtils.containsPosition(iterator, ZeroDssWrapper.positionOf(this.bounds))) {
			this.resultHolder.value = newResult;
            return TraversalAction.CancelTraversal;
        }
        return TraversalAction.ContinueTraversal;
    }
}
