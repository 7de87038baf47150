package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by several classes; the index given at construction picks the class
 * that is read back.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (index) {
            case 4:
                return new AppOpsEntry(source);
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 4:
                return new AppOpsEntry[size];
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }
}
