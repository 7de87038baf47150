package unnamed;

import java.util.Collection;

/**
 * Base for collections that also carry the {@link MappedMarker} marker interface.
 */
public abstract class AbstractCollectionWrapper implements Collection, MappedMarker {
}
