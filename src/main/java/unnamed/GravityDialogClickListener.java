/*
 * Dialog item click handler that passes the chosen index, together with the names and values lists
 * given at construction, into a DeferredTask (code 0) and runs it through
 * ExperimentBuckets.runByKey under key "gravitiesAvailable", with DispatchRunnable 23 as the other
 * runnable.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class GravityDialogClickListener  implements DialogInterface.OnClickListener {

    public final ActionsPreferenceListener owner;
    public final ArrayList names;
    public final ArrayList values;

    public GravityDialogClickListener(ActionsPreferenceListener owner, ArrayList names, ArrayList values) {
        this.owner = owner;
        this.names = names;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
                ExperimentBuckets.runByKey("gravitiesAvailable", new DeferredTask(this, names, which, values, 0), new DispatchRunnable(23, this));
    }
}
