package unnamed;

import android.widget.Toast;

/**
 * One runnable type for several posted or delayed tasks; the kind picks what runs on the target.
 */
public final class BindTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public BindTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Shizuku bind timeout: 4 s after a non-silent bind the worker has still not
                // connected.
                BaseShizukuAccessibilityService service = (BaseShizukuAccessibilityService) this.target;
                if (service.bridge == null) {
                    Logger3.withTag("UBK_AccessibleService5").log("The privileged worker did not connect in time.");
                    UbkUtil.showToastResource(service, StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
                }
                return;
            }
            case 24:
                // The recent apps window closes once the chosen app has been launched.
                ((RecentAppsController) this.target).removeWindowView();
                return;
            case 25: {
                // No second tap came within the double-tap timeout: it is a single tap.
                TaggedItemViewHolder holder = (TaggedItemViewHolder) this.target;
                holder.tapPending = false;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    RecentAppsController controller = (RecentAppsController) RecentAppsAdapter.sharedCache.target;
                    RecentAppsController.applyFeedback(controller, 0);
                    controller.handleGesture(holder.itemView, 0, position);
                }
                return;
            }
            default:
                return;
        }
    }
}
