package unnamed;

import java.util.Collection;

/**
 * Declares no members; subclasses supply the whole Collection contract.
 */
public abstract class CollectionBase implements Collection, CollectionMarker {
}
