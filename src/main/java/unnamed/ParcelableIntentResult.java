/*
 * Holds a status code, a version code and an Intent, and writes them to a Parcel as numbered
 * fields inside a header; CREATOR supplies the factory that rebuilds instances.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntentResult extends BaseSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntentResult> CREATOR = new CreatorFactory(20);
    public final int statusCode;
    public final int versionCode;
    public final Intent pendingIntent;

    public ParcelableIntentResult(int statusCode,
                            int versionCode,
                            Intent pendingIntent) {
        this.statusCode = statusCode;
        this.versionCode = versionCode;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position is handed to writeHeaderEnd, so every field has to be
        // written between these two calls.
        int start = UbkUtil.writeHeaderStart(out, 20293);
        // Field numbers 1, 2 and 3 tag status, version and intent in that order; a reader must use
        // the same numbers.
        ParcelWriter.writeIntPair(out, 1, 4);
        out.writeInt(statusCode);
        ParcelWriter.writeIntPair(out, 2, 4);
        out.writeInt(versionCode);
        ParcelWriter.writeParcelableField(out, 3, pendingIntent, flags);
        UbkUtil.writeHeaderEnd(out, start);
    }
}
