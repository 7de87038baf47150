/*
 * Immutable value pair of a transport context and a required priority, compared and hashed over
 * both fields. A null priority is rejected in the constructor. transportContext is not checked
 * there, but equals and hashCode dereference it, so they need it non-null.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class PriorityEvent {
    public final OneofMessage transportContext;
    public final Priority priority;

    public PriorityEvent(OneofMessage transportContext, Priority priority) {
        this.transportContext = transportContext;
        if (priority != null) {
            this.priority = priority;
        } else {
            VariantHandler.throwNullPointer("Null priority");
            // Guarantees a NullPointerException is raised even if throwNullPointer returns
            // normally.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof PriorityEvent)
        && this.transportContext.equals(((PriorityEvent) obj).transportContext)
        && this.priority.equals(((PriorityEvent) obj).priority)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the multiply-by-1000003 and xor pattern; 1000003 * 1000003 overflows int and
        // wraps, which is harmless for hashing.
        int h = (1000003 * 1000003 ^ this.transportContext.hashCode()) * 1000003;
        return this.priority.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // The code slot is always printed as null.
        return "Event{code=" + null + ", payload=" + this.transportContext + ", priority=" + this.priority + "}";
    }
}
