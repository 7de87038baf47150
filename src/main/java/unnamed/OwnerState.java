package unnamed;

/**
 * The state a LifecycleBlockRunner's owner reference may hold; when present, the block's context
 * is checked before the block runs.
 */
public interface OwnerState {
}
