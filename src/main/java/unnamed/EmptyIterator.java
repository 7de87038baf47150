/*
 * Iterator that never has elements, for subclasses to extend: hasNext always returns false, while
 * next and remove always throw.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class EmptyIterator implements Iterator {
	@Override
	public final boolean hasNext() {
		return false;
	}
	
	@Override
	public final Object next() {
		throw new NoSuchElementException("Iterator contains no elements");
	}
	
	@Override
	public final void remove() {
		throw new IllegalStateException("Iterator contains no elements");
	}
}
