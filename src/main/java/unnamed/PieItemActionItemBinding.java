package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class PieItemActionItemBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public PieItemActionItemBinding(View view) {
        super(view, 0, null);
        setRootTag(view);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
