/*
 * Parcelable value holding a list and a count, compared by both fields and written as a
 * header-framed record of two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemsParcelable> CREATOR = new SafeParcelCreator(19);

    public final List items;

    public final int count;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ItemsParcelable)) {
            return false;
        }

        ItemsParcelable itemsParcelable = (ItemsParcelable) o;

        // Both the lists, compared through NodeUtils.equal, and the counts must match.
        return NodeUtils.equal(this.items, itemsParcelable.items) && this.count == itemsParcelable.count;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.items, this.count});
    }

    public final void writeToParcel(Parcel out, int flags) {
        Launcher.checkParcel(out);
        // The value returned here must be passed to writeHeaderEnd after every field is written.
        int header = UbkUtil.writeHeaderStart(out, 20293);
        UbkUtil.writeParcelableListField(out, 1, this.items);
        // Field 2's marker must come directly before its int.
        UbkUtil.writeIntPair(out, 2, 4);
        out.writeInt(this.count);
        UbkUtil.writeHeaderEnd(out, header);
    }

    /**
     * The list is stored by reference, so later changes to it show in this object.
     */
    public ItemsParcelable(int count, ArrayList arrayList) {
        this.items = arrayList;
        this.count = count;
    }
}
