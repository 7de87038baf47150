/*
 * Saved view state that adds one checked flag, written as byte 1 or 0; reading treats any nonzero
 * byte as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<CheckableSavedState> CREATOR;
   public boolean checked;

   static {
      CREATOR = new CheckableSavedStateCreator(3);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The superclass state goes first so the parcel constructor can read it before the byte.
      super.writeToParcel(out, flags);
      out.writeByte((byte) (this.checked ? 1 : 0));
   }

   public CheckableSavedState(Parcel in) {
      super(in);
      this.checked = in.readByte() != 0;
   }

   public CheckableSavedState(Parcelable superState) {
      super(superState);
   }
}
