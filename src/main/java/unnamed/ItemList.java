package unnamed;

import java.util.List;

/**
 * A List that also carries the CollectionMarker type.
 */
public interface ItemList extends List, CollectionMarker {}
