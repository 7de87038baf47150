package unnamed;

import java.util.Collection;

/**
 * Raw Collection base that also carries the MappedMarker type.
 */
public abstract class AbstractCollectionBase implements Collection, MappedMarker {
}
