package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbs;

import java.util.ArrayList;

/**
 * Parcelable request holding a string list, a PendingIntent and a tag, all final once built.
 */
public final class GeofenceRemoveRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeofenceRemoveRequest> CREATOR = new ParcelCreator(20);
    public final zzbs list;
    public final PendingIntent pendingIntent;
    public final String tag;

    public GeofenceRemoveRequest(ArrayList arrayList, PendingIntent pendingIntent, String str) {
        // A null list is replaced by zzbs.zzi(); any other list goes through zzj.
        this.list = arrayList == null ? zzbs.zzi() : zzbs.zzj(arrayList);
        this.pendingIntent = pendingIntent;
        this.tag = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 1 to 3 identify each value inside the parcel, so changing them changes the
        // format.
        int m = UbkUtil.writeHeaderStart(parcel, 20293);
        zzbs values = this.list;
        // The list field is left out when null; pendingIntent and tag go to the helpers even when
        // null.
        if (values != null) {
            int m2 = UbkUtil.writeHeaderStart(parcel, 1);
            parcel.writeStringList(values);
            UbkUtil.writeHeaderEnd(parcel, m2);
        }
        UbkUtil.writeParcelableField(parcel, 2, this.pendingIntent, i);
        UbkUtil.writeStringField(parcel, 3, this.tag);
        UbkUtil.writeHeaderEnd(parcel, m);
    }
}
