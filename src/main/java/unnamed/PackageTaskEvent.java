package unnamed;

/**
 * Event carrying a package name and one of its task ids, for a command that acts on both.
 */
public final class PackageTaskEvent implements ActionEvent {
    public final String pkg;
    public final String taskId;

    public PackageTaskEvent(String pkg, String taskId) {
        this.pkg = pkg;
        this.taskId = taskId;
    }
}
