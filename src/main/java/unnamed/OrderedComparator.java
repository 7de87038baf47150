/*
 * Comparator over Comparable objects whose order field selects natural order (0) or its reverse
 * (any other value). The two shared instances are returned from each other's reversed().
 */
package unnamed;

import java.util.Comparator;

public final class OrderedComparator implements Comparator {
	public static final OrderedComparator ASCENDING = new OrderedComparator(0);
	public static final OrderedComparator DESCENDING = new OrderedComparator(1);
	public final int order;

	public OrderedComparator(int i) {
		this.order = i;
	}

	@Override
	public final int compare(Object first, Object second) {
		switch(this.order) {
			case 0: {
				((Comparable)first).getClass();
				((Comparable)second).getClass();
				return ((Comparable)first).compareTo((Comparable)second);
			}
			default: {
				((Comparable)first).getClass();
				((Comparable)second).getClass();
				return ((Comparable)second).compareTo((Comparable)first);
			}
		}
	}

	@Override
	public final Comparator reversed() {
		switch(this.order) {
			case 0: return DESCENDING;
			default: return ASCENDING;
		}
	}
	
}
