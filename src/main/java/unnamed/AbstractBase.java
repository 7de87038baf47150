/*
 * Abstract type that implements EventListener2 and declares no members of its own.
 */
package unnamed;

public abstract class AbstractBase implements EventListener2 {}
