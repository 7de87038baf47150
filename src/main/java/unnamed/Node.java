/*
 * Doubly linked list cell that holds one value with next and prev links.
 */
package unnamed;

public final class Node {
    public Node next;
    public Node prev;
    public Object value;
}
