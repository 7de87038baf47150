package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener with a fixed answer: kind 0 (the cursor's action menu) consumes no touch, so
 * the view handles each one itself.
 */
public final class ConstantTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConstantTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.kind != 0;
    }
}
