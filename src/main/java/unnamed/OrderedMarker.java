/*
 * Adds no members; it only gives Ordered a second name.
 */
package unnamed;

public interface OrderedMarker extends Ordered {
}
