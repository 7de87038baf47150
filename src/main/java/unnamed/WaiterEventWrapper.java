/*
 * Holds one ItemCallback; toString shows it as WaiterEB(...), which prints WaiterEB(null) when
 * none is set.
 */
package unnamed;

public final class WaiterEventWrapper {
    public final ItemCallback waiter;

    public WaiterEventWrapper(final ItemCallback waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
