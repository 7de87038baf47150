package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Where and in which colour the search screen's reveal starts. */
public final class ScrimParams implements Parcelable {
    public int centerX;
    public int centerY;
    public int width;
    public int height;
    public int color;

    public ScrimParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(centerX);
        parcel.writeInt(centerY);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(color);
    }

    public static final Creator<ScrimParams> CREATOR = new Creator<ScrimParams>() {
        @Override
        public ScrimParams createFromParcel(Parcel source) {
            ScrimParams params = new ScrimParams();
            params.centerX = source.readInt();
            params.centerY = source.readInt();
            params.width = source.readInt();
            params.height = source.readInt();
            params.color = source.readInt();
            return params;
        }

        @Override
        public ScrimParams[] newArray(int size) {
            return new ScrimParams[size];
        }
    };
}
