/*
 * Data binding for a layout whose root LinearLayout includes the toolbar_shortcuts layout and
 * holds a FrameLayout container. The constructor maps the three views, links the included binding
 * back to this one, marks both bindings dirty and requests a rebind. executeBindings clears this
 * binding's flag and then flushes the toolbar's bindings. hasPendingBindings reports work if
 * either binding still has some.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ActivityShortcutBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public long dirtyFlags;
    public final ToolbarShortcutsBinding toolbarShortcuts;

    static {
        // There are three slots: 0 is the root, 1 is the included toolbar binding, and 2 is the
        // container.
        IncludedLayouts includes = new IncludedLayouts(3);
        sIncludes = includes;
        // Row 0, the root, includes toolbar_shortcuts, and its binding goes into slot 1.
        includes.setRow(0, new String[]{"toolbar_shortcuts"}, new int[]{1}, new int[]{LayoutResources.toolbar_shortcuts});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // This view id is mapped to slot 2, which the constructor reads as the container.
        viewsWithIds.put(2131362581, 2);
    }

    public ActivityShortcutBinding(View view) {
        super(view, 1, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, sIncludes, sViewsWithIds);
        ToolbarShortcutsBinding toolbar = ((ToolbarShortcutsBinding)bindings[1]);
        this.toolbarShortcuts = toolbar;
        LinearLayout root = ((LinearLayout)bindings[0]);
        this.container = ((FrameLayout)bindings[2]);
        // This first value is replaced by 2 inside the lock below before any rebind is requested.
        this.dirtyFlags = -1L;
        if (toolbar != null) {
            toolbar.containingBinding = this;
        }
        root.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty so the first rebind runs; executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }

        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The included binding is flushed after this binding's flag is cleared, so one
        // executeBindings call also runs any pending toolbar work.
        this.toolbarShortcuts.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The result is true whenever the included toolbar still has pending bindings, even if
        // this binding's own flag is 0.
        return this.toolbarShortcuts.hasPendingBindings() ? true : false;
    }
}
