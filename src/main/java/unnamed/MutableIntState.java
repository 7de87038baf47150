/*
 * Snapshot-aware holder of one int, kept as a chain of IntValueState records that starts at state.
 * Reads resolve the record visible to the current snapshot. Writes go through SnapshotKt under its
 * lock and then notify. Parceling writes only the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableIntState extends StateObjectBase implements Parcelable, ObservableStateHolder, MutableState, ValueHolder {
  public IntValueState state;
  
  public static final Parcelable.Creator<MutableIntState> CREATOR = new ParcelCreator2(1);

  public MutableIntState(int initialValue) {
    super();
    SnapshotContext x = SnapshotKt.current();
    // The first record is tagged with the current snapshot's id. Outside the global snapshot, a
    // second record with id 1 and the same value is chained after it.
    IntValueState snapshot = new IntValueState(x.snapshotId(), initialValue);
    if (!(x instanceof GlobalSnapshot)) {
      snapshot.next = new IntValueState(1L, initialValue);
    }
    state = snapshot;
  }

  @Override public final CopyableValue mergeRecords(
      CopyableValue previous, 
      CopyableValue current, 
      CopyableValue applied) {
    // Two writes merge only when they stored the same value: 4 and 4 give current, while 4 and 7
    // give null.
    int oldX = ((IntValueState) current).value;
    int newX = ((IntValueState) applied).value;
    if (oldX == newX) {
      return current;
    }
    return null;
  }

  @Override public final int describeContents() {
    return 0;
  }

  @Override public final void setFirstRecord(CopyableValue value) {
    state = (IntValueState) value;
  }

  @Override public final Object getValue() {
    return getIntValue();
  }

  public final int getIntValue() {
    return ((IntValueState) SnapshotKt.readable(state, this)).value;
  }

  public final void setIntValue(int i) {
    IntValueState snapshot = (IntValueState) SnapshotKt.firstReadable(this.state);
    // Writing an equal value is a no-op and sends no notification. The writable record is resolved
    // under SnapshotKt.lock together with the current snapshot, and notifyWrite runs after the
    // lock is released.
    if (snapshot.value != i) {
      IntValueState stateRef = this.state;
      SnapshotContext context;
      synchronized (SnapshotKt.lock) {
        context = SnapshotKt.current();
        ((IntValueState) SnapshotKt.writable(stateRef, this, context, snapshot)).value = i;
      }
      SnapshotKt.notifyWrite(context, this);
    }
  }

  @Override public final CopyableValue firstRecord() {
    return state;
  }

  @Override public final void setValue(Object value) {
    setIntValue(((Number) value).intValue());
  }

  @Override public final String toString() {
    int i = ((IntValueState) SnapshotKt
        .firstReadable(state)).value;
    int i2 = hashCode();
    StringBuilder sb = new StringBuilder();
    sb.append("MutableIntState(value=");
    sb.append(i);
    sb.append(")@");
    sb.append(i2);
    return sb.toString();
  }

  @Override public final void writeToParcel(Parcel out, int flags) {
    out.writeInt(getIntValue());
  }

  @Override public final ModelType policy() {
    return ModelType.DEFAULT;
  }
}
