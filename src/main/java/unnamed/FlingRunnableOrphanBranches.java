package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Branches of FlingRunnable that nothing builds and that cannot compile here: the number picker's
 * repeat step (0, built only by FlingRunnableScroller, which nothing builds), an app bar header
 * fling (2), a font load hand-off (3) and three billing service steps (4, 5 and the default
 * branch); their targets' classes exist nowhere in the project. Moved unchanged out of
 * FlingRunnable; this file stays out of the build.
 */
public abstract class FlingRunnableOrphanBranches implements Runnable {
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public final void run() {
        switch (kind) {
            case 0: {
                ProgressCallback callback = (ProgressCallback) this.second;
                NumberPicker picker = (NumberPicker) this.third;
                RepeatTouchHandler touchHandler = (RepeatTouchHandler) this.first;
                // Once the button is released nothing happens, and the runnable is not posted
                // again, so the repeat stops here.
                if (touchHandler.pressed) {
                    int direction = touchHandler.direction;
                    // The callback gets the proposed value one step from the current progress:
                    // progress 10 with step 5 gives 15 upward or 5 downward. A direction of 0
                    // changes nothing but still reposts.
                    if (direction > 0) {
                        int progress = picker.getProgress();
                        callback.invoke(picker.getStepSize() + progress);
                    } else if (direction < 0) {
                        callback.invoke(picker.getProgress() - picker.getStepSize());
                    }
                    // keep stepping while the button is still held
                    if (touchHandler.pressed) {
                        touchHandler.handler.postDelayed(this, touchHandler.repeatDelay);
                    }
                }
                return;
            }
            case 2: {
                CoordinatorLayout parent = (CoordinatorLayout) this.first;
                HeaderScrollBehavior headerBehavior = (HeaderScrollBehavior) this.third;
                View view3 = (View) this.second;
                if (view3 != null) {
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        // While the scroller is still moving, apply its current Y and run again on
                        // the next animation frame. Once it stops, the settling step below runs
                        // instead.
                        if (scroller.computeScrollOffset()) {
                            headerBehavior.setHeaderOffset(parent, view3, headerBehavior.scroller.getCurrY());
                            view3.postOnAnimation(this);
                        } else {
                            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            AppBarLayout layout = (AppBarLayout) view3;
                            behavior.z(parent, layout);
                            if (layout.h) {
                                layout.cjea(layout.mpow(AppBarLayout.BaseBehavior.w(parent)));
                            }
                        }
                    }
                }
                return;
            }
            case 3:
                Object data = null;
                try {
                    // Any exception from the task is dropped and null is dispatched instead, so
                    // the receiver must accept null data.
                    data = ((LoadTask)this.first).call();
                } catch (Exception ignore)
                {
                }
                ((Handler)this.third).post(
                    new DispatchTask((CallbackDispatcher) this.second, data, 11));
                return;
            case 4:
                BillingStats.handleServiceTask((BillingStats) this.first,
                    (ServiceHolder) this.second,
                    (SwitchedTask) this.third);
                return;
            case 5:
                BillingStats.handleResumeTask((BillingStats) this.first,
                    (ResumeToken) this.second,
                    (SwitchedTask) this.third);
                return;
            // Every kind other than 0 to 5 lands here.
            default:
                BillingStats.handleResumeResult((BillingStats) this.first,
                    (ResumeToken) this.second,
                    (ResultCallback) this.third);
                return;
        }
    }
}
