/*
 * Snapshot that forwards id, invalid set, flush, record and nested snapshots to a delegate, or to
 * the root snapshot when the delegate is null. It keeps its own read observer, merged in the
 * constructor from the given one and the delegate's or root's. Nested snapshots taken from it
 * carry that merged observer. markApplied reaches the delegate only when the instance is nested,
 * and dispose and tryCommit never return normally.
 */
package unnamed;

public final class DeferredSource extends SnapshotBase {
    public final SnapshotBase delegate;
    public final boolean isCollapsed;
    public final boolean isNested;
    public FrameAction sourceRef;
    public final long deferredId;
    
    public DeferredSource(SnapshotBase delegate, FrameAction readObserver, boolean isCollapsed, boolean isNested) {
        // The superclass gets id 0 and an empty invalid set, because getId and getInvalid read
        // from the resolved delegate instead.
        super(0L, SnapshotIdSet.EMPTY);
        SnapshotLock lock=SnapshotKt.lock;
        this.delegate=delegate;
        this.isCollapsed=isCollapsed;
        this.isNested=isNested;
        FrameAction parentObserver;
        // The root snapshot's observer is used both when there is no delegate and when the
        // delegate has no observer of its own.
        if (delegate == null || (parentObserver=delegate.getSourceRef()) == null) {
            parentObserver=SnapshotKt.rootSnapshot.readObserver;
        }
        // isCollapsed is passed through to the merge, so it decides how the given and parent
        // observers are combined.
        readObserver=SnapshotKt.mergeReadObservers(readObserver, parentObserver, isCollapsed);
        sourceRef=readObserver;
        this.deferredId=KotlinIntrinsics.nextId();
    }
    
    @Override public final FrameAction getParent() {
        return null;
    }
    
    @Override public final FrameAction getSourceRef() {
        return sourceRef;
    }
    
    @Override public final boolean isDelegateCollapsed() {
        return resolveDelegate().isDelegateCollapsed();
    }
    
    @Override public final void dispose() {
        BitmapWriter.fail();
        throw null;
    }
    
    @Override public final void tryCommit() {
        BitmapWriter.fail();
        throw null;
    }
    
    @Override public final void flush() {
        resolveDelegate().flush();
    }
    
    @Override public final void record(StateObject state) {
        resolveDelegate().record(state);
    }
    
    @Override public final long getId() {
        return resolveDelegate().getId();
    }
    
    @Override public final SnapshotBase takeNestedSnapshot(
            FrameAction readObserver) {
        FrameAction merged=SnapshotKt.mergeReadObservers(readObserver, sourceRef, true);
        // When not collapsed, the delegate's nested snapshot is taken with no observer and then
        // wrapped with the merged one. When collapsed, the merged observer goes straight to the
        // delegate.
        if (!isCollapsed) return SnapshotKt.wrapSnapshot(resolveDelegate().takeNestedSnapshot(null), merged, true);
        return resolveDelegate().takeNestedSnapshot(merged);
    }
    
    @Override public final void markApplied() {
        applied=true;
        // Only a nested instance marks its delegate applied, and with no delegate nothing beyond
        // this instance is marked.
        if (isNested) {
            SnapshotBase parent=delegate;
            if (parent!=null) parent.markApplied();
        }
    }
    
    public final SnapshotBase resolveDelegate() {
        SnapshotBase base=delegate;
        return base==null ? SnapshotKt.rootSnapshot : base;
    }
    
    @Override public final SnapshotIdSet getInvalid() {
        return resolveDelegate().getInvalid();
    }
}
