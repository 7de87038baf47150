/*
 * Task that, when run, passes its stored list and the action's cursor-feedback flag to the
 * service's postActionFeedback. The kind field selects a switch branch, but every value reaches
 * that same call.
 */
package unnamed;

import com.syvetor.model.Action;

import java.util.ArrayList;

public final class ActionFeedbackTask
implements Task {

    public final int kind;
    public final BaseAccessibleService service;
    public final ArrayList list;
    /**
     * Must be non-null by the time run executes, since isCursorFeedback is called on it there.
     */
    public final Action action;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.service.postActionFeedback(this.list, this.action.isCursorFeedback());
                return;
            }
            default: {
                this.service.postActionFeedback(this.list, this.action.isCursorFeedback());
            }
        }
    }

    public ActionFeedbackTask(BaseAccessibleService service, ArrayList arrayList, Action action, int kind) {
        this.kind = kind;
        this.service = service;
        this.list = arrayList;
        this.action = action;
    }
}
