/*
 * Records a tapped on-screen element (package, screen title, resource name, class name, text) as
 * an Action on the host service, then closes the host's action dialog. Mode 0 adds the element to
 * the tutorial actions, shows a toast and broadcasts the recorded values, but skips all of this
 * when a matching entry already exists. Mode 1 adds it to the list returned by host.loadActions
 * when host.checkActionLimit allows it, then notifies through informActivity. Any other mode only
 * closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvetor.model.Action;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionRecordTextClickListener implements View.OnClickListener {
    public final BaseAccessibleService host;
    public final int mode;
    public final String packageName;
    public final String screenTitle;
    public final String resourceName;
    public final CharSequence className;
    public final CharSequence text;

    public ActionRecordTextClickListener(BaseAccessibleService host, int mode, String packageName, String screenTitle, String resourceName, CharSequence className, CharSequence text) {
        this.host = host;
        this.mode = mode;
        this.packageName = packageName;
        this.screenTitle = screenTitle;
        this.resourceName = resourceName;
        this.className = className;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ArrayList<Action> tutoActions = host.tutorialActions;
                boolean exist = false;
                for (Iterator it = tutoActions.iterator(); it.hasNext(); ) {
                    Action a = (Action) it.next();
                    // A parent matches only when both the host's current actionNum and this
                    // packageName agree; only the children of matching parents are checked for
                    // duplicates.
                    if (a.getNumAction() == host.actionNum && a.getPackageName().equals(packageName)) {
                        ArrayList<Action> children = a.getChildren();
                        for (Iterator it2 = children.iterator(); it2.hasNext(); ) {
                            Action ac = (Action) it2.next();

                            // Duplicates are matched on text and class name alone, compared as
                            // strings because the fields are CharSequence. The break leaves only
                            // the inner loop, but exist stays true.
                            if (ac.getText().equals(text.toString()) && ac.getClassName().equals(className.toString())) {
                                exist = true;
                                break;
                            }
                        }
                    }
                }
                if (!exist) {
                    Action action = new Action(host.actionNum, packageName, screenTitle, resourceName, className.toString(), text.toString());
                    // Mode 0 stores under a different key than mode 1, which uses
                    // "PAPER_BOOK_ACTIONS".
                    host.addPaperAction(host.tutorialActions, packageName, action, "PAPER_BOOK_TUTO_ACTIONS");
                    UbkUtil.showToastResource(host.getBaseContext(), 2131952079, Toast.LENGTH_SHORT);
                    Intent intent = new Intent();
                    intent.setAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
                    // The extras carry the same values that were passed to the Action constructor
                    // above.
                    intent.putExtra("numAction", host.actionNum);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("screenTitle", screenTitle);
                    intent.putExtra("idResourceName", resourceName);
                    intent.putExtra("className", className.toString());
                    intent.putExtra("text", text.toString());
                    AppUtil.sendBroadcastWrapper(host, intent);
                }
                break;
            }
            case 1: {
                // When the limit check fails, nothing is added, toasted or announced, but the
                // dialog below is still closed.
                if (host.checkActionLimit(packageName)) {
                    ArrayList<Action> actions = host.loadActions(false);
                    Action a = new Action(host.actionNum, packageName, screenTitle, resourceName, className.toString(), text.toString());
                    host.addPaperAction(actions, packageName, a, "PAPER_BOOK_ACTIONS");
                    UbkUtil.showToastResource(host.getBaseContext(), 2131952079, Toast.LENGTH_SHORT);
                    host.informActivity("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
                }
                break;
            }
            default:
                break;
        }
        // Runs after every mode, including default, so each click ends the dialog and clears the
        // host's reference to it.
        host.actionDialog.removeOverlay();
        host.actionDialog = null;
    }
}
