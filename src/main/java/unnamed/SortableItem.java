/*
 * Abstract base for items that are Comparable, leaving compareTo to subclasses.
 */
package unnamed;

public abstract class SortableItem implements Comparable {}
