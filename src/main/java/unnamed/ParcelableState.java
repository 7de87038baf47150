/*
 * A parcelable holder of a bundle, an item array, an int of flags and an extra. It is written as
 * one header-framed block of numbered fields 1 to 4. The creator is an IndexedCreator built with
 * 24.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new IndexedCreator(24);
    public Bundle bundle;
    public StateItem[] items;
    public int flags;
    public StateExtra extra;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer block. The value returned here must be passed to the writeHeaderEnd call
        // at the bottom that closes it.
        int header = UbkUtil.writeHeaderStart(parcel, 20293);
        Bundle bundle = this.bundle;
        // A null bundle leaves out field 1 entirely, rather than writing an empty one.
        if (bundle != null) {
            int bundleHeader = UbkUtil.writeHeaderStart(parcel, 1);
            parcel.writeBundle(bundle);
            UbkUtil.writeHeaderEnd(parcel, bundleHeader);
        }
        UbkUtil.writeParcelableArrayField(parcel, 2, this.items, i);
        int i2 = this.flags;
        // Field 3 is a header from the values 3 and 4, followed by the raw flags int.
        UbkUtil.writeIntPair(parcel, 3, 4);
        parcel.writeInt(i2);
        UbkUtil.writeParcelableField(parcel, 4, this.extra, i);
        UbkUtil.writeHeaderEnd(parcel, header);
    }
}
