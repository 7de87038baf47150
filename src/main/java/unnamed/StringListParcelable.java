/*
 * Parcelable holding a name and a string list. It writes a headered object with field 1 for the
 * list and field 2 for the name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends AbstractParcelable {

  public static final Parcelable.Creator<StringListParcelable> CREATOR = new CreatorFactory(25);

  public final List strings;

  public final String name;

  public StringListParcelable(final String name, final ArrayList strings) {
    this.strings = strings;
    this.name = name;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    final int p0 = UbkUtil.writeHeaderStart(parcel, 20293);
    final List strings;
    // A null list writes no field 1 at all, rather than an empty list.
    if ((strings = this.strings) != null) {
      final int pos1 = UbkUtil.writeHeaderStart(parcel, 1);
      parcel.writeStringList(strings);
      UbkUtil.writeHeaderEnd(parcel, pos1);
    }

    ParcelWriter.writeStringField(parcel, 2, name);
    // Closed last, so the outer header spans both fields.
    UbkUtil.writeHeaderEnd(parcel, p0);
  }
}
