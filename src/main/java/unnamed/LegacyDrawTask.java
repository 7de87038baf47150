package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.syvetor.model.PointPath;

import java.util.ArrayList;

/**
 * Two uses share this class. As an overlay tip (CustomController.overlayDialog) it holds the tip's
 * binding, container view, window manager, handler and hide task; execute() takes the tip off the
 * screen. With no argument it is a frame-request queue for FrameAwaiter: enqueue() adds a request
 * and asks the frame source for a frame. Given a cursor overlay and a drawn path, it is the cursor's
 * walk along that path below Android O, where gestures cannot continue one another: start().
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

    public CursorOverlay overlay;
    public ArrayList<PointPath> points;

    public LegacyDrawTask(CursorOverlay overlay, ArrayList<PointPath> points) {
        this.overlay = overlay;
        this.points = points;
    }

    /**
     * Moves the overlay's cursor through the points at their recorded times, on the main thread,
     * and ends the drawing after the last one.
     */
    public final void start() {
        Handler main = new Handler(Looper.getMainLooper());
        long startTime = points.get(0).time;
        for (PointPath point : points) {
            main.postDelayed(() -> {
                MultiHolder holder = overlay.cursor;
                if (holder != null && holder.first != null) {
                    holder.setScale((int) point.x, (int) point.y);
                    ((CursorView) holder.first).updatePosition((int) point.x, (int) point.y);
                }
            }, point.time - startTime);
        }
        main.postDelayed(() -> overlay.endDraw(true), points.get(points.size() - 1).time - startTime);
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
