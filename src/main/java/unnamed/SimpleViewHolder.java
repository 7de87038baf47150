/*
 * Concrete ViewHolderBase that only wraps the given view and adds no behaviour.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder extends ViewHolderBase {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
