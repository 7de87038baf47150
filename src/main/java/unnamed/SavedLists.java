/*
 * Carries a string list and a typed list through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedLists implements Parcelable {
	public static final Parcelable.Creator<SavedLists> CREATOR = new ParcelCreator(5);

	public final ArrayList strings;
	public final ArrayList typedList;

	/**
	 * Reads the strings before the typed list, the same order writeToParcel writes them; changing
	 * one order without the other corrupts the parcel.
	 */
	public SavedLists(Parcel in) {
		this.strings = in.createStringArrayList();
		this.typedList = in.createTypedArrayList(androidx.fragment.app.rqym.CREATOR);
	}

	@Override
	public final int describeContents()  {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeStringList(strings);
		out.writeTypedList(typedList);
	}
}
