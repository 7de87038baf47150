/*
 * A Runnable that, for each index below size, sets a transition name from the first list pair and
 * then one from the second pair.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class TransitionNameSetter implements Runnable {
    public final ArrayList firstViews;
    public final ArrayList firstNames;
    public final ArrayList secondViews;
    public final ArrayList secondNames;
    public final int size;

    public TransitionNameSetter(int size, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews, ArrayList secondNames) {
        this.firstViews = firstViews;
        this.firstNames = firstNames;
        this.secondViews = secondViews;
        this.secondNames = secondNames;
        this.size = size;
    }

    @Override
    public final void run() {
        // All four lists need at least size entries, or get throws IndexOutOfBoundsException. A
        // view that appears in both lists ends up with its second name.
        for (int i = 0; i < size; i++) {
            View view = (View) firstViews.get(i);
            String name = (String) firstNames.get(i);
            view.setTransitionName(name);
            View view2 = (View) secondViews.get(i);
            name = (String) secondNames.get(i);
            view2.setTransitionName(name);
        }
    }
}
