/*
 * Carries a slider's label, position, title, current value and bounds across a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, label first, or values
 * would be read into the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSliderData implements Parcelable {

    public final int position, maximum, minimum, value;

    public final String title;
    public String label = "";

    /**
     * Parameters come in the order position, value, min, title, max, unlike the field order; label
     * is left as the empty string.
     */
    public ParcelableSliderData(int position, int value, int min, String title, int max) {
        this.position = position;
        this.title = title;
        this.value = value;
        this.minimum = min;
        this.maximum = max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeInt(this.position);
        parcel.writeString(this.title);
        parcel.writeInt(this.value);
        parcel.writeInt(this.minimum);
        parcel.writeInt(this.maximum);
    }

    public ParcelableSliderData(Parcel source) {
        this.label = source.readString();
        this.position = source.readInt();
        this.title = source.readString();
        this.value = source.readInt();
        this.minimum = source.readInt();
        this.maximum = source.readInt();
    }

    public static final Creator<ParcelableSliderData> CREATOR = new IndexedCreator(11);

}
