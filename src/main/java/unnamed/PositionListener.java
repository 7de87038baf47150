package unnamed;

/**
 * Spring position callbacks; each has an empty default, so implementers override only what they
 * need.
 */
public interface PositionListener {
    default void onStart() {}
    default void onProgress(float currentPosition, SpringAnimator spring) {}
    default void onMove(float x, SpringAnimator spring) {}
    default void onEnd() {}
}
