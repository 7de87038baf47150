/*
 * Value wrapper whose equality requires the exact same class and compares wrapped values in a
 * null-tolerant way.
 */
package unnamed;

import java.util.Objects;

public final class ObjectWrapper2 {
    public final Object value;

    public ObjectWrapper2(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ObjectWrapper2.class == object.getClass()) {
            ObjectWrapper2 objectWrapper2 = (ObjectWrapper2)object;
            if (Objects.equals(this.value, objectWrapper2.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the value together with a constant null, so equal wrappers always hash the same;
        // a null value is allowed.
        return Objects.hash(this.value, null);
    }
}
