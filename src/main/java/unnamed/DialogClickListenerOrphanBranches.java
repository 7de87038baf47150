package unnamed;

import android.content.DialogInterface;

/**
 * Branches of DialogClickListener that nothing builds and that cannot compile here: kind 2 (an
 * A/B choice of two callbacks for deleting an edge) and the list-picker default; no caller makes
 * those kinds, and the callback and picker-state classes exist nowhere in the project. Moved
 * unchanged out of DialogClickListener; this file stays out of the build.
 */
public abstract class DialogClickListenerOrphanBranches {
    public int kind;
    public Object target;

    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // This branch does no work of its own. It hands runByKey two callbacks bound to
                // this listener under the "EDGE_DELETE_PREF" key.
                ExperimentBuckets.runByKey(
                        "EDGE_DELETE_PREF",
                        new ActionCallback2(this, 0),
                        new ActionCallback2(this, 1)
                );
                return;
            default:
                // Any other kind is a list picker. which is the clicked item position, stored as
                // value, and index is cleared to -1.
                PickerState state = (PickerState) target;
                state.value = which;
                state.index = -1;
                dialog.dismiss();
        }
    }
}
