/*
 * Immutable, serializable two-value tuple whose equality, hash and text form all come from both
 * components, with nulls allowed in either slot.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        // The comparison is null-safe, so two null firsts count as equal.
        if (!Intrinsics.areEqual(this.first, pair2.first)) {
            return false;
        }
        return Intrinsics.areEqual(this.second, pair2.second);
    }

    @Override
    public final int hashCode() {
        // A null component hashes as 0, so (null, null) hashes to 0 and (x, null) hashes to 31
        // times the hash of x.
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        return (hashCode * 31) + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
