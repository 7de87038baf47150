package unnamed;

/**
 * Abstract base that declares no members beyond those of ListenerBase.
 */
public abstract class AbstractListener implements ListenerBase {
}
