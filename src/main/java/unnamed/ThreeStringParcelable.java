/*
 * Immutable holder of three strings that writes them to a Parcel as numbered fields inside a
 * header section.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeStringParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<ThreeStringParcelable> CREATOR = new ParcelCreator(15);
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public ThreeStringParcelable(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to writeHeaderEnd after every field is written;
        // field ids are 1 for secondValue, 2 for thirdValue and 5 for firstValue, so ids do not
        // follow constructor order.
        int writeHeader = UbkUtil.writeHeaderStart(parcel, 20293);
        ParcelWriter.writeStringField(parcel, 1, this.secondValue);
        ParcelWriter.writeStringField(parcel, 2, this.thirdValue);
        ParcelWriter.writeStringField(parcel, 5, this.firstValue);
        UbkUtil.writeHeaderEnd(parcel, writeHeader);
    }
}
