/*
 * Combines List and Collection with the Kotlin mutable-list marker in one member-less type.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.Collection;
import java.util.List;

public interface ExtendedList extends List, Collection, KMutableList {
}
