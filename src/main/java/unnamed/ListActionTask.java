/*
 * Task that, when run, has its owning BaseAccessibleService draw the stored swipe paths for an
 * action id through performCurveDraw.
 */
package unnamed;

import java.util.ArrayList;

public final class ListActionTask implements Task {
   public final BaseAccessibleService owner;
   public final ArrayList swipePaths;
   public final int actionId;
   public final boolean isFirst;

    public ListActionTask(BaseAccessibleService microActionAccessibleService, ArrayList listx, int actionId, boolean animate) {
        this.owner = microActionAccessibleService;
        this.swipePaths = listx;
        this.actionId = actionId;
        // The constructor's animate argument is stored here and passed as performCurveDraw's
        // fourth argument.
        this.isFirst = animate;
    }

    @Override
    public final void run() {
        // Both branches pass the same arguments, including the fixed true third argument.
        if (swipePaths.size() == 2) {
            owner.performCurveDraw(actionId, swipePaths, true, isFirst);
        } else {
            owner.performCurveDraw(actionId, swipePaths, true, isFirst);
        }
    }
}
