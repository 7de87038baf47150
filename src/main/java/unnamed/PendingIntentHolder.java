/*
 * Parcelable wrapper for one PendingIntent: writeToParcel frames the intent as field 1 between the
 * header start and end calls, and the static CREATOR that Parcelable requires comes from
 * CreatorFactory.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder extends x1 {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR;
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(final PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The returned position must be passed to writeHeaderEnd after all fields are written.
        final int header = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeParcelableField(parcel, 1, this.pendingIntent, n);
        UbkUtil.writeHeaderEnd(parcel, header);
    }

    static {
        CREATOR = (Parcelable.Creator)new CreatorFactory(19);
    }
}
