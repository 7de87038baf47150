/*
 * Holds five immutable ints (a start point, an end point and a duration) and moves them through an
 * android Parcel. CREATOR supplies instances when unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PresetValues implements android.os.Parcelable {
    public final int endX;
    public final int endY;
    public final int startX;
    public final int startY;
    public final int duration;


    public PresetValues(int startX, int startY, int endX, int endY, int duration) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: startX, startY, endX, endY,
     * duration. Any mismatch silently puts values into the wrong fields.
     */
    public PresetValues(Parcel parcel) {
        startX = parcel.readInt();
        startY = parcel.readInt();
        endX = parcel.readInt();
        endY = parcel.readInt();
        duration = parcel.readInt();
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        output.writeInt(startX);
        output.writeInt(startY);
        output.writeInt(endX);
        output.writeInt(endY);
        output.writeInt(duration);
    }

    public static final Parcelable.Creator<PresetValues> CREATOR = new IndexedCreator(10);

}
