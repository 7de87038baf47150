/*
 * Wraps a WindowDelegate in a ContentFrameLayout built on a ThemedContext with no attribute set,
 * passing key and outside-touch handling to that delegate.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Content frame that forwards key events to its delegate and closes the panel on touches outside its bounds.
 */
public final class ContentFrameHost extends ContentFrameLayout {
    public ContentFrameHost(WindowDelegate windowDelegate, ThemedContext themedContext) {
        super(themedContext, null);
        this.delegate = windowDelegate;
    }

    public final WindowDelegate delegate;


    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The superclass sees a key event only when the delegate returns false for it.
        return this.delegate.dispatchKey(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only ACTION_DOWN (0) is checked, and a 5-pixel margin around the bounds still counts as
        // inside: with width 100, a touch at x=104 is passed on, while x=106 closes panel 0 and
        // consumes the event.
        if (action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                WindowDelegate windowDelegate = this.delegate;
                windowDelegate.closePanel(windowDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // The resource id is resolved through GraphicUtil with this view's context, and the result
        // is set as the background.
        Drawable drawableById = GraphicUtil.getDrawableById(getContext(), i);
        setBackgroundDrawable(drawableById);
    }
}
