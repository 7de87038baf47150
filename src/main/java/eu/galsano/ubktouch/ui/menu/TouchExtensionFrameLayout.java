/*
 * Frame layout that takes every touch from its children and forwards it to targetView. It keeps
 * the horizontal position, shifted into the target's coordinates, and pins the vertical position
 * to the target's middle.
 */
package eu.galsano.ubktouch.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TouchExtensionFrameLayout extends FrameLayout {

    public View targetView;

    public TouchExtensionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true; // intercept pour gérer les mouvements
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (targetView == null) return super.onTouchEvent(event);

            // Example: a touch at x=300 with the target's left edge at 100 is sent as x=200.
            float offset = event.getX() - targetView.getLeft();
            float y = targetView.getHeight() / 2f;
            MotionEvent copy = MotionEvent.obtain(event);
            copy.setLocation(offset, y);
            boolean handled = targetView.dispatchTouchEvent(copy);
            copy.recycle();
            return handled;
    }

}
