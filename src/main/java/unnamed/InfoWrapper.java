package unnamed;

/**
 * Wraps a platform accessibility info object, handed back untyped by get().
 */
public interface InfoWrapper {
    Object get();
}
