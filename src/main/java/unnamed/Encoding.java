/*
 * Value type that wraps a non-null encoding name; two instances are equal exactly when their names
 * are equal.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            Logger3.throwNullPointer("name is null");
            // Reached only if the helper returns. Throwing null itself raises a
            // NullPointerException, so a null name is never stored.
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        Encoding that = (Encoding) o;
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals; the XOR with
        // a fixed constant does not change that.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return AppUtils.appendBoth(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
