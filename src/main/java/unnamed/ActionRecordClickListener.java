/*
 * Records a screen element, identified by package, screen title, view id name and on-screen rect,
 * as an action on the host service when its view is clicked. The mode fixed at construction picks
 * the target. Mode 0 adds the element to the host's tutorial actions unless it is already there,
 * and mode 1 adds it to the stored custom actions if the host's limit check passes. Every click
 * then closes the host's action dialog.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import com.syvetor.model.Action;

import java.util.ArrayList;

public final class ActionRecordClickListener implements View.OnClickListener {

    public final CharSequence packageName;
    public final CharSequence screenTitle;
    public final String idResourceName;
    public final int mode;

    public final Rect rect;

    public final BaseAccessibleService host;

    /**
     * All values are kept as given; packageName and screenTitle must be non-null because onClick
     * calls toString on both.
     */
    public ActionRecordClickListener(BaseAccessibleService host,
                              int mode,
                              CharSequence packageName,
                              CharSequence screenTitle,
                              String idResourceName,
                              Rect rect) {
        this.host = host;
        this.mode = mode;
        this.packageName = packageName;
        this.screenTitle = screenTitle;
        this.idResourceName = idResourceName;
        this.rect = rect;
    }

    @Override
    public void onClick(View view) {
        // Modes other than 0 and 1 save nothing but still close the dialog after the switch.
        switch (mode) {
            case 0:
                // Checks whether this rect is already recorded as a tutorial action
                boolean actionExists = false;
                for (Action action : (ArrayList<Action>) host.tutorialActions) {
                    // A match needs the host's current action number, the same package and a child
                    // whose rect has equal coordinates; the break only leaves the inner loop, so
                    // the remaining actions are still scanned.
                    if (action.getNumAction() == host.actionNum &&
                            action.getPackageName().equals(packageName.toString())) {
                        for (Action child : action.getChildren()) {
                            if (rect.equals(child.getRect())) {
                                actionExists = true;
                                break;
                            }
                        }
                    }
                }
                // Saves the action if it doesn't exist
                if (!actionExists) {
                    // The new action takes the host's current action number and is stored under
                    // the tutorial key, which keeps it apart from the custom actions that mode 1
                    // saves.
                    host.addPaperAction(host.tutorialActions,
                            packageName.toString(),
                            new Action(host.actionNum, packageName.toString(), screenTitle.toString(),
                                    idResourceName, rect, null,
                                    50L, 0, 0L), "PAPER_BOOK_TUTO_ACTIONS");

                    UbkUtil.showToastResource(host.getBaseContext(), R.string.added_action, Toast.LENGTH_SHORT);
                    // Informs UI activity that a test action was recorded.
                    Intent intent = new Intent();
                    intent.setAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
                    // The broadcast carries the same fields as the saved action, each under its
                    // own extra name.
                    intent.putExtra("numAction", host.actionNum);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("screenTitle", screenTitle);
                    intent.putExtra("idResourceName", idResourceName);
                    intent.putExtra("rect", rect);

                    AppUtil.sendBroadcastWrapper(host, intent);
                }
                break;
            case 1:
                // When the limit check fails, nothing is saved and no toast or notice is sent, yet
                // the dialog is still closed.
                if (host.checkActionLimit(packageName.toString())) {
                    // Unlike mode 0, which adds to the host's in-memory tutorial list, this path
                    // loads the custom list first and adds to that.
                    ArrayList<Action> customActions = host.loadActions(false);

                    host.addPaperAction(customActions,
                            packageName.toString(),
                            new Action(host.actionNum, packageName.toString(), screenTitle.toString(),
                                    idResourceName, rect, null,
                                    50L, 0, 0L), "PAPER_BOOK_ACTIONS");

                    UbkUtil.showToastResource(host.getBaseContext(), R.string.added_action, Toast.LENGTH_SHORT);
                    // Informs UI activity to reload custom actions.
                    host.informActivity("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
                }
                break;
        }

        // This runs after both modes, even when nothing was added, and setting the field to null
        // drops the host's reference to the closed dialog.
        host.actionDialog.removeOverlay();
        host.actionDialog = null;
    }

}
