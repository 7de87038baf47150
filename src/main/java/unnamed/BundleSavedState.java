/*
 * Saved view state that carries one Bundle. It is written after the base state and read back in
 * the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends BaseSavedState
{
    public Bundle data;

    public static final Creator<BundleSavedState> CREATOR = new ParcelableCreator(7);

    public BundleSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        // The super constructor has already read the base state, so the Bundle is read next. This
        // must match the write order in writeToParcel.
        data = source.readBundle(loader);
    }

    public BundleSavedState(Parcelable superState)
    {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        out.writeBundle(data);
    }
}
