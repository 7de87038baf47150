/*
 * Parcelable carrying an int code and a sign-in account payload; CREATOR comes from CreatorFactory
 * with selector 26.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new CreatorFactory(26);
    public final int code;
    public final SignInAccountParcel payload;

    public ParcelableResult(int i, SignInAccountParcel signInAccountParcel) {
        this.code = i;
        this.payload = signInAccountParcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes field 1 as a four-byte int, then field 2 as the nested parcelable; writeHeaderEnd
        // needs headerStart, so it must come after every field.
        int headerStart = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.code);
        UbkUtil.writeParcelableField(parcel, 2, this.payload, i);
        UbkUtil.writeHeaderEnd(parcel, headerStart);
    }
}
