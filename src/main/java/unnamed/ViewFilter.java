/*
 * Single-method predicate deciding whether a given view is accepted.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    public abstract boolean accept(View view);
}
