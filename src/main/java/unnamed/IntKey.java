/*
 * Wraps a mutable int for use as a key: equals and hashCode both follow value alone, so value must
 * stay fixed while the key sits in a hash map.
 */
package unnamed;

public final class IntKey {
    public int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IntKey ? ((IntKey) obj).value == this.value : false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
