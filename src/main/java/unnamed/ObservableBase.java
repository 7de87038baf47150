/*
 * Abstract base that adds no members to ListenerBase.
 */
package unnamed;

public abstract class ObservableBase implements ListenerBase { }
