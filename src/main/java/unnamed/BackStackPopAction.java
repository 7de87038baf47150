/*
 * Adapts a fragment-manager pop request to the matcher interface. `matches` passes both lists, the
 * stored id and flag 1 to the manager's `M`. When there is a primary fragment and the id is
 * negative, that fragment's child manager gets the pop first.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackPopAction implements PairMatcher {
    public final FragmentManager fragment;
    public final int popId;

    public BackStackPopAction(FragmentManager fragment, int n) {
        this.fragment = fragment;
        popId = n;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        FragmentManager fragment = this.fragment;
        // `t_2` is read as the primary fragment; when it is null, no child manager is consulted.
        Fragment primaryFragment = fragment.t_2;
        if (primaryFragment != null) {
            int n = popId;
            // A negative id first lets the child fragment manager handle the pop
            if (n < 0 && (primaryFragment.getChildFragmentManager().L(-1, 0))) {
                return false;
            }
            return fragment.M(arrayList, arrayList2, n, 1);
        }
        return fragment.M(arrayList, arrayList2, popId, 1);
    }
}
