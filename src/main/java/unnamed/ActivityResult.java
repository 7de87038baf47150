/*
 * Carries an activity result code and an optional Intent through a Parcel. writeToParcel writes
 * the code, then a 0 or 1 presence flag, then the Intent only when the flag is 1. The Parcel
 * constructor must read in that same order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(1);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        if (this.data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.data.writeToParcel(parcel, i);
        }
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActivityResult{resultCode=");
        // The codes -1 and 0 print as RESULT_OK and RESULT_CANCELED, the Activity result
        // constants. Any other code prints as its number; for example, 5 prints as 5.
        switch (this.resultCode) {
            case -1:
                obj = "RESULT_OK";
                break;
            case 0:
                obj = "RESULT_CANCELED";
                break;
            default:
                obj = String.valueOf(this.resultCode);
                break;
        }
        return stringBuilder.append(obj).append(", data=").append(this.data).append('}').toString();
    }
}
