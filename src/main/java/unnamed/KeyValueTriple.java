package unnamed;

/**
 * A key with two values that were found for it.
 */
public final class KeyValueTriple {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public KeyValueTriple(Object key2, Object firstValue2, Object secondValue2) {
        this.key = key2;
        this.firstValue = firstValue2;
        this.secondValue = secondValue2;
    }

    /**
     * Returns the exception without throwing it. For key a with values 1 and 2, the message reads
     * "a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.firstValue + " and " + this.key + "=" + this.secondValue);
    }
}
