/*
 * Abstract base that joins the Java Collection interface with Kotlin's mutable-collection marker
 * and adds no members.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.Collection;

public abstract class CollectionBase implements Collection, KMutableCollection {
}
