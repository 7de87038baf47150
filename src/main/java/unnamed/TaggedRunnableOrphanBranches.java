package unnamed;

/**
 * Kind 11 of TaggedRunnable: taking the older recent apps panel (RecentAppsPanel) off the screen.
 * Only that panel builds this kind, and only the controller classes that nothing builds create the
 * panel; RecentAppsController is the live one. Moved unchanged out of TaggedRunnable; this file
 * stays out of the build.
 */
public abstract class TaggedRunnableOrphanBranches {
    public final void run() {
        Object payload = this.payload;
        switch (this.kind) {
            case 11:
                ((RecentAppsPanel) payload).removeView();
                return;
        }
    }
}
