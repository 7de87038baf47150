package unnamed;

/**
 * Takes one untyped value.
 */
public interface ObjectConsumer {
    void accept(Object value);
}
