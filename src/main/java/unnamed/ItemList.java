package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List that also carries Kotlin's collection marker type.
 */
public interface ItemList extends List, KMappedMarker {}
