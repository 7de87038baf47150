/*
 * Parcelable holding one PendingIntent, whose CREATOR is a ParcelCreator2 built with 17.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends q {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator2(17);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened, the intent is written as field 1 with the caller's flags, and the
        // header is then closed using the position returned when it was opened.
        int beginHeader = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeParcelableField(parcel, 1, this.pendingIntent, i);
        UbkUtil.writeHeaderEnd(parcel, beginHeader);
    }
}
