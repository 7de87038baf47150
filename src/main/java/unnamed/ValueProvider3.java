package unnamed;

/**
 * Single-method supplier that returns an untyped Object.
 */
public interface ValueProvider3 {
    Object provideValue();
}
