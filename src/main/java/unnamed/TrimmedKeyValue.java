/*
 * Holds a key with surrounding whitespace trimmed, an index, and an untrimmed value.
 */
package unnamed;

public final class TrimmedKeyValue {
    public final String key;
    public final String value;
    public final int index;

    public TrimmedKeyValue(String key, int index, String value) {
        // A null key throws NullPointerException here.
        this.key = key.trim();
        this.index = index;
        this.value = value;
    }
}
