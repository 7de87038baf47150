package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Slot 0 is the root, slot 1 the included toolbar and slot 2 the view pager, for 3 slots in all.
 */
public final class ActivityAdbBinding extends qm2 {
    public final ToolbarAboutBinding toolbarAbout;

    public final ViewPager viewPager;

    public long mDirtyFlags;

    public static final Holder sIncludes = new Holder(3);

    public static final SparseIntArray sViewsWithIds;

    static {
        Holder includes = sIncludes;
        includes.storeLayoutIds(0, new String[]{"toolbar_about"}, new int[]{1}, new int[]{LayoutResources.toolbar_about});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds4.view_pager, 2);
    }

    public ActivityAdbBinding(View view) {
        super(view, 1, null);
        // Marks everything dirty until the constructor finishes.
        mDirtyFlags = -1;
        final Object[] mapBindings = qm2.mpow(view, 3, sIncludes, sViewsWithIds);
        final ToolbarAboutBinding toolbarAbout = (ToolbarAboutBinding) mapBindings[1];
        final ViewPager viewPager = (ViewPager) mapBindings[2];
        this.toolbarAbout = toolbarAbout;
        this.viewPager = viewPager;
        if (toolbarAbout != null) {
            // Only this assignment is null-guarded. toolbarAbout.c() below still needs the include
            // to exist.
            toolbarAbout.a = this;
        }
        ((CoordinatorLayout) mapBindings[0]).setTag((Object) null);
        this.b(view);
        synchronized (this) {
            // Written under the lock because tfhs and xwzp read and clear these flags under the
            // same lock.
            mDirtyFlags = 2;
        }
        toolbarAbout.c();
        a();
    }

    @Override
    public final boolean tfhs() {
        synchronized (this) {
            // Pending work exists if this binding's flags are set or the toolbar include has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAbout.tfhs()) {
            return true;
        }
        return false;
    }

    @Override
    public final void xwzp() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolbarAbout.rqym();
    }
}
