/*
 * Parcelable holding one int, written in safe-parcel layout: a header start, field 1 sized 4
 * bytes, the value, then the header end.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new ParcelCreator(5);
    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeHeaderEnd needs the position returned here to close the header.
        int headerStart = UbkUtil.writeHeaderStart(dest, 20293);
        UbkUtil.writeIntPair(dest, 1, 4);
        dest.writeInt(this.value);
        UbkUtil.writeHeaderEnd(dest, headerStart);
    }
}
