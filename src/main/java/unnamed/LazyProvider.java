package unnamed;

/**
 * Hands out an instance on demand; each provider decides whether get() builds a new one or
 * returns a kept one.
 */
public interface LazyProvider {
    Object get();
}
