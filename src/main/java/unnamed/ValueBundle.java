/*
 * Parcelable value holding a list of items, a flag and two strings. equals and hashCode are built
 * from the same four fields, so equal bundles hash alike, and writeToParcel writes the fields as
 * numbered entries 1 to 4 between a header start and end.
 */
package unnamed;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ValueBundle extends AbstractParcelable {
    public static final Parcelable.Creator<ValueBundle> CREATOR = new CreatorFactory(22);
    public final List items;
    public final boolean flag;
    public final String first;
    public final String second;

    public ValueBundle(ArrayList items, boolean flag, String first, String second) {
        // The list is passed to Preconditions.checkNotNull before it is stored; the two strings
        // get no such check.
        Preconditions.checkNotNull(items);
        this.items = items;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ValueBundle)) {
            return false;
        }
        ValueBundle valueBundle = (ValueBundle) obj;
        // Objects.equals lets two null strings match, and the lists are compared element by
        // element through List.equals.
        if (this.flag == valueBundle.flag && Objects.equals(this.items, valueBundle.items) && Objects.equals(this.first, valueBundle.first) && Objects.equals(this.second, valueBundle.second)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object[] values = new Object[4];
        values[0] = Boolean.valueOf(this.flag);
        values[1] = this.items;
        values[2] = this.first;
        values[3] = this.second;
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int parcelSize = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeParcelableListField(parcel, 1, this.items);
        // The flag is written as a 4-byte int, 1 for true and 0 for false.
        UbkUtil.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        UbkUtil.writeStringField(parcel, 3, this.first);
        UbkUtil.writeStringField(parcel, 4, this.second);
        UbkUtil.writeHeaderEnd(parcel, parcelSize);
    }
}
