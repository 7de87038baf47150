/*
 * Listener contract that accepts an arbitrary data object and can be told to clear.
 */
package unnamed;

public interface DataCallback extends ListenerBase, EventListener2
{
    boolean accept(Object data);
    void onClear();
}
