/*
 * Data-binding class for a layout whose root is a RelativeLayout holding two image views, a linear
 * container and three text views. The constructor maps the inflated views into seven slots, marks
 * the binding dirty and requests a rebind. hasPendingBindings reports whether dirty flags remain,
 * and executeBindings clears them without touching any view, so a rebind only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ContentViewBinding extends BindingBase {
    public long dirtyFlags = -1L;
    /**
     * Maps view ids to slots 1 to 6 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(2131362098, 1);
        idToIndexMap.put(2131362073, 2);
        idToIndexMap.put(2131362068, 3);
        idToIndexMap.put(2131362698, 4);
        idToIndexMap.put(2131362547, 5);
        idToIndexMap.put(2131362750, 6);
    }

    public ContentViewBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, null, idToIndexMap));
    }

    private ContentViewBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // The casts check that the bound views have the expected types.
        RelativeLayout root = (RelativeLayout) bindings[0];
        TextView primaryText = (TextView) bindings[3];
        LinearLayout textContainer = (LinearLayout) bindings[2];
        AppCompatImageView leadingImage = (AppCompatImageView) bindings[1];
        TextView tertiaryText = (TextView) bindings[5];
        TextView secondaryText = (TextView) bindings[4];
        AppCompatImageView trailingImage = (AppCompatImageView) bindings[6];
        // Clears the root's own tag; setRootTag then tags the root view with this binding.
        root.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }
}
