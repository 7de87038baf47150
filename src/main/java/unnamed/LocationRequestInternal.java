/*
 * Holds a location request together with up to two callback interfaces and writes them to a
 * Parcel. The constructor turns each incoming binder into a callback: a null binder gives a null
 * field, and the fused callback reuses a same-process interface when queryLocalInterface returns a
 * zzai, otherwise wrapping the binder in a zzag. writeToParcel reverses this by writing each
 * callback's asBinder, with fields numbered 1 to 4 between writeHeaderStart and writeHeaderEnd,
 * which must stay paired around them.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzag;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.location.zzaw;
import com.google.android.gms.location.zzax;

public final class LocationRequestInternal extends AbstractSafeParcelable {

    /**
     * Instances are read back through a ParcelableCreator built with code 27.
     */
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new ParcelableCreator(27);

    public final int sequenceNumber;
    public final LocationRequestData locationRequest;
    public final zzai fusedCallback;
    public final zzax locationCallback;

    public LocationRequestInternal(
            int sequenceNumber,
            LocationRequestData locationRequest,
            IBinder callbackBinder,
            IBinder fusedCallbackBinder) {
        zzai fusedCallback = null;

        this.sequenceNumber = sequenceNumber;
        this.locationRequest = locationRequest;
        this.locationCallback = callbackBinder == null ? null : zzaw.zzb(callbackBinder);
        if (fusedCallbackBinder != null) {
            IInterface localInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedCallback = localInterface instanceof zzai ? (zzai) localInterface : new zzag(fusedCallbackBinder);
        }
        this.fusedCallback = fusedCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = UbkUtil.writeHeaderStart(parcel, 20293);
        // Field 1 is written as a header with size 4 followed directly by the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.sequenceNumber);
        ParcelWriter.writeParcelable(parcel, 2, this.locationRequest, i);
        IInterface iInterface = this.locationCallback;
        // A null callback is written as a null binder, which matches how the constructor maps a
        // null binder back to a null field.
        ParcelWriter.writeIBinder(parcel, 3, iInterface == null ? null : iInterface.asBinder());
        IInterface iInterface2 = this.fusedCallback;
        ParcelWriter.writeIBinder(parcel, 4, iInterface2 != null ? iInterface2.asBinder() : null);
        UbkUtil.writeHeaderEnd(parcel, headerStart);
    }
}
