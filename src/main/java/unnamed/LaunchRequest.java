/*
 * Immutable parcelable holder for an IntentSender, an Intent, a request code and flags.
 * writeToParcel flattens the four values in a fixed order, and CREATOR rebuilds instances when
 * they are read back.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchRequest implements Parcelable
{
	public final IntentSender intentSender;
	public final Intent intent;
	public final int	requestCode;
	public final int	flags;
	
	public static final Parcelable.Creator<LaunchRequest> CREATOR = new IndexedParcelableCreator(22);
	
	public LaunchRequest(
			IntentSender intentSender,
			Intent intent,
			int requestCode,
			int flags)
	{
		this.intentSender = intentSender;
		this.intent = intent;
		this.requestCode = requestCode;
		this.flags = flags;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The wire order is intentSender, intent, requestCode, then flags.
		dest.writeParcelable(intentSender, flags);
		dest.writeParcelable(intent, flags);
		dest.writeInt(requestCode);
		// This writes the stored field; the method's own flags parameter shadows it.
		dest.writeInt(this.flags);
	}
}
