package unnamed;

import java.util.Collection;

/**
 * Adds no members and combines Collection with the MappedMarker type.
 */
public abstract class ItemCollection implements Collection, MappedMarker {

}
