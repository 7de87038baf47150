/*
 * Saved view state carrying a SparseArray of Parcelable values keyed by int. writeToParcel writes
 * the parent state, then the count, the key array and the value array. The Parcel constructor
 * reads them back in that same order and rebuilds the map, so both sides must keep that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SparseSavedState> CREATOR = new ParcelableCreator(3);
    public SparseArray values;

    public SparseSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count written first sizes the key array, which readIntArray fills only when its
        // length matches the written one.
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(classLoader);
        this.values = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // Keys arrive in the ascending order keyAt produced, which suits append.
            this.values.append(keys[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.values;
        // A null map is written as count 0, so the restored state holds an empty array instead of
        // null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.values.keyAt(index);
            // Every stored value must be Parcelable, or this cast throws.
            states[index] = (Parcelable) this.values.valueAt(index);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, i);
    }

    public SparseSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
