package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * Raw Collection base that also carries the KMappedMarker type.
 */
public abstract class AbstractCollectionBase implements Collection, KMappedMarker {
}
