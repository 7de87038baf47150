package unnamed;

/** Base of EmptyExtension; declares nothing itself. */
public abstract class BaseExtension {
}
