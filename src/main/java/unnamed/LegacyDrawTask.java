package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Two uses share this class. As an overlay tip (CustomController.overlayDialog) it holds the tip's
 * binding, container view, window manager, handler and hide task; execute() takes the tip off the
 * screen. With no argument it is a frame-request queue for FrameAwaiter: enqueue() adds a request
 * and asks the frame source for a frame.
 */
public final class LegacyDrawTask {
    public Object binding;
    public Object container;
    public Object windowManager;
    public Handler handler;
    public Object hideTask;
    public final ArrayList<FrameRequest> requests = new ArrayList<>();

    public LegacyDrawTask() {
    }

    /**
     * The pending hide is dropped first, and a tip already off the screen is left alone.
     */
    public final void execute() {
        if (handler != null) {
            handler.removeCallbacks((Runnable) hideTask);
        }
        View view = (View) container;
        if (view.isAttachedToWindow()) {
            ((WindowManager) windowManager).removeView(view);
        }
    }

    /**
     * Takes the tip off the screen at once, when another tip replaces it.
     */
    public final void dismiss() {
        execute();
    }

    /**
     * Takes the tip off the screen at once, when its controller stops.
     */
    public final void cancel() {
        execute();
    }

    /**
     * Returns the request, whose cancel() withdraws it again.
     */
    public final FrameRequest enqueue(FrameRequest request, FrameSource source) {
        request.queue = this;
        synchronized (requests) {
            requests.add(request);
        }
        source.invoke();
        return request;
    }
}
