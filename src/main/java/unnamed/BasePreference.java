package unnamed;

/** Base of the abstract ItemConstants and TaskScheduler; declares nothing itself. */
public abstract class BasePreference {
}
