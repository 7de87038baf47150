/*
 * LinearLayout that draws normally but returns false from onTouchEvent, so touches reaching it are
 * not consumed and go back to the parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class PassThroughLinearLayout extends LinearLayout {
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public PassThroughLinearLayout(Context context) {
        super(context);
    }
}
