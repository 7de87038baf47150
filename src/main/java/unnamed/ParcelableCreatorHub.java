/*
 * Rebuilds one of four objects from a Parcel, chosen by type: 0 gives ServiceConfig, 1
 * CachePolicy, 2 RetryPolicy and any other value com.google.android.gms.common.tfhs. Each branch
 * reads a header that yields an end position. It then reads tagged fields until dataPosition
 * reaches that end, handing each tag to a ToastUtils reader for the value. Fields that never
 * appear keep the defaults set before the loop, and unknown tags go to skipUnknown, so parcels
 * with missing fields still produce an object. newArray uses the same type to pick the element
 * class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreatorHub implements Parcelable.Creator {
    public final int type;

    public ParcelableCreatorHub(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.type) {
            case 0:
                int end = ToastUtils.readHeader(source);
                String message = null;
                boolean visibility = false;
                IBinder called = null;
                boolean option = false;
                boolean icon = false;
                boolean globalActions = false;
                boolean lastFlag = false;
                // The loop stops at end, not at the end of the parcel, so data written after this
                // object is left for the caller.
                while (source.dataPosition() < end) {
                    int echo = source.readInt();
                    // Casting to char keeps the low 16 bits of the tag as the field number. So
                    // 0x00050002 and 0x00000002 both select case 2, and the whole tag still goes
                    // to the reader.
                    switch ((char) echo) {
                        case 1:
                            message = ToastUtils.readString(source, echo);
                            break;
                        case 2:
                            visibility = ToastUtils.readBoolean(source, echo);
                            break;
                        case 3:
                            option = ToastUtils.readBoolean(source, echo);
                            break;
                        case 4:
                            called = ToastUtils.readBinder(source, echo);
                            break;
                        case 5:
                            icon = ToastUtils.readBoolean(source, echo);
                            break;
                        case 6:
                            globalActions = ToastUtils.readBoolean(source, echo);
                            break;
                        // Field 7 has no case here, so it goes to skipUnknown with any other
                        // unlisted number.
                        case 8:
                            lastFlag = ToastUtils.readBoolean(source, echo);
                            break;
                        default:
                            ToastUtils.skipUnknown(source, echo);
                    }
                }
                // finishObject gets the same end position that bounded the loop.
                ToastUtils.finishObject(source, end);
                return new ServiceConfig(message, visibility, option, called, icon, globalActions, lastFlag);
            case 1:
                int havocing = ToastUtils.readHeader(source);
                boolean firstFlag = false;
                String from = null;
                int innocents = 0;
                int harm = 0;
                // When absent, parameter stays -1, innocents and harm stay 0, from stays null and
                // firstFlag stays false.
                long parameter = -1L;
                while (source.dataPosition() < havocing) {
                    int content = source.readInt();
                    switch ((char) content) {
                        case 1:
                            firstFlag = ToastUtils.readBoolean(source, content);
                            break;
                        case 2:
                            from = ToastUtils.readString(source, content);
                            break;
                        case 3:
                            innocents = ToastUtils.readInt(source, content);
                            break;
                        case 4:
                            harm = ToastUtils.readInt(source, content);
                            break;
                        case 5:
                            parameter = ToastUtils.readLong(source, content);
                            break;
                        default:
                            ToastUtils.skipUnknown(source, content);
                    }
                }
                ToastUtils.finishObject(source, havocing);
                return new CachePolicy(firstFlag, from, innocents, harm, parameter);
            case 2:
                int radicaled = ToastUtils.readHeader(source);
                // When absent, the fields keep these defaults: true, 0f, 50, Integer.MAX_VALUE and
                // Long.MAX_VALUE.
                boolean radicalSigns = true;
                float radicalDepths = 0.0f;
                long rootMarkers = 50L;
                int ears = Integer.MAX_VALUE;
                long eye = Long.MAX_VALUE;
                while (source.dataPosition() < radicaled) {
                    int all = source.readInt();
                    switch ((char) all) {
                        case 1:
                            radicalSigns = ToastUtils.readBoolean(source, all);
                            break;
                        case 2:
                            rootMarkers = ToastUtils.readLong(source, all);
                            break;
                        case 3:
                            // No ToastUtils reader is used for the float. validateSize is called
                            // with 4, a float's byte size, before the float is read straight from
                            // the parcel.
                            ToastUtils.validateSize(source, all, 4);
                            radicalDepths = source.readFloat();
                            break;
                        case 4:
                            eye = ToastUtils.readLong(source, all);
                            break;
                        case 5:
                            ears = ToastUtils.readInt(source, all);
                            break;
                        default:
                            ToastUtils.skipUnknown(source, all);
                    }
                }
                ToastUtils.finishObject(source, radicaled);
                // The constructor takes the values in field-number order 1 to 5, not in the order
                // the locals are declared.
                return new RetryPolicy(radicalSigns, rootMarkers, radicalDepths, eye, ears);
            default:
                int params = ToastUtils.readHeader(source);
                String options = null;
                IBinder name = null;
                boolean comment = false;
                boolean enabled = false;
                while (source.dataPosition() < params) {
                    int subtitle = source.readInt();
                    switch ((char) subtitle) {
                        case 1:
                            options = ToastUtils.readString(source, subtitle);
                            break;
                        case 2:
                            name = ToastUtils.readBinder(source, subtitle);
                            break;
                        case 3:
                            comment = ToastUtils.readBoolean(source, subtitle);
                            break;
                        case 4:
                            enabled = ToastUtils.readBoolean(source, subtitle);
                            break;
                        default:
                            ToastUtils.skipUnknown(source, subtitle);
                    }
                }
                ToastUtils.finishObject(source, params);
                return new com.google.android.gms.common.tfhs(options, name, comment, enabled);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ServiceConfig[size];
            case 1:
                return new CachePolicy[size];
            case 2:
                return new RetryPolicy[size];
            default:
                return new com.google.android.gms.common.tfhs[size];
        }
    }
}
