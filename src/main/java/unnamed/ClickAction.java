/*
 * Click callback that imports actions for a stored id and tag through PreferencesUtil, then backs
 * up files using the owning fragment's context, and reports the click as handled.
 */
package unnamed;

public final class ClickAction implements ActionCallback {
    public final int mode;
    public final ActionSettingsFragment fragment;
    public final String id;
    public final String tag;

    public ClickAction(ActionSettingsFragment actionSettingsFragment, String id, String tag, int mode) {
        this.mode = mode;
        this.fragment = actionSettingsFragment;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public final boolean onClick() {
        // Every mode value takes the same import-then-backup path and returns true.
        switch (mode) {
            case 0:
                PreferencesUtil.importActions(fragment.context, id, tag, true);
                BackupFiles.backup(fragment.context);
                return true;
            default:
                PreferencesUtil.importActions(fragment.context, id, tag, true);
                BackupFiles.backup(fragment.context);
                return true;
        }
    }
}
