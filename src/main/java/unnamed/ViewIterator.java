/*
 * Iterates over either an Object array (kind 0) or a ViewGroup's children (kind 1); each method
 * switches on kind. index is the next position to return and is shared by next and remove. Array
 * mode refuses removal, while ViewGroup mode removes the child last returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewIterator implements Iterator, CollectionMarker {
    public final Object source;
    public int index;
    public final int kind;

    public ViewIterator(Object[] requireNonNull) {
        this.kind = 0;
        // Calling getClass on a null array throws NullPointerException here, at construction.
        requireNonNull.getClass();
        this.source = requireNonNull;
    }

    public ViewIterator(ViewGroup viewGroup) {
        this.kind = 1;
        this.source = viewGroup;
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return this.index < ((Object[]) this.source).length;
            }
            default: {
                return this.index < ((ViewGroup) this.source).getChildCount();
            }
        }
    }

    @Override
    public Object next() {
        int n = this.kind;
        Object object3 = this.source;
        switch (n) {
            case 0: {
                Object element;
                try {
                    // When index is past the end, the increment has already happened before the
                    // access throws. It is undone, a warning is logged and null is returned
                    // instead of an exception.
                    element = ((Object[]) object3)[this.index++];
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    --this.index;
                    Logger3.warn(arrayIndexOutOfBoundsException.getMessage());
                    element = null;
                }
                return element;
            }
            default: {
                // getChildAt returns null for an out-of-range index, and that becomes
                // IndexOutOfBoundsException; in that case index stays advanced.
                View child = ((ViewGroup) object3).getChildAt(this.index++);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                return child;
            }
        }
    }

    @Override
    public void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            // Removes the child last returned by next, then leaves index one lower, so the child
            // that moved into that slot comes next.
            default: {
                ((ViewGroup) this.source).removeViewAt(--this.index);
                break;
            }
        }
    }
}
