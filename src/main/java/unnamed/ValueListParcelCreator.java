/*
 * A single Parcelable creator that serves eight types, chosen by type. Type 0 reads a
 * ParcelableValueList, types 1 to 6 construct ParcelableState1 to ParcelableState6, and any other
 * value constructs ParcelableState7. newArray follows the same mapping, so arrays match what
 * createFromParcel returns. readValueList reads a count followed by that many values, in order,
 * into a persistent list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueListParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public ValueListParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return readValueList(parcel, null);
            default:
                // The one-argument form passes a null class loader, so the state constructors
                // receive null. Type 0 instead gets this class's loader inside readValueList.
                return createFromParcel(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                return readValueList(parcel, classLoader);
            case 1:
                return new ParcelableState1(parcel, classLoader);
            case 2:
                return new ParcelableState2(parcel, classLoader);
            case 3:
                return new ParcelableState3(parcel, classLoader);
            case 4:
                return new ParcelableState4(parcel, classLoader);
            case 5:
                return new ParcelableState5(parcel, classLoader);
            case 6:
                return new ParcelableState6(parcel, classLoader);
            default:
                return new ParcelableState7(parcel, classLoader);
        }
    }

    public static ParcelableValueList readValueList(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            // A null loader is replaced with this class's own loader before values are read.
            classLoader = ValueListParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A zero count returns the no-argument ParcelableValueList without touching the builder. A
        // negative count also reads no values, but yields a list built from the empty builder.
        if (readInt == 0) {
            return new ParcelableValueList();
        }
        // Values are appended in parcel order; a count of 2 reads two values and builds a
        // two-element list.
        ValueListBuilder builder = SmallPersistentList.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ParcelableValueList(builder.build());
    }

    @Override
    public final Object[] newArray(int i) {
        // Must stay in step with the type mapping in createFromParcel.
        switch (this.type) {
            case 0:
                return new ParcelableValueList[i];
            case 1:
                return new ParcelableState1[i];
            case 2:
                return new ParcelableState2[i];
            case 3:
                return new ParcelableState3[i];
            case 4:
                return new ParcelableState4[i];
            case 5:
                return new ParcelableState5[i];
            case 6:
                return new ParcelableState6[i];
            default:
                return new ParcelableState7[i];
        }
    }
}
