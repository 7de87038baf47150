package unnamed;

/**
 * A receiver of values that a {@link ListenerBase} hands on; the abstract bases that implement it
 * leave its contract to their subclasses.
 */
public interface EventListener2 {
}
