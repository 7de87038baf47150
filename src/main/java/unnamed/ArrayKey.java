/*
 * Wraps an argument array as a key compared by content: equals uses Arrays.deepEquals, so nested
 * arrays match element by element, and the hash is computed once in the constructor.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ArrayKey {
    public final Object[] values;
    public final int hash;

    public ArrayKey(Object... values) {
        this.values = values;
        this.hash = Objects.hash(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;

        ArrayKey arrayKey = (ArrayKey) o;
        return Arrays.deepEquals(this.values, arrayKey.values);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
