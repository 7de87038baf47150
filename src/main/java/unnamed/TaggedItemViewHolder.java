/*
 * An item holder for recent apps that turns clicks and long presses into gesture codes for the
 * RecentAppsController held in RecentAppsAdapter.sharedCache: 0 for a tap, 1 for a long press and
 * 2 for a double tap. Outside selection mode, a click is handled at once. In selection mode, the
 * first tap posts pendingTapRunnable on the main handler. A second tap within the double-tap
 * timeout cancels that task and reports a double tap. A long press cancels any posted tap and sets
 * the controller's pending flag, which the click handler checks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class TaggedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * Read once from ViewConfiguration when the class loads. It serves both as the window for a
     * second tap and as the delay before the posted task runs.
     */
    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BindTimeoutTask pendingTapRunnable;
    /**
     * lastTapTime holds the uptimeMillis of the last first tap. tapPending is set when the delayed
     * task is posted and cleared by cancelPendingTap.
     */
    public long lastTapTime = 0;
    public boolean tapPending = false;
    public final AppCompatImageView imageView;
    public final boolean selectionMode;

    public TaggedItemViewHolder(ViewRecentAppsItemBinding binding, boolean selectionMode) {
        super(binding.root);
        // This task runs once the double-tap window passes without cancelPendingTap being called.
        this.pendingTapRunnable = new BindTimeoutTask(25, this);
        this.imageView = binding.icon;
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
        this.selectionMode = selectionMode;
    }

    @Override
    public final void onClick(View view) {
        if (!this.selectionMode) {
            // The position is read when the click happens, not when the item was bound, so it
            // stays correct after items move. NO_POSITION means the holder has no current adapter
            // position, and the click is ignored.
            int bindingAdapterPosition = this.getBindingAdapterPosition();
            if(bindingAdapterPosition != RecyclerView.NO_POSITION) {
                RecentAppsController recentAppsController = (RecentAppsController) RecentAppsAdapter.sharedCache.target;
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                } else {
                    // a click that ends a long press is swallowed
                    if (recentAppsController.pending) {
                        recentAppsController.pending = false;
                        return;
                    }
                    recentAppsController.animateView(view, false);
                    RecentAppsController.applyFeedback(recentAppsController, 0);
                    recentAppsController.handleGesture(view, 0, bindingAdapterPosition);
                    return;
                }
            }
        } else {
            long now = SystemClock.uptimeMillis();
            // For example, with a 300 ms timeout, taps at 1000 and 1250 form a double tap. A tap
            // at 1400 instead records a new first tap and posts the task again.
            if (tapPending && now - lastTapTime <= doubleTapTimeout) {
                // Double-tap detected
                cancelPendingTap();
                lastTapTime = 0;
                int bindingAdapterPosition = this.getBindingAdapterPosition();
                // If the position is gone, the double tap is dropped. The posted tap has already
                // been cancelled, so neither gesture is reported.
                if(bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    RecentAppsController recentAppsController = (RecentAppsController) RecentAppsAdapter.sharedCache.target;
                    RecentAppsController.applyFeedback(recentAppsController, 2);
                    recentAppsController.handleGesture(view, 2, bindingAdapterPosition);
                    return;
                }
            } else {
                // First tap or too slow
                lastTapTime = now;
                tapPending = true;
                handler.postDelayed(pendingTapRunnable, doubleTapTimeout);
                return;
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Cancelling first stops a tap posted in selection mode from firing after the long press.
        cancelPendingTap();
        int bindingAdapterPosition = this.getBindingAdapterPosition();
        if(bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return false;
        } else {
            RecentAppsController recentAppsController = (RecentAppsController) RecentAppsAdapter.sharedCache.target;
            recentAppsController.pending = true;
            recentAppsController.animateView(view, true);
            RecentAppsController.applyFeedback(recentAppsController, 1);
            recentAppsController.handleGesture(view, 1, bindingAdapterPosition);
            // Returning false means the view still performs a click when the press is released.
            // The pending flag set above makes the non-selection click path return early for that
            // click.
            return false;
        }
    }

    /**
     * Does nothing when tapPending is false. Otherwise it removes the posted task and clears the
     * flag.
     */
    public final void cancelPendingTap() {
        if (tapPending) {
            handler.removeCallbacks(pendingTapRunnable);
            tapPending = false;
        }
    }
    
}
