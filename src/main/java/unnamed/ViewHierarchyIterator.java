/*
 * Iterates a view tree in pre-order, returning each view before its descendants. parents is a
 * stack of sibling iterators to resume once a subtree is finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ViewHierarchyIterator implements Iterator, IteratorMarker {
    public final ArrayList parents;
    public Iterator iterator;

    public ViewHierarchyIterator(Iterator it) {
        this.iterator = it;
        this.parents = new ArrayList();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterator iterator;
        View view = (View) this.iterator.next();
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            iterator = new ViewIterator(viewGroup);
        } else {
            iterator = null;
        }
        ArrayList arrayList = this.parents;
        // A ViewGroup with children pushes the current iterator and descends into its children.
        // Otherwise, finished iterators are popped until one still has items or the stack is
        // empty. For example, for [A(B, C), D] the order is A, B, C, D, and after C the stack pops
        // back to the iterator that holds D.
        if (iterator != null && iterator.hasNext()) {
            arrayList.add(this.iterator);
            this.iterator = iterator;
        } else {
            while (!this.iterator.hasNext() && !arrayList.isEmpty()) {
                this.iterator = (Iterator) CollectionsKt.last(arrayList);
                CollectionsKt.removeLast(arrayList);
            }
        }
        return view;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
