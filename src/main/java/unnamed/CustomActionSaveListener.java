package unnamed;

import android.view.View;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

public final class CustomActionSaveListener implements ClickCallback, ItemClickable, ActionCallback {
    public final ActivitySettingsManageCustomActions activity;

    public CustomActionSaveListener(ActivitySettingsManageCustomActions activitySettingsManageCustomActions) {
        activity = activitySettingsManageCustomActions;
    }

    /**
     * Builds the action from the activity's current fields, persists it, runs a backup, and only
     * then closes the activity. Always reports the click as handled.
     */
    @Override
    public final boolean onClick() {
        ActivitySettingsManageCustomActions activitySettingsManageCustomActions = activity;
        activitySettingsManageCustomActions.currentAction = new Action(
                activitySettingsManageCustomActions.numAction,
                activitySettingsManageCustomActions.name,
                activitySettingsManageCustomActions.packageName
        );

        View.inflate(activity, Layouts.tree_view_item_placeholder, null);
        View.inflate(activity, Layouts.tree_view_item_bad_placeholder, null);

        activity.persistAction(activity.currentAction);

        BackupFiles.backup(activity);

        activity.finish();
        return true;
    }
}
