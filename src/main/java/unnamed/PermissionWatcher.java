package unnamed;

/**
 * Holds the permission snapshot that a settings write goes through.
 */
public final class PermissionWatcher {
    public final PermissionSnapshot state;

    public PermissionWatcher(PermissionSnapshot state) {
        this.state = state;
    }
}
