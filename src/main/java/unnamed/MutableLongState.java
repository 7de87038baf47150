/*
 * Snapshot-aware holder of a long value: reads and writes go through Snapshots, which chooses the
 * CopyableLongValue record visible to the current snapshot from the chain that starts at state.
 * Writes happen under Snapshots.lock and are announced with notifyWrite, and concurrent snapshot
 * writes merge only when both sides hold the same value. Parceling writes only the readable long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends StateObjectBase implements Parcelable, ObservableStateHolder, StateRecordHolder, PolicyOwner {
   public static final Parcelable.Creator<MutableLongState> CREATOR = new ParcelCreator2(2);
   public CopyableLongValue state;

   public MutableLongState(long initialValue) {
      SnapshotContext snapshot = Snapshots.currentSnapshot();
      CopyableLongValue record = new CopyableLongValue(snapshot.getId(), initialValue);
      // Outside the global snapshot, a second record with id 1 and the same initial value is
      // chained behind the first.
      if (!(snapshot instanceof GlobalSnapshot)) {
         record.next = new CopyableLongValue(1L, initialValue);
      }

      this.state = record;
   }

   @Override
   public final CopyableValue mergeRecord(CopyableValue previous, CopyableValue current, CopyableValue applied) {
      CopyableLongValue currentRecord = (CopyableLongValue)current;
      CopyableLongValue appliedRecord = (CopyableLongValue)applied;
      // Equal values merge to the current record; any difference yields null instead of a record.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      }

      return null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void setState(CopyableValue record) {
      // getClass() makes a null record throw NullPointerException before it is stored.
      record.getClass();
      this.state = (CopyableLongValue)record;
   }

   @Override
   public final Object getValue() {
      return ((CopyableLongValue)Snapshots.readable(this.state, this)).value;
   }

   public final void updateValue(long value) {
      CopyableLongValue current = (CopyableLongValue)Snapshots.current(this.state);
      // Writing the value already held does nothing, so no write is recorded or notified.
      if (current.value != value) {
         CopyableLongValue state = this.state;
         SnapshotContext snapshot;
         synchronized(Snapshots.lock) {
            snapshot = Snapshots.currentSnapshot();
            ((CopyableLongValue)Snapshots.writable(state, this, snapshot, current)).value = value;
         }

         // notifyWrite is called only after the lock has been released.
         Snapshots.notifyWrite(snapshot, this);
      }
   }

   @Override
   public final CopyableValue getState() {
      return this.state;
   }

   @Override
   public final void setValue(Object value) {
      // Accepts any Number narrowed with longValue, so 2.9 becomes 2; any other type throws
      // ClassCastException.
      this.updateValue(((Number)value).longValue());
   }

   @Override
   public final String toString() {
      return "MutableLongState(value=" + ((CopyableLongValue)Snapshots.current(this.state)).value + ")@" + this.hashCode();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(((CopyableLongValue)Snapshots.readable(this.state, this)).value);
   }

   @Override
   public final ModelType getPolicy() {
      return ModelType.DEFAULT;
   }
}
