/*
 * Parcelable record of an enabled flag, a name, a type, a scope and a timestamp; the constructor
 * maps type and scope codes into known ranges, and writeToParcel writes the five fields as
 * numbered entries between a header start and end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelRecord extends AbstractParcelable {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new ParcelableCreator2(3);
    public final boolean enabled;
    public final String name;
    public final int scope;
    public final int type;
    public final long timestamp;

    public SafeParcelRecord(boolean enabled, String name, int typeValue, int scopeValue, long timestamp) {
        this.enabled = enabled;
        this.name = name;
        // Type codes 0 to 5 are kept as given and any other code becomes 0, e.g. 3 matches
        // candidate 4 and is stored as 3, while 9 matches nothing, falls back to 1 and is stored
        // as 0.
        int[] types = {1, 2, 3, 4, 5, 6};
        int resolvedType;
        int typeIndex = 0;
        while (true) {
            if (typeIndex < 6) {
                int candidate = types[typeIndex];
                int ordinal = candidate - 1;
                if (candidate == 0) {
                    throw null;
                }
                if (ordinal == typeValue) {
                    resolvedType = candidate;
                    break;
                }
                typeIndex++;
            } else {
                resolvedType = 1;
                break;
            }
        }
        this.type = resolvedType - 1;
        // Scope codes 0 to 2 are kept as given; any other value, such as -1 or 7, becomes 0.
        int[] scopes = {1, 2, 3};
        int resolvedScope;
        int scopeIndex = 0;
        while (true) {
            if (scopeIndex < 3) {
                int candidate = scopes[scopeIndex];
                int ordinal = candidate - 1;
                if (candidate == 0) {
                    throw null;
                }
                if (ordinal == scopeValue) {
                    resolvedScope = candidate;
                    break;
                }
                scopeIndex++;
            } else {
                resolvedScope = 1;
                break;
            }
        }
        this.scope = resolvedScope - 1;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value is handed to writeHeaderEnd after all five fields are written,
        // closing the entry.
        int parcelSize = UbkUtil.writeHeaderStart(parcel, 20293);
        // Each writeIntPair gives the field number and its payload size in bytes: 4 for the
        // boolean and the ints, 8 for the long timestamp.
        UbkUtil.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        UbkUtil.writeStringField(parcel, 2, this.name);
        UbkUtil.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.type);
        UbkUtil.writeIntPair(parcel, 4, 4);
        parcel.writeInt(this.scope);
        UbkUtil.writeIntPair(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        UbkUtil.writeHeaderEnd(parcel, parcelSize);
    }
}
