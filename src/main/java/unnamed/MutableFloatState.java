/*
 * Float-valued state object whose value lives in a chain of FloatKeyframe records managed by
 * Snapshots. Reads go through Snapshots.readRecord, and writes go through setFloat, which takes
 * Snapshots.lock to get a writable record and then calls notifyWrite. getState and setState expose
 * the chain head, merge decides whether two records agree, and the parcel form is just the current
 * float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends StateObjectBase implements Parcelable, MutableValueState, WritableState, ReadableState {
    public static final Parcelable.Creator<MutableFloatState> CREATOR = new ParcelCreator2(0);
    public FloatKeyframe record;

    public MutableFloatState(float f) {
        SnapshotContext snapshot = Snapshots.currentSnapshot();
        FloatKeyframe firstRecord = new FloatKeyframe(snapshot.getId(), f);
        // Inside a non-global snapshot the chain gets a second record under id 1 with the same
        // value, besides the one for the current snapshot's id.
        if (!(snapshot instanceof GlobalSnapshotContext)) {
            firstRecord.next = new FloatKeyframe(1L, f);
        }
        this.record = firstRecord;
    }

    @Override
    public final CopyableValue getState() {
        return this.record;
    }

    @Override
    public final void setState(CopyableValue copyableValue) {
        this.record = (FloatKeyframe) copyableValue;
    }

    @Override
    public final ModelType getPolicy() {
        return ModelType.DEFAULT;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(((FloatKeyframe) Snapshots.readRecord(this.record, this)).value);
    }

    @Override
    public final void setValue(Object obj) {
        setFloat(((Number) obj).floatValue());
    }

    @Override
    public final CopyableValue merge(CopyableValue copyableValue, CopyableValue copyableValue2, CopyableValue copyableValue3) {
        // Three-way compare of the second and third records' values: only equal values give 0 and
        // return the second record; a NaN on either side compares as -1 and yields null.
        if ((((FloatKeyframe) copyableValue2).value > ((FloatKeyframe) copyableValue3).value ? 1 : (((FloatKeyframe) copyableValue2).value == ((FloatKeyframe) copyableValue3).value ? 0 : -1)) == 0) {
            return copyableValue2;
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatKeyframe) Snapshots.readUnchecked(this.record)).value + ")@" + hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(((FloatKeyframe) Snapshots.readRecord(this.record, this)).value);
    }

    public final void setFloat(float f) {
        FloatKeyframe floatKeyframe = (FloatKeyframe) Snapshots.readUnchecked(this.record);
        // An unchanged value returns early, so no record is written and nothing is notified.
        if (floatKeyframe.value == f) {
            return;
        }
        FloatKeyframe floatKeyframe2 = this.record;
        SnapshotContext currentSnapshot;
        synchronized (Snapshots.lock) {
            currentSnapshot = Snapshots.currentSnapshot();
            ((FloatKeyframe) Snapshots.writeRecord(floatKeyframe2, this, currentSnapshot, floatKeyframe)).value = f;
        }
        // Notification happens after the lock is released and only once the new value is stored.
        Snapshots.notifyWrite(currentSnapshot, this);
    }
}
