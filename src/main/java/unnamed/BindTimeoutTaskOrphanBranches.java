package unnamed;

/**
 * Branch 14 of BindTimeoutTask that nothing builds and that cannot compile here: the exposed
 * dropdown menu's deferred toggle, a copy of a material text-field internal whose delegate is
 * built nowhere in the project. Moved unchanged out of BindTimeoutTask; this file stays out of the
 * build.
 */
public abstract class BindTimeoutTaskOrphanBranches {
    public int kind;
    public Object target;

    public final void run() {
        switch (this.kind) {
            case 14:
                // Runs after the icon click has been handled.
                ((ExposedDropdownMenuDelegate) this.target).showHideDropdown();
                return;
        }
    }
}
