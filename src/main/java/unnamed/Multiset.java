package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A collection that counts repeated elements. Adding an equal element again raises its count
 * instead of being ignored.
 */
public interface Multiset extends Collection {

	/**
	 * Returns the number of occurrences of {@code element} in this collection.
	 */
	int getCount(Object element);
	
	/**
	 * Adds the given number of occurrences of {@code element}.
	 */
	boolean add(Object element, int occurrencesToAdd);
	
	/**
	 * Removes the given number of occurrences of {@code element}.
	 */
	boolean remove(Object element, int occurrences);
	
	/** Returns the set of distinct elements contained in this collection. */
	Set uniqueSet();
	
}
