/*
 * Saved view state that adds a selected index and a boolean flag to the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState2 extends BaseSavedState {

    public static final Parcelable.Creator<SavedState2> CREATOR = new ValueListParcelCreator(7);
    public boolean flag;
    public int selectedIndex;

    public SavedState2(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Must read in the same order as writeToParcel: the index first, then the flag, stored as
        // 0 or 1.
        selectedIndex = in.readInt();
        flag = in.readInt() != 0;
    }

    public SavedState2(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedIndex);
        dest.writeInt(flag ? 1 : 0);
    }
}
