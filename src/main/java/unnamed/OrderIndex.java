/*
 * Sortable pair compared first by order and then by index when the orders are equal.
 */
package unnamed;

public final class OrderIndex implements Comparable {
    public int order;
    public int index;

    @Override
    public final int compareTo(Object o) {
        int result;
        OrderIndex other = (OrderIndex) o;
        int order = this.order;
        int otherOrder = other.order;

        // Example: (order 2, index 5) sorts before (order 3, index 0) because 2 - 3 = -1; with
        // equal orders the indexes decide, so 5 - 0 = 5 is positive.
        if (order != otherOrder) {
            result = order - otherOrder;
        }
        else {
            result = this.index - other.index;
        }

        return result;
    }

    @Override
    public final String toString() {
        return "Order{order=" + this.order + ", index=" + this.index + '}';
    }
}
