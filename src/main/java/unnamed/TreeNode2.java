package unnamed;

import java.util.ArrayList;

/**
 * Represents a node within a {@link TreeRoot}.
 */
public final class TreeNode2 {
	
	public boolean attached;

	public final ArrayList pending = new ArrayList();

	public final TreeRoot parent;

	public int depth;
	
	/**
	 * Creates a new node and adds it to the parent tree if it is not already present.
	 *
	 * @param parent the root container that owns the node
	 * @param anchorIds must be empty; a non-empty list makes the constructor throw
	 */
	public TreeNode2(TreeRoot parent, ArrayList anchorIds) {
		// A non-empty anchorIds list throws before the node is registered.
		if(anchorIds.size() > 0) {
			throw AppUtils.newClassCastException(0, anchorIds);
		}

		if(anchorIds.size() > 0) {
			throw AppUtils.newClassCastException(0, anchorIds);
		}

		ArrayList nodes = parent.nodes;
		// The node is added to the parent's list only when not already contained. This happens
		// before this.parent is assigned.
		if(!nodes.contains(this)) {
			nodes.add(this);
			int lastIndex = this.pending.size() - 1;
			if(lastIndex >= 0) {
				throw AppUtils.newClassCastException(lastIndex, this.pending);
			}

			int lastIndexAgain = this.pending.size() - 1;
			if(lastIndexAgain >= 0) {
				throw AppUtils.newClassCastException(lastIndexAgain, this.pending);
			}
		}

		this.parent = parent;
	}
	
}
