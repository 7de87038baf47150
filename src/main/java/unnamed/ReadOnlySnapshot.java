/*
 * Snapshot that can only be read: it reports a read observer but no write observer, rejects every
 * recorded modification, and counts references so the last release discards it. dispose drops the
 * creator's reference once and then releases the snapshot's shared bookkeeping under the global
 * snapshot lock.
 */
package unnamed;

public final class ReadOnlySnapshot extends Snapshot {

    public final StateObserver readObserver;
    public int refCount;

    public ReadOnlySnapshot(long id, SnapshotIdSet invalid, StateObserver readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        // Starts at one for the creator, and dispose gives that reference back.
        refCount = 1;
    }

    @Override
    public final StateObserver getWriteObserver() {
        return null;
    }

    @Override
    public final StateObserver getReadObserver() {
        return readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void acquire() {
        refCount++;
    }

    @Override
    public final void release() {
        refCount--;
        if (refCount == 0) discard();
    }

    @Override
    public final void notifyObjectsInitialized() {
        // Nothing to do for a read-only snapshot
    }

    @Override
    public final void recordModified(StateObject state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Snapshot takeNestedSnapshot(StateObserver readObserver) {
        // A nested snapshot shares this snapshot's id and invalid set, and its observer combines
        // the given one with this snapshot's read observer.
        Snapshots.checkOpen(this);
        return new NestedSnapshot(
            snapshotId,
            invalid,
            Snapshots.newNestedObserver(readObserver, this.readObserver, true),
            this
        );
    }

    @Override
    public final void dispose() {
        // The disposed flag turns repeated dispose calls into no-ops, so the creator's reference
        // is released only once.
        if (!disposed) {
            release();
            disposed = true;
            synchronized (Snapshots.snapshotLock) {
                releaseLocked();
            }
        }
    }
}
