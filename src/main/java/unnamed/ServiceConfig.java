/*
 * A Parcelable record of a name, a Context and five boolean flags, written to a parcel as numbered
 * fields between a header start and end.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ServiceConfig extends SafeParcelBase {
    public static final Parcelable.Creator<ServiceConfig> CREATOR = new ParcelableCreatorHub(0);

    public final String name;
    public final boolean enabledFlagOne;
    public final boolean enabledFlagTwo;
    public final Context context;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public ServiceConfig(String name, boolean enabledFlagOne, boolean enabledFlagTwo, IBinder contextBinder, boolean flagA, boolean flagB, boolean flagC) {
        this.name = name;
        this.enabledFlagOne = enabledFlagOne;
        this.enabledFlagTwo = enabledFlagTwo;
        // The Context arrives as a binder wrapping an object. It is unwrapped here and wrapped
        // again in writeToParcel, so it crosses the parcel only as an IObjectWrapper binder.
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(contextBinder));
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to writeHeaderEnd after the last field, so every field
        // must be written between the two calls.
        int headerPosition = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeStringField(parcel, 1, this.name);
        // Each boolean is preceded by writeIntPair with its field number and 4, then written as
        // the int 1 or 0. Field numbers run 1 to 6 and then 8, and a reader has to expect exactly
        // these.
        UbkUtil.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.enabledFlagOne ? 1 : 0);
        UbkUtil.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.enabledFlagTwo ? 1 : 0);
        UbkUtil.writeBinderField(parcel, 4, (IBinder) ObjectWrapper.wrap(this.context));
        UbkUtil.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.flagA ? 1 : 0);
        UbkUtil.writeIntPair(parcel, 6, 4);
        parcel.writeInt(this.flagB ? 1 : 0);
        UbkUtil.writeIntPair(parcel, 8, 4);
        parcel.writeInt(this.flagC ? 1 : 0);
        UbkUtil.writeHeaderEnd(parcel, headerPosition);
    }
}
