/*
 * Click handler for a RecentAppsController, with kind choosing between two actions. Kind 0 clears
 * the accessibility service's recent apps, may stop or start recording, animates the clicked view
 * and each list item, and schedules a follow-up task. Any other kind removes the controller's
 * window view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import eu.galsano.ubktouch.model.RecentAppsApp;

import java.util.Objects;

public final class RecentAppsClearListener implements View.OnClickListener {
    public final int kind;
    public final RecentAppsController owner;

    public RecentAppsClearListener(RecentAppsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
                switch(this.kind) {
                    case 0: {
                        ((ServiceState) BaseAccessibleService.instance).recentApps.clear();

                        Logger3.tag("UBK_AccessibleService2").log("removeAllFromRecentApps");

                        // triggerMode 1 and 2 exclude each other, so at most one of stopRecording
                        // and startRecording runs. Each needs a nonempty owner.apps whose first
                        // entry has a taskId.
                        if (owner.triggerMode == 1
                                && !owner.apps.isEmpty()
                                && ((RecentAppsApp) owner.apps.get(0)).app.taskId != null)
                            BaseAccessibleService.instance.stopRecording();

                        if (owner.triggerMode == 2
                                && !owner.apps.isEmpty()
                                && ((RecentAppsApp) owner.apps.get(0)).app.taskId != null)
                            BaseAccessibleService.instance.startRecording();

                        owner.animateView(v, false);
                        // getItemCount is re-read on each pass. Every item gets its own freshly
                        // loaded animation, but all of them share one interpolator.
                        for (int index = 0; index < Objects.requireNonNull(owner.recyclerView.getAdapter()).getItemCount(); index++) {
                            View itemView = Objects.requireNonNull(owner.recyclerView.findViewHolderForAdapterPosition(index)).itemView;
                            Animation animation = AnimationUtils.loadAnimation(owner.context, 2130772043);
                            // Created lazily on first use and kept on the owner, so later clicks
                            // reuse the same interpolator.
                            if (owner.interpolator == null)
                                owner.interpolator = new MultiEaseInterpolator(2);
                            animation.setInterpolator(owner.interpolator);
                            // With fillAfter false, each item goes back to its normal drawing
                            // state when its animation ends.
                            animation.setFillAfter(false);
                            itemView.startAnimation(animation);
                        }
                        // Posted 200 ms later on the owner's handler, after every item animation
                        // has been started.
                        owner.handler.postDelayed(new BindTimeoutTask(24, owner), 200L);
                        break;
                    }
                    default: {
                        this.owner.removeWindowView();
                        break;
                    }
                }
    }
}
