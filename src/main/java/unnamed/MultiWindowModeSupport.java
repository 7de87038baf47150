/*
 * A contract for adding and removing listeners for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeSupport {
    void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
    void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
