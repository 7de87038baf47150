/*
 * Immutable parcelable request that holds a list of geofences, an initial trigger value, a tag and
 * an attribution tag. writeToParcel writes them as numbered fields 1 to 4 inside one header block
 * that is opened first and closed last, and CREATOR is the Parcelable.Creator for the type.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new ParcelCreator(6);
    public final List geofences;
    public final String tag;
    public final int initialTrigger;
    public final String attributionTag;

    public GeofencingRequest(ArrayList geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.attributionTag = attributionTag;
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeofencingRequest[geofences=");
        sb.append(this.geofences);
        sb.append(", initialTrigger=");
        sb.append(this.initialTrigger);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", attributionTag=");
        return MiscUtils.appendTwoStrings(sb, this.attributionTag, "]");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here is passed to writeHeaderEnd at the end, so every field
        // write must stay between these two calls.
        int iWriteHeaderStart = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeParcelableListField(parcel, 1, this.geofences);
        // For field 2 the writeIntPair call comes right before the raw int; keep the two writes
        // adjacent and in this order.
        UbkUtil.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.initialTrigger);
        UbkUtil.writeStringField(parcel, 3, this.tag);
        UbkUtil.writeStringField(parcel, 4, this.attributionTag);
        UbkUtil.writeHeaderEnd(parcel, iWriteHeaderStart);
    }
}
