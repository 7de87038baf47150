package unnamed;

/** Base of the abstract AbstractTouchTask; declares nothing itself. */
public abstract class AbstractTask {
}
