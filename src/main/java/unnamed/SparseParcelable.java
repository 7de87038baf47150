/*
 * Saved view state that carries a SparseArray of Parcelables alongside the parent's state.
 * writeToParcel writes the size, then all keys, then all values. The Parcel constructor reads them
 * back in that order and rebuilds the array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelable extends BaseSavedState {

  public static final Parcelable.Creator<SparseParcelable> CREATOR = new ValueListParcelCreator(2);
  public SparseArray items;

  public SparseParcelable(final Parcelable superState) {
    super(superState);
  }

  /**
   * Reads must follow the order of writeToParcel; a null items field is written as size 0 and
   * reads back as an empty array.
   */
  public SparseParcelable(final Parcel in, final ClassLoader loader) {
    super(in, loader);
    final int size = in.readInt();
    final int[] keys = new int[size];
    in.readIntArray(keys);
    final Parcelable[] values = in.readParcelableArray(loader);
    //noinspection unchecked
    items = new SparseArray<>(size);
    // append suits this loop because the keys were written in keyAt order, which is ascending.
    for (int i = 0; i < size; i++)
      items.append(keys[i], values[i]);
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    super.writeToParcel(out, flags);
    final int size = items != null ? items.size() : 0;
    out.writeInt(size);
    final int[] keys = new int[size];
    final Parcelable[] values = new Parcelable[size];
    for (int i = 0; i < size; i++) {
      keys[i] = items.keyAt(i);
      values[i] = (Parcelable) items.valueAt(i);
    }
    out.writeIntArray(keys);
    out.writeParcelableArray(values, flags);
    }

}
