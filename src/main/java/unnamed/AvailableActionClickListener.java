package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syvetor.model.Action;

import java.util.ArrayList;

/**
 * A pick in the list of actions found on a screen when recording ended with none: the picked
 * action is recorded as a click on it would be (kind 0 a tutorial action, 1 a custom action), and
 * the dialog closes.
 */
public final class AvailableActionClickListener implements AdapterView.OnItemClickListener {
    public final CountdownTask task;
    public final String packageName;
    public final ArrayList<Action> actions;
    public final int kind;

    public AvailableActionClickListener(CountdownTask task, String packageName, ArrayList<Action> actions, int kind) {
        this.task = task;
        this.packageName = packageName;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Action action = (Action) parent.getItemAtPosition(position);
        new ActionRecordTextClickListener(this.task.owner, this.kind, this.packageName, action.getScreenTitle(),
                action.getIdResourceName(), action.getClassName(), action.getText()).onClick(view);
    }
}
