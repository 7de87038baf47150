package unnamed;

/**
 * A method of CursorControllerProvider that nothing calls (the service stops its cursors through
 * its own stopCursorSync) and whose cursor handle members exist nowhere. Moved unchanged out of
 * CursorControllerProvider; this file stays out of the build.
 */
public abstract class CursorControllerProviderOrphanBranches {
    /**
     * Failures are logged and swallowed, so callers never see a RuntimeException from here.
     */
    public void stopCursorSync() {
        Accessor accessor = (Accessor) this.cursorProvider;
        Logger2.tag("CursorController").debug("stopCursorSync");
        try {
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) ((AtomicReference) this.settingsProvider).get()).entrySet()) {
                BaseMenuView menuView = ((TriggerBase) entry.getValue()).menuRef.get();
            }
            // Without a handle there is nothing to release, and the method returns early.
            if (accessor.getHandle() == null) {
                return;
            }
            // The release happens outside the lock. Only clearing the field is synchronized on the
            // accessor.
            accessor.getHandle().release();
            synchronized (accessor) {
                accessor.handle = null;
            }
        } catch (RuntimeException e) {
            Logger2.tag("CursorController").error(e);
        }
    }
}
