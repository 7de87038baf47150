/*
 * Holds up to two object-and-list pairs. When a cleanup visitor walks this node, it hands each
 * pair whose object is non-null to the owner's addItems.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBindVisitable extends NoOpCallbacks {
    public final ArrayList firstList;
    public final Object first;
    public final ArrayList secondList;
    public final Object second;
    public final ListOwner owner;

    public ListBindVisitable(ListOwner owner,
                      Object firstObj,
                             ArrayList firstList, Object secondObj,
                             ArrayList secondList) {
        this.owner = owner;
        this.first = firstObj;
        this.firstList = firstList;
        this.second = secondObj;
        this.secondList = secondList;
    }

    @Override
    public final void accept(final Cleanup cleanup) {
        // Double dispatch: the visitor's own visit method decides what to do with this node.
        cleanup.visit(this);
    }

    @Override
    public final void visitChildren(final Cleanup cleanup) {
        ListOwner owner = this.owner;
        Object first = this.first;
        // The first pair goes before the second. A null object skips its list, and the third
        // argument is always null.
        if (first != null) owner.addItems(first, this.firstList, null);
        Object second = this.second;
        if (second != null) owner.addItems(second, this.secondList, null);
    }
}
