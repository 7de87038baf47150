package unnamed;

/**
 * Holds the permission snapshot that a settings write goes through.
 */
public final class PermissionWatcher {
    public final PermissionState2 state;

    public PermissionWatcher(PermissionState2 state) {
        this.state = state;
    }
}
