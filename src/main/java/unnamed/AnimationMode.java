/*
 * Enumerates five animation modes: NONE, HEARTBEAT, SHAKE, BREATH and ROTATE.
 */
package unnamed;

public enum AnimationMode {
    NONE,
    HEARTBEAT,
    SHAKE,
    BREATH,
    ROTATE
}
