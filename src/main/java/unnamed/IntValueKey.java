/*
 * Wraps an int so that keys with equal values are equal. hashCode is value × 31, so 1 and 2 hash
 * to 31 and 62.
 */
package unnamed;

public final class IntValueKey {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntValueKey) {
            return ((IntValueKey) obj).value == value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value * 31;
    }
}
