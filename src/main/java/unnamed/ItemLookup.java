/*
 * Finds a layout box item by its long id.
 */
package unnamed;

public interface ItemLookup {
    AbstractLayoutBox getItem(long j);
}
