/*
 * When the RecyclerView's scroll state becomes 2 (SCROLL_STATE_SETTLING), calls l0 on the view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SettleScrollListener extends RecyclerViewScrollListener
{
    @Override
    public final void onScrollStateChanged(RecyclerView view, int n) {
        if (n == 2) {
            view.l0();
        }
    }
}
