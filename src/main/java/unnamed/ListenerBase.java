package unnamed;

/**
 * A source that hands its values to an {@link EventListener2}; the abstract bases that implement it
 * leave its contract to their subclasses.
 */
public interface ListenerBase {
}
