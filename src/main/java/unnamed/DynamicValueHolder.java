/*
 * Wraps a ParcelableMutableState so that each xwzp call reads its current value, ignoring the
 * supplied locals.
 */
package unnamed;

public final class DynamicValueHolder implements zk2 {
    public final ParcelableMutableState state;

    public DynamicValueHolder(ParcelableMutableState state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        // Equality means holding the very same state object, and hashCode uses that state's hash,
        // so equal holders hash alike.
        return state == ((DynamicValueHolder) obj).state;
    }

    public final int hashCode() {
        return state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }

    @Override
    public final Object xwzp(LocalValueMap locals) {
        return state.getValue();
    }
}
