/*
 * An abstract subclass of Observer that adds no members of its own.
 */
package unnamed;

public abstract class AbstractHandler2 extends Observer {
}
