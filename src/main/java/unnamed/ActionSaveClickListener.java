/*
 * Saves an edited action from its bottom-sheet dialog. On click it builds a new Action from the
 * one stored in the tree node, sets its cursor feedback, type, waiting time, duration and text
 * fields from the dialog widgets, and stores it back in the node. It then redraws the node's row,
 * has the hosting settings activity record the change, and closes the dialog. All widgets and the
 * node are captured at construction, so one listener serves one dialog editing one node.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public final class ActionSaveClickListener implements View.OnClickListener {
    public final NumberPicker durationPicker;
    public final EditText textInput;
    public final BottomSheetDialog dialog;
    public final DraggableTreeView treeView;
    public final EditText nameInput;
    public final EditText feedbackInput;
    /**
     * Tree node whose data field holds the Action being edited. It is read once per click and
     * replaced by the new Action.
     */
    public final TreeNode actionHolder;
    public final SwitchCompat cursorFeedbackSwitch;
    /**
     * Maps spinner positions to action type codes: position p selects typeCodes[p], so the array
     * needs an entry for every spinner item.
     */
    public final int[] typeCodes;
    public final Spinner typeSpinner;
    public final NumberPicker waitingTimePicker;

    public ActionSaveClickListener(DraggableTreeView tv, EditText nameInput, EditText feedbackInput,
                            TreeNode actionHolder, SwitchCompat cursorFeedbackSwitch, int[] typeCodes,
                            Spinner typeSpinner, NumberPicker waitingTimePicker, NumberPicker durationPicker,
                            EditText textInput, BottomSheetDialog dialog) {
        this.treeView = tv;
        this.nameInput = nameInput;
        this.feedbackInput = feedbackInput;
        this.actionHolder = actionHolder;
        this.cursorFeedbackSwitch = cursorFeedbackSwitch;
        this.typeCodes = typeCodes;
        this.typeSpinner = typeSpinner;
        this.waitingTimePicker = waitingTimePicker;
        this.durationPicker = durationPicker;
        this.textInput = textInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DraggableTreeView dtv = treeView;
        EditText nameEdit = nameInput;
        nameEdit.requestFocus();
        String name = nameEdit.getText().toString();
        String feedback = feedbackInput.getText().toString();
        TreeNode nodeHolder = actionHolder;
        Action oldAction = (Action) nodeHolder.data;
        // Edits go to a new Action built from the stored one. The node's data points to it only
        // after every field is set.
        Action newAction = new Action(oldAction);
        newAction.setCursorFeedback(cursorFeedbackSwitch.isChecked());
        int type;
        // Type 6 keeps its type whatever the spinner shows. Any other action takes the code at the
        // selected spinner position.
        if (newAction.getType() == 6) {
            type = 6;
        } else {
            type = typeCodes[typeSpinner.getSelectedItemPosition()];
        }
        newAction.setType(type);
        newAction.setWaitingTime(waitingTimePicker.getProgress());
        // Only types 6 and 1 take a duration from the picker, and only when not Bezier; a Bezier
        // action keeps the duration it was built with. The picker value is made positive and
        // capped at 800, so -1000 becomes 1000 and then 800. Every other type gets a fixed 50.
        if (newAction.getType() == 6 || newAction.getType() == 1) {
            if (!newAction.isBezier()) {
                int duration = durationPicker.getProgress();
                newAction.setDuration(Math.min(Math.abs(duration), 800));
            }
        } else {
            newAction.setDuration(50);
        }

        // The same text field holds the screen title for touch-only actions and the action text
        // otherwise. Feedback is saved only in the second case. A disabled field shows the
        // resource name read-only, which is not a title.
        if (newAction.isTouchOnlyAction()) {
            String screenTitle = textInput.getText().toString();
            newAction.setDescription(name);
            if (textInput.isEnabled()) {
                newAction.setScreenTitle(screenTitle);
            }
            nodeHolder.data = newAction;
        } else {
            String act = textInput.getText().toString();
            newAction.setDescription(name);
            newAction.setFeedback(feedback);
            newAction.setText(act);
            nodeHolder.data = newAction;
        }

        // Redraws the node's row with the new Action, passing the tree's root.
        AccessibilityUtils.bindActionView(nodeHolder.view.getContext(), nodeHolder.view, nodeHolder, newAction, dtv.adapter.root);
        // The tree's drag listener must be a CustomActionSaveListener, or this cast throws. Its
        // activity is handed to recordAction.
        ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) dtv.dragItemListener).activity);
        dialog.dismiss();
    }
}
