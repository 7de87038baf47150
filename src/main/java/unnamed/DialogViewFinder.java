/*
 * Finds views by id, preferring the wrapped ViewSource once it is ready and otherwise searching
 * the fragment's dialog, so lookups can succeed before the delegate has a view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewSource {

    public final androidx.fragment.app.d fragment;
    public final ViewSource delegate;

    public DialogViewFinder(androidx.fragment.app.d fragment, ViewSource delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady() {
        // Ready when either the delegate is ready or the fragment flag is set.
        return delegate.isReady() || fragment.l;
    }

    @Override
    public final View findView(int id) {
        if (delegate.isReady()) {
            return delegate.findView(id);
        } else {
            // Fall back to the fragment's dialog when the delegate has no view yet
            Dialog dialog = fragment.h;
            return dialog == null ? null : dialog.findViewById(id);
        }
    }
}
