package unnamed;

/**
 * Listens to the cursor's springs: progress on every frame, move when an end value changes, end
 * when the spring rests.
 */
public interface CursorListener extends PositionListener {
}
