/*
 * Parcelable bundle of an IntentSender, an optional fill-in Intent and two int flag fields, which
 * writeToParcel writes in that order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class IntentSenderRequest implements Parcelable {
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagMask;
    public final int flagValues;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent,
                         int flagMask, int flagValues) {
        // A null intentSender throws NullPointerException here; fillInIntent is stored without any
        // check.
        this.intentSender = Objects.requireNonNull(intentSender);
        this.fillInIntent = fillInIntent;
        this.flagMask = flagMask;
        this.flagValues = flagValues;
    }

    @Override
    public final int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the parcel layout, so a reader must read the sender, then the
        // fill-in intent, the mask and the values in the same order.
        parcel.writeParcelable(intentSender, flags);
        parcel.writeParcelable(fillInIntent, flags);
        parcel.writeInt(flagMask);
        parcel.writeInt(flagValues);
    }

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelableCreator(20);
}
