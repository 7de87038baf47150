package unnamed;

/** Base of the abstract AbstractDelegate; declares nothing itself. */
public abstract class BaseDelegate {
}
