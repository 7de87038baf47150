/*
 * Holds an activity type and a transition type as two ints and writes them to a Parcel through the
 * safe-parcel header helpers. Equality compares both ints and hashCode combines the same two
 * values, so equal objects hash alike. The static CREATOR is the Parcelable entry point for
 * reading instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ActivityTransition extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityTransition> CREATOR = new SafeParcelCreator(25);
    public final int activityType;
    public final int transitionType;

    public ActivityTransition(int i, int i2) {
        this.activityType = i;
        this.transitionType = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityTransition)) {
            return false;
        }
        ActivityTransition activityTransition = (ActivityTransition) obj;
        return this.activityType == activityTransition.activityType && this.transitionType == activityTransition.transitionType;
    }

    @Override
    public final int hashCode() {
        // Boxes both ints so that Arrays.hashCode combines them in order, using exactly the fields
        // that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.activityType), Integer.valueOf(this.transitionType)});
    }

    @Override
    public final String toString() {
        int i = this.activityType;
        int i2 = this.transitionType;
        // 75 is only the starting capacity; the builder grows if the numbers need more room.
        StringBuilder sb = new StringBuilder(75);
        sb.append("ActivityTransition [mActivityType=");
        sb.append(i);
        sb.append(", mTransitionType=");
        sb.append(i2);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Launcher.checkParcel(parcel);
        // The returned position is kept and passed to writeHeaderEnd after both fields, so the
        // header brackets the whole object.
        int iBeginObjectHeader = UbkUtil.writeHeaderStart(parcel, 20293);
        // Each int is preceded by a call carrying its field number, 1 here and 2 for the
        // transition type, and the constant 4.
        UbkUtil.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.activityType);
        UbkUtil.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.transitionType);
        UbkUtil.writeHeaderEnd(parcel, iBeginObjectHeader);
    }
}
