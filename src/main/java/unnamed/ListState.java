/*
 * Mutable holder pairing a list with an integer count.
 */
package unnamed;

import java.util.List;

public final class ListState {
    public List items;
    public int count;
}
