/*
 * Iterates either an array's elements or a ViewGroup's children in order, using index as the
 * shared cursor; removal is allowed only in the ViewGroup form.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.Objects;

public final class ChildViewIterator implements Iterator, KMappedMarker {

	// 0: iterates an array, 1: iterates the children of a ViewGroup
	public final int kind;
	public final Object s;
	public int index;

	public ChildViewIterator(ViewGroup s) {
		kind = 1;
		this.s = s;
	}

	public ChildViewIterator(Object[] s) {
		kind = 0;
		this.s = Objects.requireNonNull(s);
	}

	@Override
	public final boolean hasNext() {
		switch (kind) {
			case 0: {
				return index < ((Object[]) s).length;
			}
			default: {
				return index < ((ViewGroup) s).getChildCount();
			}
		}
	}

	@Override
	public final Object next() {
		switch (kind) {
			case 0: {
				try {
					return ((Object[]) s)[index++];
				} catch (ArrayIndexOutOfBoundsException e) {
					// Steps the cursor back so a failed next leaves the position where it was.
					index--;
					VariantHandler.throwNoSuchElement(e.getMessage());
				}
				return null;
			}
			default: {
				ViewGroup k = ((ViewGroup) s);
				View v = k.getChildAt(index++);
				// getChildAt returns null past the last child, and by this point index has already
				// advanced.
				if (v == null) {
					throw new IndexOutOfBoundsException();
				}
				return v;
			}
		}
	}

	@Override
	public final void remove() {
		switch (kind) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				((ViewGroup) s).removeViewAt(--index);
				break;
		}
	}
}
