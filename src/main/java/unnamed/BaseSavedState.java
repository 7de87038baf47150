/*
 * Carries the parent Parcelable state through a Parcel, using the shared EMPTY_STATE as a non-null
 * marker for no parent state. Reading from a Parcel turns a null into EMPTY_STATE, and the
 * Parcelable constructor turns EMPTY_STATE back into null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Creator<BaseSavedState> CREATOR =
            new ParcelableCreator(0);

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            ThrowHelper.throwIllegalArgument("superState must not be null");
            throw null;
        }
        // A null argument is rejected above, so callers signal absence with EMPTY_STATE, which is
        // stored here as null.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
