package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Equality and hash depend only on the map contents. Two different subclasses holding the same
 * entries compare equal.
 */
public abstract class CreationExtras2 {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof CreationExtras2) || !Intrinsics.areEqual(this.extras, ((CreationExtras2) obj).extras)
                ? false
                : true;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CreationExtras(extras=");
        sb.append(this.extras);
        sb.append(")");
        return sb.toString();
    }
}
