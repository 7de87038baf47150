package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * Adds no members and combines Collection with the KMappedMarker type.
 */
public abstract class ItemCollection implements Collection, KMappedMarker {

}
