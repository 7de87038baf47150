/*
 * Carries a location request and up to three callback binders as a parcelable, wrapping each raw
 * IBinder in a typed interface on construction and turning it back into a binder in writeToParcel.
 * A null binder leaves the matching callback null, and writeToParcel then writes null for that
 * field. Field numbers 1 to 6 in writeToParcel follow the constructor arguments in order: id,
 * request, request callback, pending intent, status callback and location callback.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzag;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.location.zzaz;
import com.google.android.gms.location.zzba;
import com.google.android.gms.location.zzbc;
import com.google.android.gms.location.zzbd;

public final class FusedLocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FusedLocationRequest> CREATOR = new ParcelCreator(10);

    public final LocationRequestInfo request;
    public final zzbd callback;
    public final PendingIntent pendingIntent;
    public final zzba statusCallback;
    public final zzai locationCallback;

    public final int requestId;

    public FusedLocationRequest(int i, LocationRequestInfo requestInfo, IBinder callbackBinder, PendingIntent pendingIntent, IBinder statusBinder, IBinder locationBinder) {
        zzai locationCb;
        zzba statusCb;
        zzbd requestCb;
        this.requestId = i;
        this.request = requestInfo;
        locationCb = null;
        if (callbackBinder == null) {
            requestCb = null;
        } else {
            requestCb = zzbc.zzb(callbackBinder);
        }
        this.callback = requestCb;
        this.pendingIntent = pendingIntent;
        if (statusBinder == null) {
            statusCb = null;
        } else {
            statusCb = zzaz.zzb(statusBinder);
        }
        this.statusCallback = statusCb;
        if (locationBinder == null) {
            locationCb = null;
        } else {
            // Uses the local implementation of the provider callback interface when the binder
            // lives in the same process, and otherwise wraps the binder in the zzag proxy, which
            // calls across it.
            IInterface localInterface = locationBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (localInterface instanceof zzai) {
                locationCb = (zzai) localInterface;
            } else {
                locationCb = new zzag(locationBinder);
            }
        }
        this.locationCallback = locationCb;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here is closed by writeHeaderEnd below, so every field write must stay
        // between the two calls.
        int headerStart = UbkUtil.writeHeaderStart(parcel, 20293);
        // Field 1 is written as this header call followed by a raw writeInt of requestId.
        UbkUtil.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        UbkUtil.writeParcelableField(parcel, 2, this.request, i);
        zzbd requestCb = this.callback;
        UbkUtil.writeBinderField(parcel, 3, requestCb == null ? null : requestCb.asBinder());
        UbkUtil.writeParcelableField(parcel, 4, this.pendingIntent, i);
        zzba statusCb = this.statusCallback;
        UbkUtil.writeBinderField(parcel, 5, statusCb == null ? null : statusCb.asBinder());
        zzai locationCb = this.locationCallback;
        UbkUtil.writeBinderField(parcel, 6, locationCb != null ? locationCb.asBinder() : null);
        UbkUtil.writeHeaderEnd(parcel, headerStart);
    }
}
