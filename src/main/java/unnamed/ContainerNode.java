/*
 * Base for layout widgets that hold children in an array created with four slots, of which only
 * the first childCount are read.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ContainerNode extends LayoutWidget {
    public LayoutWidget[] children;
    public int childCount;

    public ContainerNode() {
        this.children = new LayoutWidget[4];
        this.childCount = 0;
    }

    public final void collectChildren(int flags, TraversalContext context, ArrayList out) {
        for (int i = 0; i < this.childCount; i++) {
            LayoutWidget child = this.children[i];
            if (!context.nodes.contains(child)) {
                context.nodes.add(child);
            }
        }
        // Every child is registered in context.nodes before LogFileUtil.visit runs on any of them.
        for (int i2 = 0; i2 < this.childCount; i2++) {
            LogFileUtil.visit(this.children[i2], flags, out, context);
        }
    }

    public void onReset() {
    }
}
