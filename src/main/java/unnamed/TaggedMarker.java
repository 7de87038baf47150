/*
 * Declares a marker interface that adds no members to MarkerBase.
 */
package unnamed;

public interface TaggedMarker extends MarkerBase {}
