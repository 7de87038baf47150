package unnamed;

/** Base of the abstract AbstractMenuAction; declares nothing itself. */
public abstract class BaseAction {
}
