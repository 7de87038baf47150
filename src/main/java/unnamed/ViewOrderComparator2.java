/*
 * Chooses one of eight orderings by mode, cases 0 to 6 plus a default for every other value; each
 * casts both arguments to its own type, so a comparator must only see elements of the type its
 * mode expects, or compare throws ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class ViewOrderComparator2 implements Comparator {
    public final int mode;

    public ViewOrderComparator2(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int n = 0;
        switch (this.mode) {
            case 0: {
                final View view = (View) o;
                final View view2 = (View) o2;
                final WeakHashMap zOrderMap = KeyEventHelper.zOrderMap;
                final float z = view.getZ();
                final float z2 = view2.getZ();
                // Descending Z: a view at z 4 sorts before one at z 1, and equal Z values give 0.
                if (z > z2) {
                    n = -1;
                } else if (z < z2) {
                    n = 1;
                }
                return n;
            }
            case 1: {
                ScrollState state = (ScrollState) o;
                ScrollState state2 = (ScrollState) o2;
                // States with a recyclerView come first, then those with hasState, then larger
                // offset first, then smaller left; offsets 10 and 30 return 30 - 10 = 20, putting
                // the second first.
                if ((state.recyclerView == null) != (state2.recyclerView == null)) {
                    if (state.recyclerView == null) {
                        n = 1;
                    } else {
                        n = -1;
                    }
                } else if (state.hasState != state2.hasState) {
                    if (state.hasState) {
                        n = -1;
                    } else {
                        n = 1;
                    }
                } else if ((n = state2.offset - state.offset) == 0) {
                    n = state.left - state2.left;
                }
                return n;
            }
            case 2: {
                int priority = ((SourceHolder) o).descriptor.priority;
                int priority2 = ((SourceHolder) o2).descriptor.priority;
                // Ascending priority, found by comparison rather than subtraction.
                if (priority < priority2) {
                    n = -1;
                } else if (priority != priority2) {
                    n = 1;
                }
                return n;
            }
            case 3: {
                // Defers to the elements' natural ordering.
                return ((Comparable) o).compareTo((Comparable) o2);
            }
            case 4: {
                int n2 = ((SortKey) o).sortOrder;
                int n3 = ((SortKey) o2).sortOrder;
                // Ascending sortOrder; mode 6 below does the same with rank and mode 5 with
                // getTop.
                return n2 - n3;
            }
            case 5: {
                return ((View) o).getTop() - ((View) o2).getTop();
            }
            case 6: {
                return ((RankedItem) o).rank - ((RankedItem) o2).rank;
            }
            // Ascending by activityType, then by transitionType; Valet.checkNotNull runs on both
            // before any field is read. Equal activity types with transition types 1 and 0 give 1.
            default: {
                ActivityTransition t0 = (ActivityTransition) o;
                ActivityTransition t2 = (ActivityTransition) o2;
                Valet.checkNotNull(t0);
                Valet.checkNotNull(t2);
                n = 1;
                if (t0.activityType == t2.activityType) {
                    if (t0.transitionType == t2.transitionType) {
                        n = 0;
                    } else if (t0.transitionType >= t2.transitionType) {
                        n = 1;
                    } else {
                        n = -1;
                    }
                } else if (t0.activityType >= t2.activityType) {
                    n = 1;
                } else {
                    n = -1;
                }
                return n;
            }
        }
    }
}
