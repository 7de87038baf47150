package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the id-tagged field layout of the parcelables: a field header is the id in the low 16
 * bits and the payload size in the high 16 bits, or 0xFFFF there and the size in a following int
 * (a field of unknown size is opened and closed with UbkUtil.writeHeaderStart/writeHeaderEnd).
 * Typed fields are handed on to the library's SafeParcelWriter.
 */
public final class ParcelWriter {

    /** Writes the header of a field whose payload of the given size follows. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeIntPair(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) {
        writeParcelable(parcel, id, value, flags);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static void writeStringField(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
