/*
 * Parcelable that holds a version code, a BindResult and an extra object, and writes them as one
 * framed record of three numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends AbstractParcelable {
    /**
     * The creator built by CreatorFactory(27) is the one Parcelable.Creator that Android uses to
     * rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ResultParcel> CREATOR = new CreatorFactory(27);
    public final BindResult connectionResult;
    public final com.google.android.gms.common.internal.rqym extra;
    public final int versionCode;

    public ResultParcel(int versionCode, BindResult connectionResult, com.google.android.gms.common.internal.rqym extra) {
        super();
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is kept so that writeHeaderEnd can close the record that
        // starts at it once all three fields are written.
        int headerPosition = UbkUtil.writeHeaderStart(out, 20293);
        // Field 1 gets its pair (1, 4) ahead of the raw int, while fields 2 and 3 go through
        // writeParcelableField with their numbers and the caller's flags.
        UbkUtil.writeIntPair(out, 1, 4);
        out.writeInt(this.versionCode);
        UbkUtil.writeParcelableField(out, 2, this.connectionResult, flags);
        UbkUtil.writeParcelableField(out, 3, this.extra, flags);
        UbkUtil.writeHeaderEnd(out, headerPosition);
    }
}
