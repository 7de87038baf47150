/*
 * Finishes a transition on a shared holder, with mode choosing the work: mode 0 resets
 * translations, hides the container, ends any stats tracking and asks the anchor view for fresh
 * insets, while any other mode only clears the transition and requests a new layout.
 */
package unnamed;

import android.view.View;

public final class TransitionEndRunnable extends NumberPickerBase {
    public final TransitionHolder holder;
    public final int mode;

    public TransitionEndRunnable(TransitionHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onTransitionEnd() {
        if (mode == 0) {
            var holder = this.holder;

            if (holder.animateTranslation && holder.overlayView != null) {
                holder.overlayView.setTranslationY(0f);
                holder.container.setTranslationY(0f);
            }

            holder.container.setVisibility(View.GONE);
            holder.container.setTransitioning(false);
            holder.transition = null;

            // The key and the stats object are cleared together after onDestroy, so a later end on
            // the same holder skips this block.
            if (holder.barStats != null) {
                holder.barStats.onDestroy(holder.statsKey);
                holder.statsKey = null;
                holder.barStats = null;
            }

            var anchorView = holder.anchorView;

            if (anchorView != null) {
                anchorView.requestApplyInsets();
            }
        } else {
            holder.transition = null;
            holder.container.requestLayout();
        }
    }
}
