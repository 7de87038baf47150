package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Shows a touch's ripple on the row's ripple view, the nearest view with the given id around the
 * touched view. The touch goes on to the click listener.
 */
public final class RippleTouchListener implements View.OnTouchListener {
    public final int rippleViewId;

    public RippleTouchListener(int rippleViewId) {
        this.rippleViewId = rippleViewId;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View ripple = null;
        for (ViewParent parent = view.getParent(); ripple == null && parent instanceof View; parent = parent.getParent()) {
            ripple = ((View) parent).findViewById(rippleViewId);
        }
        if (ripple == null) return false;
        ripple.drawableHotspotChanged(event.getX(), event.getY());
        int action = event.getActionMasked();
        ripple.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        return false;
    }
}
