/*
 * Handles two events of the custom-action settings screen, working through the activity's fields.
 * onClick builds a new Action from the activity's action number, app name and package, persists
 * it, runs a backup and closes the screen. onItemClick asks the accessibility service, through an
 * intent, to open the full-screen coordinate editor for one action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

public final class CustomActionSaveListener implements ItemClickable, ActionCallback {
    public final ActivitySettingsManageCustomActions activity;

    public CustomActionSaveListener(ActivitySettingsManageCustomActions activitySettingsManageCustomActions) {
        activity = activitySettingsManageCustomActions;
    }

    @Override
    public final boolean onClick() {
        // Rebuilt from the activity's current fields at click time, so whatever those fields hold
        // then is what gets saved.
        activity.currentAction = new Action(
                activity.numAction,
                activity.appName,
                activity.packageName
        );

        View.inflate(activity, LayoutResources.tree_view_item_placeholder, null);
        View.inflate(activity, LayoutResources.tree_view_item_bad_placeholder, null);

        activity.persistAction(activity.currentAction);

        // Runs only after persistAction, and finish() comes last, after saving and backup.
        BackupFiles.backup(activity);

        activity.finish();
        return true;
    }

    /**
     * Asks the service to show the full-screen coordinate editor for this action of the tree.
     */
    @Override
    public final void onItemClick(Action action) {
        // The extras identify the action by its own id, together with the activity's action number
        // and package name.
        Intent intent = new Intent(activity, AccessibleService.class);
        intent.setAction("eu.galsano.accessibilityservice.action.ACTION_EDIT_COORD_FULL_SCREEN");
        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_ACTION", action.getId());
        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", activity.numAction);
        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME", activity.packageName);
        AppUtil.startServiceWrapper(activity, intent);
    }
}
