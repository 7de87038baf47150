/*
 * One touch listener class whose behaviour is chosen by a type code, with target holding the
 * object that branch works on. Type 0 handles outside touches on a tooltip popup, 1 drops focus
 * and the soft keyboard from an input fragment, and 2 drives an expandable item. Type 3 schedules
 * a drop-down resize during a press inside the popup, and 4 forwards events to a GestureDetector
 * only while the view is checked. The GestureDelegate constructor sets type 5, which falls to the
 * default branch and hands each event to the delegate's gesture recognizers while marking coverage
 * probes.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class GestureTouchListener implements View.OnTouchListener {
    // coverage probes of the gesture delegate listener
    public static transient boolean[] probes;
    /**
     * Selects the onTouch branch; any value outside 0–4 takes the delegate branch, which casts
     * target to GestureDelegate.
     */
    public final int type;
    public final Object target;

    public GestureTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public GestureTouchListener(GestureDelegate delegate) {
        type = 5;
        boolean[] probes = GestureTouchListener.probes;
        if (probes == null) {
            // The probe array is fetched lazily and cached in the static field shared by all
            // instances. Slot 1 marks a construction and slot 0 a finished delegate dispatch.
            probes = CoverageRuntime.getProbes(3106459037906865769L,
                    "it/sephiroth/android/library/uigestures/ViewKt$setGestureDelegate$1$1", 2);
            GestureTouchListener.probes = probes;
        }
        this.target = delegate;
        probes[1] = true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0: {
                TooltipPopup popup = (TooltipPopup) target;
                TooltipBinding binding = popup.binding;
                TooltipOptions options = popup.options;
                // An outside touch is always consumed, even when the options keep the popup open.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (options.dismissWhenTouchOutside) {
                        popup.dismiss();
                    }
                    return true;
                }
                // Example: content at screen x 100 with width 200. A release at raw x 50 or 350
                // counts as outside; one at 150 falls through to return false.
                if (options.consumeOutsideTouches && event.getAction() == MotionEvent.ACTION_UP) {
                    FrameLayout content = (FrameLayout) binding.contentFrame;
                    // a release left or right of the content counts as an outside touch
                    if (Utils.screenLocation(content).x > event.getRawX()
                            || content.getMeasuredWidth() + Utils.screenLocation(content).x < event.getRawX()) {
                        if (options.dismissWhenTouchOutside) {
                            popup.dismiss();
                        }
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                InputFragment fragment = (InputFragment) target;
                View input = fragment.inputView;
                // The touch is consumed only when it lands off the input while the input holds
                // focus. Otherwise it passes on.
                if (view != input && input.hasFocus()) {
                    fragment.inputView.clearFocus();
                    ((InputMethodManager) fragment.getActivity().getSystemService("input_method"))
                            .hideSoftInputFromWindow(fragment.inputView.getWindowToken(), 0);
                    fragment.inputView.clearFocus();
                    return true;
                }
                return false;
            }
            case 2: {
                ExpandableItem item = (ExpandableItem) target;
                // While b is set, an up calls xwzp and sets mpow. A down is consumed only while b
                // is set, and other actions are never consumed.
                if (item.b && event.getAction() == MotionEvent.ACTION_UP) {
                    item.xwzp();
                    item.mpow = true;
                }
                return item.b && event.getAction() == MotionEvent.ACTION_DOWN;
            }
            case 3: {
                DropDownPopup dropDown = (DropDownPopup) target;
                PopupResizeTask resizeTask = dropDown.resizeTask;
                Handler handler = dropDown.handler;
                PopupWindow popup = dropDown.popup;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Coordinates are local to the touched view. A down within 0..width and 0..height
                // of a showing popup posts resizeTask after 250 ms, and an up cancels it, so the
                // task runs only for a hold longer than 250 ms.
                if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing() && x >= 0
                        && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(resizeTask, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(resizeTask);
                }
                // Never consumes, so the view's own handling still runs.
                return false;
            }
            case 4:
                // Short-circuit: for an unchecked view the detector never sees the event and false
                // is returned.
                return ((Checkable) view).isChecked() && ((GestureDetector) target).onTouchEvent(event);
            default: {
                boolean[] probes = GestureTouchListener.probes;
                if (probes == null) {
                    probes = CoverageRuntime.getProbes(3106459037906865769L,
                            "it/sephiroth/android/library/uigestures/ViewKt$setGestureDelegate$1$1", 2);
                    GestureTouchListener.probes = probes;
                }
                GestureDelegate delegate = (GestureDelegate) target;
                boolean[] delegateProbes = GestureDelegate.probes();
                boolean handled;
                // A disabled delegate reports the event as unhandled without consulting any
                // recognizer.
                if (!delegate.enabled) {
                    delegateProbes[28] = true;
                    handled = false;
                } else {
                    delegateProbes[29] = true;
                    Iterator iterator = ((LinkedHashSet) delegate.gestureRecognizers).iterator();
                    delegateProbes[30] = true;
                    handled = false;
                    while (iterator.hasNext()) {
                        GestureRecognizer recognizer = (GestureRecognizer) iterator.next();
                        delegateProbes[31] = true;
                        // Using |= keeps feeding later recognizers after one has handled the
                        // event, in insertion order. The result is true if any of them returned
                        // true.
                        handled |= recognizer.onTouchEvent(event);
                        delegateProbes[32] = true;
                    }
                    delegateProbes[33] = true;
                }
                probes[0] = true;
                return handled;
            }
        }
    }
}
