/*
 * Adds nothing to TreeViewBuilder and only forwards the context and tree node to its constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextPresenter extends TreeViewBuilder {
    public ContextPresenter(Context context, TreeNode treeNode) {
        super(context, treeNode);
    }
}
