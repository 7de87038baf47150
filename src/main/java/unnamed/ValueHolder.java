/*
 * Immutable wrapper that compares and hashes by its single held value.
 */
package unnamed;

import java.util.Objects;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValueHolder<?> that = (ValueHolder<?>) o;
        // Equality uses the held value's own equals, so this side's value must be non-null.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the value plus a null slot: for a value hash of 1, the result is 31 × (31 + 1) +
        // 0 = 992.
        return Objects.hash(value, null);
    }
}
