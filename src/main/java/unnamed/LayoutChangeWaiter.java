package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class LayoutChangeWaiter implements View.OnLayoutChangeListener {

    public final AccessibleService service;
    public final int triggerId;
    public final TriggerBase trigger;
    public final Point clickPoint;

    public LayoutChangeWaiter(AccessibleService service, int triggerId, TriggerBase trigger, Point clickPoint) {
        this.service = service;
        this.triggerId = triggerId;
        this.trigger = trigger;
        this.clickPoint = clickPoint;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Map triggers = service.triggers.get();
        // The listener detaches only while the trigger is still active and has a container;
        // otherwise it stays attached and fires again on the next layout.
        if (triggers.containsKey(triggerId)) {
            View dummyContainer = ((MenuPresenter) trigger).anchor;
            if (dummyContainer != null) {
                dummyContainer.removeOnLayoutChangeListener(this);
            }
        }

        service.touchAt(clickPoint, 50);

        Handler handler = new Handler(Looper.getMainLooper());
        // Held weakly so the pending task does not keep the trigger reachable; it runs on the main
        // looper 200 ms later.
        WeakReference triggerWeak = new WeakReference<>(trigger);
        handler.postDelayed(new ExecutorTask(this, triggerWeak, triggerId), 200);
    }
}
