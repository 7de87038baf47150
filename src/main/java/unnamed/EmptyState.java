/*
 * Immutable IncompleteState that only carries an active flag and never has a fallback handler
 * list.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final HandlerList getFallback() {
        return null;
    }

    /**
     * Renders as Empty{Active} or Empty{New}, depending on the flag.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }

    public EmptyState(boolean z) {
        this.active = z;
    }
}
