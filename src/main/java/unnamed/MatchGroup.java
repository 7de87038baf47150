/*
 * Immutable pair of a matched string and its IndexRange, with value-based equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class MatchGroup {
    public final IndexRange range;
    public final String value;

    public MatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        // Both fields must be non-null, since equals and hashCode call methods on them directly.
        return this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines value's hash times 31 with range's hash, the same two fields equals compares.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
