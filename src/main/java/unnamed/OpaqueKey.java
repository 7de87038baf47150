/*
 * Value wrapper for a string key: two keys are equal when their strings are equal, and the hash is
 * the string's hash. The key must be non-null, because equals and hashCode call methods on it.
 */
package unnamed;

public final class OpaqueKey {

    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof OpaqueKey)) {
                return false;
            }
            if (!this.key.equals(((OpaqueKey) object).key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("OpaqueKey(key=", this.key, ")");
    }
}
