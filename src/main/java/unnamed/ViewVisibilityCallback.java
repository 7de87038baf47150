/*
 * Base callback for view changes: subclasses must handle reset and change, while attach does
 * nothing unless overridden.
 */
package unnamed;

import android.view.View;

public abstract class ViewVisibilityCallback {

    public void onViewAttached(View view) {
    }

    public abstract void onViewReset(View view);

    public abstract void onViewChanged(View view, int contextState);
}
