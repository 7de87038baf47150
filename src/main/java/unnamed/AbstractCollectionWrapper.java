package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * Base for collections that also carry the {@link KMappedMarker} marker interface.
 */
public abstract class AbstractCollectionWrapper implements Collection, KMappedMarker {
}
