package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator serving several parcelable types, chosen by kind: 6 PreferenceItem (its fields in
 * the order PreferenceItem.writeToParcel writes them).
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 6: {
                PreferenceItem item = new PreferenceItem();
                item.title = in.readString();
                item.summary = in.readString();
                item.key = in.readString();
                item.tag = in.readString();
                item.note = in.readString();
                item.url = in.readString();
                item.rank = in.readInt();
                item.order = in.readInt();
                item.depth = in.readInt();
                item.priority = in.readInt();
                return item;
            }
            default:
                throw new IllegalArgumentException("No parcelable type " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new PreferenceItem[size] : new Object[size];
    }
}
