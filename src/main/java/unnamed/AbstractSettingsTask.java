/*
 * Abstract base type that only ties subclasses to ListenerBase; it adds no members.
 */
package unnamed;

public abstract class AbstractSettingsTask implements ListenerBase {
}
