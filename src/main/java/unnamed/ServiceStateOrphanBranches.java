package unnamed;

/**
 * A branch of ServiceState.onDestroy that cannot compile here: it stops the floating cursor, but
 * nothing in the project ever sets floatingCursor, and the class with stop() and a listener that it
 * names exists nowhere (CursorView has neither). Moved unchanged out of ServiceState; this file
 * stays out of the build.
 */
public abstract class ServiceStateOrphanBranches {
    public CursorView floatingCursor;

    public void onDestroy() {
        if (floatingCursor != null) {
            // The cursor is stopped and its listener cleared before super, so no callback reaches
            // a service that is being torn down.
            floatingCursor.stop();
            floatingCursor.listener = null;
        }
    }
}
