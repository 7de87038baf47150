/*
 * Holds a pending scroll request for a RecyclerView and runs it once. A jump to a position takes
 * priority over a smooth scroll, and a smooth scroll runs only when changed is set and duration is
 * positive.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
    public int jumpToPosition;

    public final void runScrollAction(RecyclerView recyclerView) {
        if (this.jumpToPosition >= 0) {
            int position = this.jumpToPosition;
            // Reset to -1 so the jump happens once; changed is also cleared, dropping any smooth
            // scroll queued with it.
            this.jumpToPosition = -1;
            recyclerView.M(position);
            this.changed = false;
            return;
        }
        if (this.changed) {
            // An interpolator with a non-positive duration fails with its own message, and any
            // duration below 1 fails anyway.
            if (this.interpolator != null && this.duration < 1) {
                RootServiceHelper.throwState("If you provide an interpolator, you must set a positive duration");
            } else {
                if (this.duration >= 1) {
                    recyclerView.a0.nvkl(this.dx, this.dy, this.duration, this.interpolator);
                    this.changed = false;
                    return;
                }
                RootServiceHelper.throwState("Scroll duration must be a positive number");
            }
        }
    }
}
