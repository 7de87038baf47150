/*
 * Holds one observable value as a chain of snapshot-versioned records and can be written to a
 * Parcel. Reads go through SnapshotKt.readable. Writes take an overwritable record under
 * SnapshotKt.lock and then call notifyWrite. The policy decides when two values count as equal,
 * both to skip a write and to settle a merge.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends StateObjectBase implements Parcelable, ObservableStateHolder {

    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new ParcelCreator(0);
    public final ModelType policy;
    public ValueKeyNode stateRecord;

    public ParcelableMutableState(Object value, ModelType policy) {
        this.policy = policy;
        SnapshotContext snapshot = SnapshotKt.current();
        ValueKeyNode firstRecord = new ValueKeyNode(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 is chained behind the first, so
        // the object starts with two records holding the same value.
        if (!(snapshot instanceof GlobalSnapshot)) {
            firstRecord.next = new ValueKeyNode(1L, value);
        }
        stateRecord = firstRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        ValueKeyNode mergeable = (ValueKeyNode) previous;
        ValueKeyNode snapshotChanged = (ValueKeyNode) current;
        ValueKeyNode applying = (ValueKeyNode) applied;

        Object expected = snapshotChanged.value;
        // The merge succeeds by returning current only when its value is equivalent to the applied
        // value under policy. Otherwise null is returned.
        if (policy.equivalent(expected, applying.value)) {
            return current;
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void prependRecord(StateRecord value) {
        stateRecord = (ValueKeyNode) value;
    }

    @Override
    public final Object getValue() {
        return ((ValueKeyNode) SnapshotKt.readable(stateRecord, this)).value;
    }

    @Override
    public final StateRecord getStateRecord() {
        return stateRecord;
    }

    @Override
    public final void setValue(Object value) {
        ValueKeyNode current = (ValueKeyNode) SnapshotKt.firstReadable(stateRecord);
        Object currentValue = current.value;
        // An equivalent value returns early, so no record is written and notifyWrite is not
        // called.
        if (policy.equivalent(currentValue, value)) {
            return;
        }
        ValueKeyNode firstRecord = this.stateRecord;
        SnapshotContext currentSnapshot;
        synchronized (SnapshotKt.lock) {
            // The snapshot is read inside the lock, so the record written and the snapshot
            // notified afterwards are the same one.
            currentSnapshot = SnapshotKt.current();
            ((ValueKeyNode) SnapshotKt.overwritableRecord(firstRecord, this, currentSnapshot, current)).value = value;
        }
        SnapshotKt.notifyWrite(currentSnapshot, this);
    }

    public final String toString() {
        // Reads through firstReadable, which is given no state object, unlike getValue. Example
        // output: "MutableState(value=5)@" followed by the hash code.
        Object currentValue = ((ValueKeyNode) SnapshotKt.firstReadable(stateRecord)).value;
        int hash = this.hashCode();
        return "MutableState(value=" + currentValue + ")@" + hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(getValue());
        // The referential, never-equal and structural policies map to codes 0, 1 and 2. Any other
        // policy logs an error, and no int follows the value in the parcel.
        int policyCode = NodeUtils.equal(policy, ModelType.REFERENTIAL_POLICY) ? 0
                : NodeUtils.equal(policy, ModelType.NEVER_EQUAL_POLICY) ? 1
                : NodeUtils.equal(policy, ModelType.STRUCTURAL_POLICY) ? 2 : -1;
        if (policyCode != -1) {
            parcel.writeInt(policyCode);
        } else {
            Logger4.error("Only known types of MutableState's SnapshotMutationPolicy are supported");
        }
    }

    @Override
    public final ModelType getPolicy() {
        return policy;
    }
}
