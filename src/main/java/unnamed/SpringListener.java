package unnamed;

/**
 * Listener of a {@link Spring}: told when the spring starts moving, of each new value, and when it
 * comes to rest. Every method defaults to a no-op, so listeners override only what they use.
 */
public interface SpringListener {
    default void onStart() {}
    default void onFrame(float value, Spring spring) {}
    default void onEnd(Spring spring) {}
}
