package unnamed;

/**
 * A source that Subscribers attach to.
 */
public interface Observable {
    void subscribe(Subscriber subscriber);
}
