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
            case 10:
                return new PresetValues(source);
            case 11:
                return new ParcelableSliderData(source);
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 4:
                return new AppOpsEntry[size];
            case 10:
                return new PresetValues[size];
            case 11:
                return new ParcelableSliderData[size];
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }
}
