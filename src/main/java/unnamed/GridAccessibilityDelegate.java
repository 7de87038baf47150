/*
 * Reports a menu row's position to accessibility services as a collection item, counting only the
 * preceding rows whose view type is neither 2 nor 3.
 */
package unnamed;

import android.view.View;

public final class GridAccessibilityDelegate extends AccessibilityDelegate {
    public final NavigationMenuAdapter host;

    public GridAccessibilityDelegate(NavigationMenuAdapter mNavigationMenuAdapter, int mMenuItemCount, boolean mPaddingSetAtRuntime) {
        super();
        this.host = mNavigationMenuAdapter;
        this.count = mMenuItemCount;
        this.reverse = mPaddingSetAtRuntime;
    }

    /**
     * Adapter position of this item; the positions before it are scanned and the skipped rows
     * subtracted.
     */
    public final int count;

    public final boolean reverse;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        NavigationMenuPresenter presenter = this.host.presenter;
        // Example: with count 5 and rows 1 and 3 of type 2, the value passed to obtain is 3.
        int count = this.count;
        // rows of view type 2 or 3 before this item are not counted in its index
        for (int i = 0; i < this.count; i ++) {
            if (presenter.adapter.getItemViewType(i) == 2 || presenter.adapter.getItemViewType(i) == 3)
                count --;
        }
        info.setCollectionItemInfo(CollectionItemCompat.obtain(count, 1, 1, 1, reverse, host.isSelected()));
    }
}
