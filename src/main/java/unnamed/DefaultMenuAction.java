/*
 * Shared single instance of a MapWrapper subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultMenuAction extends MapWrapper {
    public static final DefaultMenuAction INSTANCE = new DefaultMenuAction();
}
