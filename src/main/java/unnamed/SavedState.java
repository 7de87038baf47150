/*
 * Parcelable snapshot of view state: a mode, a position, two counted int arrays, three flags and a
 * list of items. They are written in a fixed order that any reader must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator2(12);
    public int secondaryCount;
    public int[] secondaryValues;
    public int position;
    public ArrayList items;
    public int primaryCount;
    public boolean expanded;
    public boolean checked;
    public boolean focused;
    public int[] primaryValues;
    public int mode;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mode);
        parcel.writeInt(this.position);
        parcel.writeInt(this.primaryCount);
        // Each array is written only when its count is positive, so a reader must read the count
        // first and skip the array when it is zero or less.
        if (this.primaryCount > 0) {
            parcel.writeIntArray(this.primaryValues);
        }
        parcel.writeInt(this.secondaryCount);
        if (this.secondaryCount > 0) {
            parcel.writeIntArray(this.secondaryValues);
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeInt(this.checked ? 1 : 0);
        parcel.writeInt(this.focused ? 1 : 0);
        parcel.writeList(this.items);
    }
}
