/*
 * A node with a mutable next link, plus one shared static instance.
 */
package unnamed;

public final class LinkedItem {
    public static final LinkedItem INSTANCE = new LinkedItem();
    public LinkedItem next;
}
