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

    @Override // unnamed.ActionCallback
    public final boolean onClick() {
        int currentMode = this.mode;
        String currentTag = this.tag;
        String currentId = this.id;
        ActionSettingsFragment settingsFragment = this.fragment;
        switch (currentMode) {
            case 0:
                PreferencesUtil.importActions(settingsFragment.context, currentId, currentTag, true);
                BackupFiles.backup(settingsFragment.context);
                return true;
            default:
                PreferencesUtil.importActions(settingsFragment.context, currentId, currentTag, true);
                BackupFiles.backup(settingsFragment.context);
                return true;
        }
    }
}
