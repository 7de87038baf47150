/*
 * Adds no members to MarkerBase, so it serves only as a distinct type for its implementers.
 */
package unnamed;

public interface EventMarker extends MarkerBase {}
