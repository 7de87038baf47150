/*
 * Adds no members to LazyProvider; it only gives that type another name.
 */
package unnamed;

public interface LifecycleHolder extends LazyProvider {}
