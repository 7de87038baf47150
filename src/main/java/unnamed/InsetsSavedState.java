/*
 * Saved view state holding a gravity and four padding values. They are written after the base
 * state as five ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InsetsSavedState extends BaseSavedState
{
    public static final Creator<InsetsSavedState> CREATOR = new ParcelableCreator(4);
    /**
     * Built from a super state, gravity starts at 0 and each padding at Java's default of 0.
     */
    public int gravity = 0;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public InsetsSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        // Read in exactly the order writeToParcel writes: gravity, left, top, right, bottom.
        // Changing one side without the other misassigns the restored values.
        gravity = source.readInt();
        paddingLeft = source.readInt();
        paddingTop = source.readInt();
        paddingRight = source.readInt();
        paddingBottom = source.readInt();
    }

    public InsetsSavedState(Parcelable superState)
    {
        super((Parcelable) superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        out.writeInt(gravity);
        out.writeInt(paddingLeft);
        out.writeInt(paddingTop);
        out.writeInt(paddingRight);
        out.writeInt(paddingBottom);
    }
}
