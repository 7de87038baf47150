/*
 * Abstract base that adds nothing to Observer; subclasses supply all behavior.
 */
package unnamed;

public abstract class AbstractOperation extends Observer {
}
