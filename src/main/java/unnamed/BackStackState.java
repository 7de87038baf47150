/*
 * Parcelable holder for a string list of names and a typed list of saved states, written and read
 * in one order: strings first, then the typed list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new BackStackCreator(6);
    public final ArrayList names;
    public final ArrayList states;

    public BackStackState(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        // This read must stay second to match writeToParcel, or the parcel would be misread.
        this.states = parcel.createTypedArrayList(androidx.fragment.app.rqym.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.names);
        dest.writeTypedList(this.states);
    }
}
