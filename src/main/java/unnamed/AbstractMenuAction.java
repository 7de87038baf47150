/*
 * Abstract subclass of BaseAction that declares no members of its own.
 */
package unnamed;

public abstract class AbstractMenuAction extends BaseAction {
}
